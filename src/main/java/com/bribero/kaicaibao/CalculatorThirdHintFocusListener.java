/*
 * Shows a "0" hint in timeEdit only while it lacks focus, and gaining focus always blanks the
 * hint.
 */
package com.bribero.kaicaibao;

import android.view.View;

class CalculatorThirdHintFocusListener implements View.OnFocusChangeListener {
    final CalculatorActivity activity;

    CalculatorThirdHintFocusListener(CalculatorActivity calculatorActivity) {
        this.activity = calculatorActivity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            this.activity.timeEdit.setHint("");
        } else if ("".equals(this.activity.timeText)) {
            // The check reads timeText, which CalculatorFirstInputWatcher fills, not the widget's
            // own text.
            this.activity.timeEdit.setHint("0");
        }
    }
}
