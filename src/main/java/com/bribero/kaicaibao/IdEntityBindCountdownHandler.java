/*
 * Drives the send-code control during a resend countdown. Code 1 writes the current countdown and
 * a seconds-to-resend label into sendCodeText. Code 2 restores the retry label and makes
 * sendCodeLayout clickable again with an #FF7F00 background. Other codes do nothing.
 */
package com.bribero.kaicaibao;

import android.graphics.Color;
import android.os.Handler;
import android.os.Message;

class IdEntityBindCountdownHandler extends Handler {
    final IdEntityBindBankActivity activity;

    IdEntityBindCountdownHandler(IdEntityBindBankActivity idEntityBindBankActivity) {
        this.activity = idEntityBindBankActivity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                this.activity.sendCodeText.setText(this.activity.countdown + "秒后重发");
                return;
            case 2:
                this.activity.sendCodeText.setText("重新获取");
                this.activity.sendCodeLayout.setClickable(true);
                this.activity.sendCodeLayout.setBackgroundColor(Color.parseColor("#FF7F00"));
                IdEntityBindBankActivity.stopCountdown();
                // The reset follows stopCountdown, so a later countdown starts again from 60.
                this.activity.countdown = 60;
                return;
            default:
                return;
        }
    }
}
