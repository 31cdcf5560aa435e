/*
 * Runs the download thread's messages on the handler's thread and turns them into notification
 * changes. Message 0 means finished and installs the file, 1 carries a percent in arg1, and 2
 * means stop or failure.
 */
package com.bribero.kaicaibao.version;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.RemoteViews;

import com.example.kaicaibao2.R;
import com.bribero.kaicaibao.FrameActivity;

class DownloadHandler extends Handler {
	final DownloadAppService service;

	DownloadHandler(DownloadAppService service) {
		this.service = service;
	}

	public void handleMessage(Message message) {
		super.handleMessage(message);
		switch (message.what) {
		case 0:
			// Stops the service and cancels the notification, then opens the downloaded APK for
			// installation.
			service.stopSelf();
			service.notificationManager
					.cancel(DownloadAppService.notificationId);
			service.installApk();
			return;

		case 1:
			int progress = message.arg1;
			// Below 100 only the percent text and bar change; for example, arg1 42 shows 42% and
			// fills the bar to 42 of 100.
			if (progress < 100) {
				RemoteViews rv = service.notification.contentView;
				rv.setTextViewText(R.id.downloadapk_progress_tv,
						(new StringBuilder()).append(progress).append("%").toString());
				rv.setProgressBar(R.id.downloadapk_pb, 100, progress, false);
			} else {
				System.out.println("下载完毕!!!!!!!!!!!");
				service.notification.flags = Notification.FLAG_AUTO_CANCEL;
				service.notification.contentView = null;
				Intent intent = new Intent(service, FrameActivity.class);
				intent.putExtra("completed", "yes");
				PendingIntent pendingIntent = PendingIntent.getActivity(
						service, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
				service.notification.setLatestEventInfo(service, "下载完成",
						"文件已下载完成", pendingIntent);
				service.stopSelf();
			}
			// Both progress branches repost under the same id, so the existing notification is
			// updated in place.
			service.notificationManager.notify(
					DownloadAppService.notificationId, service.notification);
			return;

		case 2:
			service.stopSelf();
			service.notificationManager
					.cancel(DownloadAppService.notificationId);
			break;
		}
	}

}
