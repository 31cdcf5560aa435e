/*
 * Sends asynchronous POST requests and reports each reply or failure to the caller's callback,
 * together with a tag. Each call stamps session headers from MyApplication, clears
 * CommonUtil.responded and schedules the progress-screen timeout before sending, so a slow reply
 * opens PrgActivity. Both callbacks set the flag and broadcast prgIntent to withdraw the loader,
 * and a 30-second fallback broadcast does the same.
 */
package com.bribero.frame.model;

import android.content.Intent;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import com.bribero.frame.MyApplication;
import com.bribero.frame.callback.xUtilsPostCallBack;
import com.bribero.frame.utils.common.CommonUtil;
import com.bribero.frame.utils.net.GetNetwork;
import com.bribero.frame.utils.net.IsNet;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

public class xUtilsPost {
	/**
	 * Sent on each outcome path and again by the 30-second fallback, so the loader may receive it
	 * more than once per request.
	 */
	Intent prgIntent = new Intent("com.sxt.frame.prg");
	private IsNet netChecker = new IsNet(MyApplication.context);

	public synchronized void post(String url, RequestParams params,
			final xUtilsPostCallBack callback) {
		// A fresh client per call, with a 30 000 ms timeout and a 30-second cache expiry for this
		// request.
		HttpUtils mHttpUtils = new HttpUtils(30 * 1000);
		mHttpUtils.configCurrentHttpCacheExpiry(30 * 1000);
		params.addHeader("userId", MyApplication.userId);
		params.addHeader("userSessionId", MyApplication.sessionId);
		params.addHeader("imei", MyApplication.imei);
		params.addHeader("time", MyApplication.getTime());
		params.addHeader("MOBILETYPE", "android");
		// Only a warning: the request is still sent afterwards.
		if (!netChecker.isNetworkAvailable()) {
			Toast.makeText(MyApplication.context, "无网络，请检查设置！", Toast.LENGTH_SHORT)
					.show();
		}
		// 加载条
		if (GetNetwork.getNetworkType(MyApplication.context) < 3) {
			// Network types below 3 get a 1000 ms grace before PrgActivity opens; type 3 and above
			// get 400 ms.
			CommonUtil.delay = 1000;
		} else {
			CommonUtil.delay = 400;
		}
		// Must be cleared before scheduling, or a flag left true by an earlier reply would
		// suppress this timeout. The flag is one static shared by all requests, so any reply marks
		// every pending one as answered.
		CommonUtil.responded = false;
		CommonUtil.scheduleTimeout();
		mHttpUtils.send(HttpRequest.HttpMethod.POST,
				url,
				params,
				new RequestCallBack<String>() {
					@Override
					public void onSuccess(ResponseInfo<String> responseInfo) {
						CommonUtil.responded = true;
						MyApplication.context.sendBroadcast(prgIntent);
						// 获取到的结果
						callback.onPostResult(responseInfo.result, "-1");
					}

					@Override
					public void onFailure(HttpException error, String msg) {
						CommonUtil.responded = true;
						// The failure result is the literal "请求失败" rather than JSON, with the same
						// "-1" tag as success, so callers must tell it apart from a body.
						MyApplication.context.sendBroadcast(prgIntent);
						// 请求失败,提示
						callback.onPostResult("请求失败", "-1");
					}
				});

		// 30s后收回加载条
		new Handler().postDelayed(new Runnable() {
			// Runs 30 s later whatever the outcome; new Handler() binds to the calling thread's
			// Looper, so post must be called on a thread that has one.
			public void run() {
				MyApplication.context.sendBroadcast(prgIntent);
			}
		}, 30 * 1000);

	}

	// 有标记的post方法
	public synchronized void postWithTag(String url, RequestParams params,
			final xUtilsPostCallBack callback, final String tag) {
		HttpUtils mHttpUtils = new HttpUtils(30 * 1000);
		mHttpUtils.configCurrentHttpCacheExpiry(30 * 1000);

		params.addHeader("userId", MyApplication.userId);
		params.addHeader("userSessionId", MyApplication.sessionId);
		params.addHeader("imei", MyApplication.imei);
		params.addHeader("time", MyApplication.getTime());
		params.addHeader("MOBILETYPE", "android");
		if (!netChecker.isNetworkAvailable()) {
			Toast.makeText(MyApplication.context, "无网络，请检查设置！", Toast.LENGTH_SHORT)
					.show();
		}
		// Unlike post, no delay is set here, so the timeout uses whatever CommonUtil.delay last
		// held: 500 ms before any post call, else the value post last chose.
		CommonUtil.responded = false;
		CommonUtil.scheduleTimeout();

		mHttpUtils.send(HttpRequest.HttpMethod.POST,
				url,
				params,
				new RequestCallBack<String>() {
					@Override
					public void onSuccess(ResponseInfo<String> responseInfo) {
						// 收回加载条
						CommonUtil.responded = true;
						MyApplication.context.sendBroadcast(prgIntent);
						// 返回标记值到callback
						callback.onPostResult(responseInfo.result, tag);// 获取到的结果//responseInfo.result
																		// http.send所得到的结果
					}

					@Override
					public void onFailure(HttpException error, String msg) {
						// 收回加载条
						Log.i("aaa", "网络请求失败：" + msg);
						CommonUtil.responded = true;
						MyApplication.context.sendBroadcast(prgIntent);

						// 请求失败,提示
						callback.onPostResult("请求失败", tag);
					}
				});
		// 30s后收回加载条
		new Handler().postDelayed(new Runnable() {
			public void run() {
				MyApplication.context.sendBroadcast(prgIntent);
			}
		}, 30 * 1000);
	}
}
