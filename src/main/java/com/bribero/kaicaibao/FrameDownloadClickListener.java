/*
 * Dialog click handler that starts DownloadAppService with two extras: the APK URL from the
 * activity's checkVersionData and a back-activity value of 0. The handler ignores which button was
 * pressed.
 */
package com.bribero.kaicaibao;

import android.content.DialogInterface;
import android.content.Intent;

import com.bribero.kaicaibao.version.DownloadAppService;

class FrameDownloadClickListener implements DialogInterface.OnClickListener {
    final FrameActivity activity;

    FrameDownloadClickListener(FrameActivity frameActivity) {
        this.activity = frameActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent DownloadAppServiceIntent = new Intent(this.activity, DownloadAppService.class);
        // checkVersionData and its data must already be set when the dialog is clicked, because
        // the URL is read at click time.
        DownloadAppServiceIntent.putExtra(DownloadAppService.EXTRA_APK_URL, this.activity.checkVersionData.getData().getUrl());
        DownloadAppServiceIntent.putExtra(DownloadAppService.EXTRA_BACK_ACTIVITY, 0);
        this.activity.startService(DownloadAppServiceIntent);
    }
}
