/*
 * Single-method listener interface; onTransitionF1 takes no arguments and returns nothing.
 */
package com.bribero.frame.callback;

public interface IndexBtnTransitionF1CallBack {
    void onTransitionF1();
}
