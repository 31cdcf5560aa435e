/*
 * Shows a "0" hint in mainPartEdit only while it lacks focus, and gaining focus always blanks the
 * hint.
 */
package com.bribero.kaicaibao;

import android.view.View;

class CalculatorHintFocusListener implements View.OnFocusChangeListener {
    final CalculatorActivity activity;

    CalculatorHintFocusListener(CalculatorActivity calculatorActivity) {
        this.activity = calculatorActivity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            this.activity.mainPartEdit.setHint("");
        } else if ("".equals(this.activity.mainPartText)) {
            // The check reads mainPartText, which CalculatorThirdInputWatcher fills, not the
            // widget's own text.
            this.activity.mainPartEdit.setHint("0");
        }
    }
}
