/*
 * Timer task that hides the soft keyboard for the window holding moneyInput. It looks up the input
 * method manager by its service name and passes no flags.
 */
package com.bribero.kaicaibao;

import android.view.inputmethod.InputMethodManager;

import java.util.TimerTask;

class HideKeyboardTask extends TimerTask {
    final WithdrawActivity activity;

    HideKeyboardTask(WithdrawActivity withdrawActivity) {
        this.activity = withdrawActivity;
    }

    @Override
    public void run() {
        ((InputMethodManager) this.activity.getSystemService("input_method")).hideSoftInputFromWindow(this.activity.moneyInput.getWindowToken(), 0);
    }
}
