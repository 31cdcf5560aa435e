/*
 * Single-method listener interface that passes an untyped Object payload to onViewUpdate.
 */
package com.bribero.frame.callback;

public interface ViewCallBack {
    void onViewUpdate(Object data);
}
