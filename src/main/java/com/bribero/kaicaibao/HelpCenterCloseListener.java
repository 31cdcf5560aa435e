/*
 * Finishes the help center show activity when the view it is set on is clicked.
 */
package com.bribero.kaicaibao;

import android.view.View;

class HelpCenterCloseListener implements View.OnClickListener {
    final HelpCenterShowActivity activity;

    HelpCenterCloseListener(HelpCenterShowActivity helpCenterShowActivity) {
        this.activity = helpCenterShowActivity;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }
}
