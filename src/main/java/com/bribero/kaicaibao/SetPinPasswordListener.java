package com.bribero.kaicaibao;

import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.bribero.frame.model.HttpModel;
import com.bribero.frame.model.xUtilsPost;
import com.bribero.kaicaibao.payui.PayKeyboard;
import com.lidroid.xutils.http.RequestParams;

/**
 * Keypad callback for setting the transaction PIN. While activity.awaitingFirstEntry is true, the
 * next completed entry counts as the first of the two.
 */
class SetPinPasswordListener implements PayKeyboard.Callback {
    final SetPinPasswordActivity activity;

    SetPinPasswordListener(SetPinPasswordActivity setPinPasswordActivity) {
        this.activity = setPinPasswordActivity;
    }

    // The first entry is cached; the second must match it before the password is submitted.
    @Override
    public void onPasswordComplete(String password, LinearLayout progressLayout, ProgressBar progressBar) {
        // First entry: cache it, clear the keypad and switch the title to the confirmation prompt.
        if (this.activity.awaitingFirstEntry) {
            this.activity.pinCache = password;
            this.activity.awaitingFirstEntry = false;
            this.activity.payPopup.clearInput();
            this.activity.payTitle.setText("请再次输入交易密码");
            this.activity.payTitle.setTextColor(Color.parseColor("#666666"));
        } else if (this.activity.pinCache.equals(password)) {
            // The tag "tpass" lets the activity recognise this response.
            progressLayout.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
            xUtilsPost post = new xUtilsPost();
            RequestParams parameters = new RequestParams();
            parameters.addBodyParameter("tPass", password);
            post.postWithTag(HttpModel.updateTransactionPassUrl, parameters, this.activity, "tpass");
        } else {
            this.activity.payPopup.clearInput();
            this.activity.payTitle.setText("两次输入不一致，请重新设置");
            this.activity.payTitle.setTextColor(Color.RED);
            this.activity.payTitle.startAnimation(this.activity.animation);
            // mismatchShown makes the next digit restore the original prompt. The reset lines
            // restart the flow at the first entry.
            this.activity.mismatchShown = true;
            this.activity.pinCache = "";
            this.activity.awaitingFirstEntry = true;
        }
    }

    @Override
    public void onCancel() {
        // Nulls popupWindow after dismissing it and resets to first-entry state, so reopening
        // starts over.
        this.activity.payBg.setVisibility(View.GONE);
        this.activity.popupWindow.dismiss();
        this.activity.popupWindow = null;
        this.activity.pinCache = "";
        this.activity.awaitingFirstEntry = true;
    }

    @Override
    public void onDigitAdded() {
        // Only fires after a mismatch: the first new digit replaces the red error title.
        if (this.activity.mismatchShown) {
            this.activity.payTitle.setText("请输入新的交易密码");
            this.activity.payTitle.setTextColor(Color.parseColor("#666666"));
            this.activity.mismatchShown = false;
        }
    }
}
