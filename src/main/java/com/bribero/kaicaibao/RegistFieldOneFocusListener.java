/*
 * On gaining focus, makes phoneView the highlighted line in #e04031 and resets getCodeView,
 * pswView and inviteView to #d5d5d5; losing focus does nothing.
 */
package com.bribero.kaicaibao;

import android.graphics.Color;
import android.view.View;

class RegistFieldOneFocusListener implements View.OnFocusChangeListener {
    final RegistActivity activity;

    RegistFieldOneFocusListener(RegistActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // The four RegistField*FocusListener classes share these lines, and each one lights a
        // different line.
        if (hasFocus) {
            activity.phoneView.setBackgroundColor(Color.parseColor("#e04031"));
            activity.getCodeView.setBackgroundColor(Color.parseColor("#d5d5d5"));
            activity.pswView.setBackgroundColor(Color.parseColor("#d5d5d5"));
            activity.inviteView.setBackgroundColor(Color.parseColor("#d5d5d5"));
        }
    }
}
