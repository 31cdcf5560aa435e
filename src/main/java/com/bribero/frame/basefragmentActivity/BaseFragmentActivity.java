/*
 * FragmentActivity base with the same hooks as BaseActivity: initView after creation, refreshData
 * on every resume, and an optional exit on double back press. Unlike that class, it keeps the
 * title bar and clears the ImageLoader caches on destroy. onPageShown and onPageHidden are empty
 * hooks that subclasses may override.
 */
package com.bribero.frame.basefragmentActivity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.ImageLoader;

public abstract class BaseFragmentActivity extends FragmentActivity {
	/**
	 * 双击退出 状态
	 */
	private boolean doubleBackToExit = false;

	/**
	 * 最后按键时间
	 */
	private long lastBackPressTime = 0;

	/**
	 * 图片管理,默认的图片处理类
	 */
	protected ImageLoader imageLoader = ImageLoader.getInstance();

	/**
	 * oncreate
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initView();
	}

	@Override
	protected void onDestroy() {
		// 图片管理
		imageLoader.clearMemoryCache();
		// ImageLoader.getInstance() returns a singleton, so this wipes the cached images for the
		// whole app, not only for this screen.
		imageLoader.clearDiskCache();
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

	public void onPageShown() {

	}

	public void onPageHidden() {

	}

	/**
	 * onResume
	 */
	@Override
	protected void onResume() {
		super.onResume();
		refreshData();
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
			// Within 3000 ms of the last back press the activity finishes; the first press always
			// shows the toast, because lastBackPressTime starts at 0.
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
