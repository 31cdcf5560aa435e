/*
 * Normalises the recharge amount as it is typed: at most two decimals are kept, a bare "." becomes
 * "0.", and a leading zero may only be followed by a point.
 */
package com.bribero.kaicaibao;

import android.text.Editable;
import android.text.TextWatcher;

class RechargeAmountWatcher implements TextWatcher {
    final RechargeActivity activity;

    RechargeAmountWatcher(RechargeActivity activity) {
        this.activity = activity;
    }


    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // 限制输入只保留两位小数
        if (s.toString().contains(".")) {
            // Counts the characters after the point: "12.345" has 3, so it is cut to "12.34".
            // setText calls this watcher again, and that second call sees 2 and changes nothing.
            if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                s = s.toString().subSequence(0, s.toString().indexOf(".") + 3);
                activity.amountEdit.setText(s);
                activity.amountEdit.setSelection(s.length());
            }
        }
        if (s.toString().trim().substring(0).equals(".")) {
            s = "0" + s;
            activity.amountEdit.setText(s);
            activity.amountEdit.setSelection(2);
        }
        // Cuts "05" down to "0" but keeps "0.5". Because s was reassigned above, this check sees
        // the already corrected text.
        if (s.toString().startsWith("0")
                && s.toString().trim().length() > 1) {
            if (!s.toString().substring(1, 2).equals(".")) {
                activity.amountEdit.setText(s.subSequence(0, 1));
                activity.amountEdit.setSelection(1);
            }
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }
}
