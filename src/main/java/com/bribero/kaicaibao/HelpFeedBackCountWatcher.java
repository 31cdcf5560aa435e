/*
 * Shows how many characters remain by writing maxLength minus the current text length into
 * wordCountView on each change. For example, maxLength 200 with 35 characters shows 165.
 */
package com.bribero.kaicaibao;

import android.text.Editable;
import android.text.TextWatcher;

class HelpFeedBackCountWatcher implements TextWatcher {
    final HelpFeedBackActivity activity;

    HelpFeedBackCountWatcher(HelpFeedBackActivity helpFeedBackActivity) {
        this.activity = helpFeedBackActivity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Text longer than maxLength yields a negative number here.
        this.activity.wordCountView.setText(String.valueOf(this.activity.maxLength - s.length()));
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
