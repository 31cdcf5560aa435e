/*
 * Static helpers shared by the request code: an activity launcher and a delayed check that opens
 * PrgActivity when responded is still false.
 */
package com.bribero.frame.utils.common;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import com.bribero.frame.MyApplication;
import com.bribero.kaicaibao.PrgActivity;

/**
 * 
 *
 * 通用工具类
 * 
 */
public class CommonUtil {

	// 是否正确收到响应

	public static boolean responded = false;
	public static long delay = 500;
	// 下拉刷新中
	public static boolean isPullRefresh = false;

	/**
	 * 
	 * startActivity:根据类名进行activity跳转 <br/>
	 */

	public static void startActivity(Context context,
			Class clazz) {
		Intent intent = new Intent(context, clazz);
		// Needed because the launcher is called with the application context, which cannot start
		// an activity without a new task.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}

	/**
	 * 
	 * scheduleTimeout:超时判断. <br/>
	 */
	public static void scheduleTimeout() {
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				if (!responded) {
					startActivity(MyApplication.context, PrgActivity.class);
				}
			}
		}, delay);
	}

}
