/*
 * Shows a full-screen splash image, waits ViewConstanse.delayMillis on a background thread, then
 * opens the next screen on the UI thread. The stored "login" value picks the target: "-1" opens
 * HelperActivity, and any other value opens FrameActivity. After the start call, "login" is set to
 * "1", so later launches go to FrameActivity.
 */
package com.bribero.kaicaibao;

import android.content.Intent;
import android.os.AsyncTask;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bribero.frame.baseactivity.BaseActivity;
import com.bribero.frame.model.ViewConstanse;
import com.bribero.frame.utils.share.ShareUtils;

public class StartLoginActivity extends BaseActivity
{
	private ShareUtils shareUtils;//存储使用的

	@Override
	protected void initView()
	{
		//初始化共享参数信息
		shareUtils = new ShareUtils(StartLoginActivity.this);
		// 程序启动界面
		ImageView iv = new ImageView(this);
		iv.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		
		iv.setBackgroundResource(ViewConstanse.defaultValue);
		this.setContentView(iv);
		new SplashTask().execute();
	}
	@Override
	protected void refreshData()
	{
		
	}
	
	// 展示定时器
	private class SplashTask extends AsyncTask<Void, Void, Void>
	{
		protected Void doInBackground(Void... unused)
		{
			// Wait for a moment so splash screen is visible
			delaySplash();
			return null;
		}

		private void delaySplash()
		{
			try
			{
				// Sleeping in doInBackground keeps the UI thread free. If the sleep is
				// interrupted, the stack trace is printed and navigation happens early.
				Thread.sleep(ViewConstanse.delayMillis);
			}
			catch (InterruptedException e)
			{
				e.printStackTrace();
			}
		}

		protected void onPostExecute(Void unused)
		{
			super.onPostExecute(unused);
			if(shareUtils.getString("login").equals("-1"))
			{
				Intent intent=new Intent(StartLoginActivity.this, HelperActivity.class);
				startActivity(intent);
			}else
			{
				Intent intent=new Intent(StartLoginActivity.this, FrameActivity.class);
				startActivity(intent);
			}
			// Written after the choice is made, so "-1" is seen on one launch only.
			shareUtils.saveString("login", "1");
		}
	}
}
