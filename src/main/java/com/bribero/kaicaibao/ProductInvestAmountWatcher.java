/*
 * Keeps activity.goldNum and activity.amount in step with the amount field on every edit, then
 * calls updateCouponState.
 */
package com.bribero.kaicaibao;

import android.text.Editable;
import android.text.TextWatcher;

class ProductInvestAmountWatcher implements TextWatcher {
    final ProductInvestActivity activity;

    ProductInvestAmountWatcher(ProductInvestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // Empty text gives goldNum 0. Any other text must parse as an int, or parseInt throws.
        if ("".equals(charSequence) || charSequence == null || "".equals(charSequence.toString())) {
            activity.goldNum = 0;
        } else {
            activity.goldNum = Integer.parseInt(charSequence.toString());
        }
        // Two zeros are appended to the raw text: "5" becomes "500", and empty text becomes "00".
        activity.amount = charSequence.toString() + "00";
        activity.updateCouponState();
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }
}
