/*
 * Downloads an APK in the background and installs it when done. onStartCommand reads the download
 * url from the intent, sets the shared target directory and file path, posts an ongoing
 * notification and starts a DownloadRunnable thread. That thread reports through the handler, a
 * DownloadHandler, which updates the notification's progress, cancels it, or calls installApk.
 * onCreate must run first because it gets the notification manager that every later step uses.
 */
package com.bribero.kaicaibao.version;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;
import android.widget.RemoteViews;

import com.example.kaicaibao2.R;
import com.bribero.kaicaibao.FrameActivity;

import java.io.File;

public class DownloadAppService extends Service {
	// 传递下载远程地址的标签
	public static String EXTRA_APK_URL = "serriviceinentApkurl";// 下载的文件地址
	//从哪个activity点过来
	public static String EXTRA_BACK_ACTIVITY = "DownloadAppServiceIntent";
	public static String ACTION_STOP_SERVICE = "browcaststopervice";
	public static String SERVICE_CLASS_NAME = "net.neiquan.donkey.service.DownloadAppService";
	/**
	 * One fixed id, so every notify replaces the same notification and cancel removes it.
	 */
	static final int notificationId = 0;
	public static String ACTION_DOWNLOAD_FINISHED = "downappfinish";
	
	private int backActivity;// 当前界面的activity
	/**
	 * Set by the download thread when a read returns no data; that ends its loop.
	 */
	boolean downloadComplete;// 下载是否完成
	String apkUrl;// 下载的文件地址
	/**
	 * Static so DownloadRunnable can read both paths. They are set on each onStartCommand, before
	 * the thread starts.
	 */
	static String downloadDir;// 下载到本地的地址
	static String apkPath;// 要安装的apk文件
	NotificationManager notificationManager;
	Notification notification;
	private Thread downloadThread;
	
	/**
	 * Can be null; DownloadRunnable checks it before each call.
	 */
	DownloadProgressCallback progressListener;//用来回调进度的Listener

	@Override
	public IBinder onBind(Intent intent) {
		System.out.println("是否执行\ufffd?onBind");
		return null;
	}

	/**
	 * Message 2 makes the handler stop the service and cancel the notification.
	 */
	public void stopDownload() {
		onStart(null, 0);
		handler.sendEmptyMessage(2);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Removes the download notification whatever state the download reached.
		notificationManager.cancel(notificationId);
		this.stopSelf();

	}

	@Override
	public boolean onUnbind(Intent intent) {
		System.out.println("downloadservice onUnbind");
		Log.i("aaa", "downloadservice onUnbind");
		return super.onUnbind(intent);
	}

	@Override
	public void onRebind(Intent intent) {
		super.onRebind(intent);
		System.out.println("downloadservice onRebind");
		Log.i("aaa", "downloadservice onRebind");
	}

	@Override
	public void onCreate() {
		super.onCreate();
		notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
	}

	private void showNotification() {
		String title = "开始下载" + getResources().getString(R.string.app_name);
		long when = System.currentTimeMillis();
		// 创建一个Notification
		notification = new Notification(R.drawable.icon_logo, title, when);
		// Marked ongoing so the user cannot swipe it away while the download runs.
		notification.flags = Notification.FLAG_ONGOING_EVENT;
		// 为Notification设置RemoteViews
		RemoteViews rv = new RemoteViews(getPackageName(), R.layout.notification_downloadapk);
		rv.setTextViewText(R.id.downloadapk_name,
				getResources().getString(R.string.app_name) + "正在下载...");
		rv.setImageViewBitmap(R.id.downloadapk_iv, BitmapFactory.decodeResource(
				getResources(), R.drawable.icon_logo));
		notification.contentView = rv;
		// 设置contentIntent
		Intent intent = new Intent(this, FrameActivity.class);
		PendingIntent pendingIntent = PendingIntent.getActivity(this, 0,
				intent, PendingIntent.FLAG_UPDATE_CURRENT);
		notification.contentIntent = pendingIntent;
		notificationManager.notify(notificationId, notification);
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		Log.i("aaa", "downloadservice onStartCommand");
		// Both paths come from the same directory; apkPath is that directory plus
		// DownloadConstants.apkFileName.
		apkPath = DownloadStorage.getDownloadDirectory() + "/" + DownloadConstants.apkFileName;// 要安装的apk文件
		downloadDir = DownloadStorage.getDownloadDirectory().getAbsolutePath();// 下载到本地的地址
		// Falls back to 0 when the intent has no such extra.
		backActivity = intent.getIntExtra(EXTRA_BACK_ACTIVITY, 0);
		apkUrl = intent.getStringExtra(EXTRA_APK_URL);// 获取下载地址
		Log.i("aaa", "downloadservice backActivity:" + backActivity);
		Log.i("aaa", "downloadservice apkurl:" + apkUrl);
		showNotification();
		downloadThread = new Thread(new DownloadRunnable(this));
		downloadThread.start();
		// Not sticky: if the process is killed, the system does not restart the service, so the
		// download is not resumed.
		return START_NOT_STICKY;
	}

	/**
	 * Built when the service is constructed, so it runs messages on that thread's looper even when
	 * they are sent from the download thread.
	 */
	Handler handler = new DownloadHandler(this);

	final void installApk() {
		File file = new File(apkPath);
		if (file.exists()) {
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.setDataAndType(Uri.parse("file://" + file.toString()),
					"application/vnd.android.package-archive");
			startActivity(intent);
		}
	}

}
