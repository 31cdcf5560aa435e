/*
 * Single-method listener interface; onTransitionF0 takes no arguments and returns nothing.
 */
package com.bribero.frame.callback;

public interface IndexBtnTransitionF0CallBack {
    void onTransitionF0();
}
