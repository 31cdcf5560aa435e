/*
 * Toggles the soft keyboard for the calculator screen when run, using the InputMethodManager
 * looked up through the context of activity.mainPartEdit.
 */
package com.bribero.kaicaibao;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

class CalculatorKeyboardToggleRunnable implements Runnable {
    final CalculatorActivity activity;

    CalculatorKeyboardToggleRunnable(CalculatorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        InputMethodManager imm = (InputMethodManager) activity.mainPartEdit.getContext().getSystemService(
                Context.INPUT_METHOD_SERVICE);
        // The toggle runs only while isActive() reports an active view in the input method.
        if (imm.isActive()) {
            imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
