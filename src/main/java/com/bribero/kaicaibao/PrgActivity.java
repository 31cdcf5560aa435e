/*
 * Shows a screen with no title bar that clears three refresh flags in LoginConstant when created
 * and closes itself when a broadcast with the action "com.sxt.frame.prg" arrives. The receiver is
 * registered in onCreate and unregistered in onDestroy, so it listens only while this activity
 * exists.
 */
package com.bribero.kaicaibao;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.Window;

import com.example.kaicaibao2.R;
import com.bribero.frame.utils.common.LoginConstant;

public class PrgActivity extends Activity {
	
	// 内部类广播接收者
	private class ExitReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			// Only this action is in the filter, so the check matches whatever the receiver is
			// given.
			if (action.equals("com.sxt.frame.prg")) {
				PrgActivity.this.finish();
			}
		}
	}

	private ExitReceiver exitReceiver = new ExitReceiver();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Called before setContentView, which is what the window feature requires.
		requestWindowFeature(Window.FEATURE_NO_TITLE);// 去标题
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_prg);
		
		// These flags are shared static state, so clearing them here affects every screen that
		// reads them.
		LoginConstant.refreshIndex=false;
		LoginConstant.refreshProduct=false;
		LoginConstant.refreshInvite=false;


		// 注册广播接收者
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("com.sxt.frame.prg");
		registerReceiver(exitReceiver, intentFilter);
	}

	@Override
	protected void onDestroy() {
		// 注销广播接收者
		unregisterReceiver(exitReceiver);
		// Unregistering first means no finish can be delivered to an activity that is already
		// destroyed.
		super.onDestroy();
	}
	
	
	
}
