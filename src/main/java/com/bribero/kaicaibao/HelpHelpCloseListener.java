/*
 * Finishes the help activity when the view it is set on is clicked.
 */
package com.bribero.kaicaibao;

import android.view.View;

class HelpHelpCloseListener implements View.OnClickListener {
    final HelpHelpActivity activity;

    HelpHelpCloseListener(HelpHelpActivity helpHelpActivity) {
        this.activity = helpHelpActivity;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }
}
