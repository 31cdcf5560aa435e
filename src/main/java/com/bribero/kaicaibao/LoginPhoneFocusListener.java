/*
 * When the view it listens to gains focus, the phone row becomes active: its line turns #e04031
 * with icon_phonenum, and the password row goes to #d5d5d5 with icon_locked_n.
 */
package com.bribero.kaicaibao;

import android.graphics.Color;
import android.view.View;

import com.example.kaicaibao2.R;

class LoginPhoneFocusListener implements View.OnFocusChangeListener {
    final LoginActivity activity;

    LoginPhoneFocusListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Losing focus changes nothing here; LoginPasswordFocusListener sets the opposite colours
        // and icons.
        if (hasFocus) {
            this.activity.phoneLine.setBackgroundColor(Color.parseColor("#e04031"));
            this.activity.passwordLine.setBackgroundColor(Color.parseColor("#d5d5d5"));
            this.activity.phoneIcon.setImageResource(R.drawable.icon_phonenum);
            this.activity.passwordIcon.setImageResource(R.drawable.icon_locked_n);
        }
    }
}
