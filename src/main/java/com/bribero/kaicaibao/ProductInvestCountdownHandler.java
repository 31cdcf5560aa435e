/*
 * Updates the code button for ProductInvestActivity. Message 1 shows countdownSeconds followed by
 * "seconds until resend", and message 2 ends the countdown; any other what value is ignored.
 */
package com.bribero.kaicaibao;

import android.graphics.Color;
import android.os.Handler;
import android.os.Message;

class ProductInvestCountdownHandler extends Handler {
    final ProductInvestActivity activity;

    ProductInvestCountdownHandler(ProductInvestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                activity.tvProductInvestgetCode.setText(activity.countdownSeconds + "秒后重发");
                break;
            // Re-enables the amount field and the code button, sets the button's #FF7F00
            // background, calls the static stopCountdown, and then sets countdownSeconds back to
            // 60 for the next run.
            case 2:
                activity.tvProductInvestgetCode.setText("重新获取");
                activity.etProductInvestAvailableAmount.setEnabled(true);
                activity.rlProductInvestCode.setClickable(true);
                activity.rlProductInvestCode.setBackgroundColor(Color.parseColor("#FF7F00"));
                ProductInvestActivity.stopCountdown();
                activity.countdownSeconds = 60;
                break;
        }
    }
}
