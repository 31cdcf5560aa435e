/*
 * Single-method listener interface that passes an int flag to onUpdateIndexWindow.
 */
package com.bribero.frame.callback;

public interface UpDataIndexWindowsCallBack {
    void onUpdateIndexWindow(int flag);
}
