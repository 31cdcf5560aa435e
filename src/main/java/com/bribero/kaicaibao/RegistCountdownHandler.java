/*
 * Relabels RegistActivity's getCodeButton. Message 1 shows the remaining countdownSeconds, and
 * message 2 re-enables the button with "get again", calls the static stopCountdown and sets
 * countdownSeconds back to 60. Other what values are ignored.
 */
package com.bribero.kaicaibao;

import android.os.Handler;
import android.os.Message;

class RegistCountdownHandler extends Handler {
    final RegistActivity activity;

    RegistCountdownHandler(RegistActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                activity.getCodeButton.setText(activity.countdownSeconds + "秒后重发");
                break;
            case 2:
                activity.getCodeButton.setText("重新获取");
                activity.getCodeButton.setClickable(true);
                RegistActivity.stopCountdown();
                activity.countdownSeconds = 60;
                break;
        }
    }
}
