/*
 * Shows a "0" hint in rateEdit only while it lacks focus, and gaining focus always blanks the
 * hint.
 */
package com.bribero.kaicaibao;

import android.view.View;

class CalculatorSecondHintFocusListener implements View.OnFocusChangeListener {
    final CalculatorActivity activity;

    CalculatorSecondHintFocusListener(CalculatorActivity calculatorActivity) {
        this.activity = calculatorActivity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            this.activity.rateEdit.setHint("");
        } else if ("".equals(this.activity.rateText)) {
            // The check reads rateText, which CalculatorSecondInputWatcher fills, not the widget's
            // own text.
            this.activity.rateEdit.setHint("0");
        }
    }
}
