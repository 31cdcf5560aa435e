/*
 * Shows a paged intro screen, with HelaperAdapter built from ViewConstanse.viewIds and this
 * activity as its ViewCallBack. When the adapter reports the string "helperadapter" through
 * onViewUpdate, FrameActivity is started; this activity is not finished.
 */
package com.bribero.kaicaibao;

import android.content.Intent;
import android.support.v4.view.ViewPager;

import com.example.kaicaibao2.R;
import com.bribero.frame.baseactivity.BaseActivity;
import com.bribero.frame.callback.ViewCallBack;
import com.bribero.frame.model.ViewConstanse;
import com.bribero.frame.viewpager.adapter.HelaperAdapter;

public class HelperActivity extends BaseActivity implements ViewCallBack{
	private ViewPager helperPager;
	private HelaperAdapter helperAdapter;
	
	@Override
	protected void initView() {
		setContentView(R.layout.activity_helper);
		helperPager = (ViewPager) findViewById(R.id.HelperAct_ViewPager);
		helperAdapter = new HelaperAdapter(this, ViewConstanse.viewIds , this);
		
		helperPager.setAdapter(helperAdapter);
	}

	@Override
	protected void refreshData() {		
	}

	@Override
	public void onViewUpdate(Object obj) {
		if (((String)obj).equals("helperadapter")) {
			startActivity(new Intent(this,FrameActivity.class));
		}
	}
}
