/*
 * Hides the soft keyboard once the watched text is at least activity.codeLength characters long,
 * using the window token of etProductInvestCode.
 */
package com.bribero.kaicaibao;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.inputmethod.InputMethodManager;

class ProductInvestKeyboardHideWatcher implements TextWatcher {
    final ProductInvestActivity activity;

    ProductInvestKeyboardHideWatcher(ProductInvestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The test is >=, so with a codeLength of 6 the keyboard is hidden on the sixth character
        // and again on every edit that leaves 6 or more.
        if (s.length() >= activity.codeLength) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(activity.etProductInvestCode.getWindowToken(), 0);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
