/*
 * On gaining focus, makes inviteView the highlighted line in #e04031 and resets phoneView,
 * getCodeView and pswView to #d5d5d5; losing focus does nothing.
 */
package com.bribero.kaicaibao;

import android.graphics.Color;
import android.view.View;

class RegistFieldFourFocusListener implements View.OnFocusChangeListener {
    final RegistActivity activity;

    RegistFieldFourFocusListener(RegistActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // The four RegistField*FocusListener classes share these lines, and each one lights a
        // different line.
        if (hasFocus) {
            activity.phoneView.setBackgroundColor(Color.parseColor("#d5d5d5"));
            activity.getCodeView.setBackgroundColor(Color.parseColor("#d5d5d5"));
            activity.pswView.setBackgroundColor(Color.parseColor("#d5d5d5"));
            activity.inviteView.setBackgroundColor(Color.parseColor("#e04031"));
        }
    }
}
