/*
 * Single-method listener interface; onTransition takes no arguments and returns nothing.
 */
package com.bribero.frame.callback;

public interface IndexBtnTransitionCallBack {
    void onTransition();
}
