/*
 * When the view it listens to gains focus, the password row becomes active: its line turns #e04031
 * with icon_locked, and the phone row goes to #d5d5d5 with icon_phonenum_n.
 */
package com.bribero.kaicaibao;

import android.graphics.Color;
import android.view.View;

import com.example.kaicaibao2.R;

class LoginPasswordFocusListener implements View.OnFocusChangeListener {
    final LoginActivity activity;

    LoginPasswordFocusListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Losing focus changes nothing here; LoginPhoneFocusListener sets the opposite colours and
        // icons.
        if (hasFocus) {
            this.activity.phoneLine.setBackgroundColor(Color.parseColor("#d5d5d5"));
            this.activity.passwordLine.setBackgroundColor(Color.parseColor("#e04031"));
            this.activity.phoneIcon.setImageResource(R.drawable.icon_phonenum_n);
            this.activity.passwordIcon.setImageResource(R.drawable.icon_locked);
        }
    }
}
