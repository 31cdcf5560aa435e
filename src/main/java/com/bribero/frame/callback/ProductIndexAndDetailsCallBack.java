/*
 * Single-method listener interface that passes a loan id string to onProductSelected.
 */
package com.bribero.frame.callback;

public interface ProductIndexAndDetailsCallBack {
    void onProductSelected(String loanId);
}
