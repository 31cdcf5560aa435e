/*
 * Copies the field's text into activity.amount on every change, then calls updateCouponState.
 */
package com.bribero.kaicaibao;

import android.text.Editable;
import android.text.TextWatcher;

class ProductInvestInputWatcher implements TextWatcher {
    final ProductInvestActivity activity;

    ProductInvestInputWatcher(ProductInvestActivity activity) {
        this.activity = activity;
    }


    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // The text is stored as typed, with no "00" suffix and no change to goldNum, unlike in
        // ProductInvestAmountWatcher.
        activity.amount = charSequence.toString();
        activity.updateCouponState();
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }
}
