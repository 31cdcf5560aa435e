/*
 * Single-method listener interface; onTransitionF2 takes no arguments and returns nothing.
 */
package com.bribero.frame.callback;

public interface IndexBtnTransitionF2CallBack {
    void onTransitionF2();
}
