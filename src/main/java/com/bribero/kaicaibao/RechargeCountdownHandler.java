/*
 * Drives RechargeActivity's code button. Message 1 shows countdownSeconds followed by "seconds
 * until resend". Message 2 makes the button clickable again with "get again" and a #FF7F00
 * background, calls the static stopCountdown, and resets countdownSeconds to 60.
 */
package com.bribero.kaicaibao;

import android.graphics.Color;
import android.os.Handler;
import android.os.Message;

class RechargeCountdownHandler extends Handler {
    final RechargeActivity activity;

    RechargeCountdownHandler(RechargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                activity.codeText.setText(activity.countdownSeconds + "秒后重发");
                break;
            case 2:
                activity.codeButtonLayout.setClickable(true);
                activity.codeText.setText("重新获取");
                activity.codeButtonLayout.setBackgroundColor(Color.parseColor("#FF7F00"));
                RechargeActivity.stopCountdown();
                activity.countdownSeconds = 60;
                break;
        }
    }
}
