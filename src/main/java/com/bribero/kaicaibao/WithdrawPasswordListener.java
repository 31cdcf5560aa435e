/*
 * Keypad callback for the withdrawal PIN, created with the amount to withdraw. When the PIN is
 * complete, it swaps the progress layout for the progress bar and posts the amount and PIN to the
 * withdraw-apply URL. The request is tagged "submit", with the activity as the receiver.
 * Cancelling hides the mask, dismisses the popup window and makes the submit button usable again.
 */
package com.bribero.kaicaibao;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.example.kaicaibao2.R;
import com.bribero.frame.model.HttpModel;
import com.bribero.frame.model.xUtilsPost;
import com.bribero.kaicaibao.payui.PayKeyboard;
import com.lidroid.xutils.http.RequestParams;

class WithdrawPasswordListener implements PayKeyboard.Callback {
    /**
     * This value is set once in the constructor, so later edits to the amount field do not change
     * what is posted.
     */
    private final String amount;
    final WithdrawActivity activity;

    WithdrawPasswordListener(WithdrawActivity withdrawActivity, String amount) {
        this.activity = withdrawActivity;
        this.amount = amount;
    }

    @Override
    public void onPasswordComplete(String password, LinearLayout progressLayout, ProgressBar progressBar) {
        progressLayout.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        xUtilsPost post = new xUtilsPost();
        RequestParams parameters = new RequestParams();
        parameters.addBodyParameter("money", this.amount);
        parameters.addBodyParameter("userPinPwd", password);
        post.postWithTag(HttpModel.withdrawApplyUrl, parameters, this.activity, "submit");
    }

    @Override
    public void onDigitAdded() {
    }

    @Override
    public void onCancel() {
        this.activity.maskView.setVisibility(View.GONE);
        this.activity.popupWindow.dismiss();
        // Clearing the field after dismissing leaves the activity with no reference to the closed
        // window.
        this.activity.popupWindow = null;
        this.activity.submitButton.setEnabled(true);
        // This restores the normal background together with the enabled state, so the button looks
        // usable again.
        this.activity.submitButton.setBackgroundResource(R.drawable.selector_login_login_bk);
    }
}
