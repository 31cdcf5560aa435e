/*
 * Dialog click handler that dismisses the clicked dialog for any button and does nothing else.
 */
package com.bribero.kaicaibao;

import android.content.DialogInterface;

class HelpFeedBackDismissListener implements DialogInterface.OnClickListener {
    final HelpFeedBackActivity activity;

    HelpFeedBackDismissListener(HelpFeedBackActivity helpFeedBackActivity) {
        this.activity = helpFeedBackActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
