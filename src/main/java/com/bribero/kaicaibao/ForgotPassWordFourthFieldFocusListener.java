/*
 * One of four focus listeners that share the activity's four background views. Each listener
 * highlights its own view and greys the other three, so the highlight follows the last field to
 * gain focus.
 */
package com.bribero.kaicaibao;

import android.graphics.Color;
import android.view.View;

class ForgotPassWordFourthFieldFocusListener implements View.OnFocusChangeListener {
    final ForgotPassWordActivity activity;

    ForgotPassWordFourthFieldFocusListener(ForgotPassWordActivity forgotPassWordActivity) {
        this.activity = forgotPassWordActivity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // On focus, confirmPswView turns #e04031 and the other three views turn #d5d5d5. Losing focus
        // changes nothing.
        if (hasFocus) {
            // All four views are repainted, so no earlier highlight survives whatever field held
            // focus before.
            this.activity.phoneView.setBackgroundColor(Color.parseColor("#d5d5d5"));
            this.activity.getCodeView.setBackgroundColor(Color.parseColor("#d5d5d5"));
            this.activity.pswView.setBackgroundColor(Color.parseColor("#d5d5d5"));
            this.activity.confirmPswView.setBackgroundColor(Color.parseColor("#e04031"));
        }
    }
}
