/*
 * Single-method listener interface that passes one int value, dx, to onScrolled.
 */
package com.bribero.frame.callback;

public interface ScrollBarCallBack {
    void onScrolled(int dx);
}
