/*
 * Normalises the withdrawal amount as it is typed by writing a corrected value back into
 * moneyInput. The three checks run in order on s, which earlier checks may already have rewritten,
 * and each one also places the cursor when it applies.
 */
package com.bribero.kaicaibao;

import android.text.Editable;
import android.text.TextWatcher;

class WithdrawAmountWatcher implements TextWatcher {
    final WithdrawActivity activity;

    WithdrawAmountWatcher(WithdrawActivity withdrawActivity) {
        this.activity = withdrawActivity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    // Keeps at most two decimals, turns a leading "." into "0." and drops digits after a leading "0".
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Digits after the dot are the length minus one minus the dot's index. For example,
        // "12.345" has 3, so it is cut at the dot index plus 3, giving "12.34".
        if (s.toString().contains(".") && (s.length() - 1) - s.toString().indexOf(".") > 2) {
            s = s.toString().subSequence(0, s.toString().indexOf(".") + 3);
            this.activity.moneyInput.setText(s);
            this.activity.moneyInput.setSelection(s.length());
        }
        // Only text that is exactly "." after trimming is changed. The cursor goes to index 2,
        // just after "0.".
        if (s.toString().trim().substring(0).equals(".")) {
            s = "0" + s;
            this.activity.moneyInput.setText(s);
            this.activity.moneyInput.setSelection(2);
        }
        // Any character other than a dot after a leading 0 collapses the text to "0". For example,
        // "05" becomes "0", while "0.5" is kept.
        if (s.toString().startsWith("0") && s.toString().trim().length() > 1 && !s.toString().substring(1, 2).equals(".")) {
            this.activity.moneyInput.setText(s.subSequence(0, 1));
            this.activity.moneyInput.setSelection(1);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
