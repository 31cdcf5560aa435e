/*
 * Base Activity that hides the title bar, runs the subclass's initView on create and refreshData
 * on every resume. It also offers shared helpers for toasts, error logging, clearing the image
 * cache, opening PrgActivity and sending a progress broadcast. An optional exit-on-double-back
 * mode is handled in onKeyDown with a three-second window.
 */
package com.bribero.frame.baseactivity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Window;
import android.widget.Toast;

import com.bribero.kaicaibao.PrgActivity;
import com.nostra13.universalimageloader.core.ImageLoader;

public abstract class BaseActivity extends Activity {
	/**
	 * 双击退出 状态
	 */
	private boolean doubleBackToExit = false;

	/**
	 * 最后按键时间
	 */
	private long lastBackPressTime = 0;

	/**
	 * imageLoader
	 */
	protected ImageLoader imageLoader = ImageLoader.getInstance();

	/**
	 * oncreate
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The window feature has to be requested before any content is added, so it runs ahead of
		// super.onCreate and initView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		initView();
	}

	/**
	 * 清理缓存
	 */
	public void clearCache() {
		imageLoader.clearMemoryCache();
		imageLoader.clearDiskCache();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	/**
	 * 初始化View
	 */
	protected abstract void initView();

	/**
	 * 当view可见的时候刷新数据
	 */
	protected abstract void refreshData();

	/**
	 * onResume
	 */
	@Override
	protected void onResume() {
		super.onResume();
		// This also runs on first display, because onResume follows onCreate.
		refreshData();
	}

	/**
	 * 跳转到进度activity
	 */
	public void openPrgActivity() {
		Intent i = new Intent(BaseActivity.this, PrgActivity.class);
		startActivity(i);
	}

	/**
	 * 发送进度广播
	 */
	public void sendPrgBroadcast() {
		Intent i = new Intent();
		i.setAction("com.sxt.frame.prg");
		sendBroadcast(i);
	}

	/**
	 * 用来设置是否双击推出
	 * 
	 * @param doubleBackToExit
	 */
	protected void setDoubleBackToExit(boolean doubleBackToExit) {
		this.doubleBackToExit = doubleBackToExit;
	}

	/**
	 * 按键控制器
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean isReturn = true;
		if (keyCode == KeyEvent.KEYCODE_BACK && this.doubleBackToExit) {
			long currentTime = System.currentTimeMillis();
			// A second back press within 3000 ms finishes the activity; otherwise a toast asks for
			// another press. For example, presses at 0 and 2500 ms exit, while presses at 0 and
			// 3500 ms only show the toast. The back key is consumed in both cases.
			if (currentTime - lastBackPressTime < 3000L) {
				finish();
			} else {
				Toast.makeText(this, "双击退出", Toast.LENGTH_SHORT).show();
			}
			lastBackPressTime = currentTime;
		} else {
			isReturn = super.onKeyDown(keyCode, event);
		}
		return isReturn;
	}

	/**
	 * 自带Toast
	 * 
	 * @param info
	 */
	public void showToast(String info) {
		Toast.makeText(this, info, Toast.LENGTH_SHORT).show();
	}

	/**
	 * 自带log
	 * 
	 * @param info
	 */
	public void logError(String info) {
		Log.e("", info);
	}
}
