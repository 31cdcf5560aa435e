/*
 * Shows a toast about the 10-character limit when the text length reaches 10; the before and after
 * hooks do nothing.
 */
package com.bribero.kaicaibao;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Toast;

class NickNameLengthWatcher implements TextWatcher {
    final NickNameActivity activity;

    NickNameLengthWatcher(NickNameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        int len = s.length();
        // This is an exact match, so the toast shows whenever the length lands on 10, whether
        // typing up from 9 or deleting down from 11.
        if (len == 10) {
            Toast.makeText(activity, "最大可输入10个字符", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
