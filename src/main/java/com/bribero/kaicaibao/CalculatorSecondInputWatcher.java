/*
 * Keeps the calculator's rateText in step with one edit field. On every text change it stores the
 * field's full text in the activity and then calls calculate, so the result refreshes with each
 * keystroke.
 */
package com.bribero.kaicaibao;

import android.text.Editable;
import android.text.TextWatcher;

class CalculatorSecondInputWatcher implements TextWatcher {
    final CalculatorActivity activity;

    CalculatorSecondInputWatcher(CalculatorActivity calculatorActivity) {
        this.activity = calculatorActivity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        this.activity.rateText = s.toString();
        this.activity.calculate();
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
