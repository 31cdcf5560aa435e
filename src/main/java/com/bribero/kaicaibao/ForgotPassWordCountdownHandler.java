/*
 * Updates the get-code button during a resend countdown. Message code 1 shows the activity's
 * current countdown followed by a seconds-to-resend label. Code 2 restores the retry label and
 * makes the button clickable again. Other codes are ignored.
 */
package com.bribero.kaicaibao;

import android.os.Handler;
import android.os.Message;

class ForgotPassWordCountdownHandler extends Handler {
    final ForgotPassWordActivity activity;

    ForgotPassWordCountdownHandler(ForgotPassWordActivity forgotPassWordActivity) {
        this.activity = forgotPassWordActivity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                this.activity.getCodeButton.setText(this.activity.countdown + "秒后重发");
                return;
            case 2:
                this.activity.getCodeButton.setText("重新获取");
                this.activity.getCodeButton.setClickable(true);
                ForgotPassWordActivity.stopCountdown();
                // The reset follows stopCountdown, so the next countdown starts again from 60.
                this.activity.countdown = 60;
                return;
            default:
                return;
        }
    }
}
