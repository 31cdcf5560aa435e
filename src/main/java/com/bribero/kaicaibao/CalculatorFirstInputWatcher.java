package com.bribero.kaicaibao;

import android.text.Editable;
import android.text.TextWatcher;

class CalculatorFirstInputWatcher implements TextWatcher {
    final CalculatorActivity activity;

    CalculatorFirstInputWatcher(CalculatorActivity calculatorActivity) {
        this.activity = calculatorActivity;
    }

    @Override // android.text.TextWatcher
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override // android.text.TextWatcher
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Caches the text in timeText before calculate(), so the recalculation sees this edit. The
        // value is empty when the field is cleared.
        this.activity.timeText = s.toString();
        this.activity.calculate();
    }

    @Override // android.text.TextWatcher
    public void afterTextChanged(Editable s) {
    }
}
