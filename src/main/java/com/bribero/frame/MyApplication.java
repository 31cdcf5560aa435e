/*
 * Holds process-wide state that is set once at startup. onCreate fills the static context, the
 * screen width, the Android ID and the saved login from ShareUtils, then sets up the image loader
 * with its default configuration. Other code then reads these statics directly. Until onCreate has
 * run they keep their defaults ("" or 0, and a null context).
 */
package com.bribero.frame;

import java.text.SimpleDateFormat;
import java.util.Date;

import android.app.Application;
import android.content.Context;
import android.provider.Settings;

import com.bribero.frame.utils.share.ShareUtils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/**
 * 全局Application: 保存上下文、登录信息和设备信息
 */
public class MyApplication extends Application {

	public static Context context;
	// 登录用户, 未登录时为""
	public static String userId = "";
	public static String sessionId = "";
	public static String imei = "";
	public static int screenWidth;

	@Override
	public void onCreate() {
		super.onCreate();
		context = getApplicationContext();
		screenWidth = getResources().getDisplayMetrics().widthPixels;
		imei = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
		// 恢复上次的登录
		ShareUtils shareUtils = new ShareUtils(this);
		userId = shareUtils.getString("userId");
		sessionId = shareUtils.getString("sessionId");
		ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
	}

	// 请求头的时间
	public static String getTime() {
		// A new formatter is built on each call, so no formatter state is shared across threads.
		// The output is always 14 digits in 24-hour time, so 14:05:09 ends in "140509".
		return new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
	}
}
