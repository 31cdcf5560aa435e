/*
 * Single-method listener interface that passes an animation type string to onProductAnim.
 */
package com.bribero.frame.callback;

public interface ProductAnimCallBack {

    void onProductAnim(String animationType);
}
