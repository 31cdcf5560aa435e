/*
 * Shows the sign-in page. onCreate inflates the layout, finds the back button and the badge grid,
 * then runs the icon loading step. The back button closes the page, and other clicks are ignored.
 */
package com.bribero.kaicaibao;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.GridView;
import android.widget.ImageView;

import com.example.kaicaibao2.R;

/**
 * 签到页面
 * 
 */
public class SignActivity extends Activity implements OnClickListener
{
	private ImageView backButton;// 返回按钮
	private GridView iconGrid;// 徽章

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.act_sign);
		initViews();
		initData();
	}

	private void initData()
	{
		//加载图标数据
		loadSignIcons();
	}
	//加载图标数据
	private void loadSignIcons()
	{
		
	}

	private void initViews()
	{
		backButton = (ImageView) findViewById(R.id.iv_signinedex_back);
		// Kept as a field so the icon loading step can fill it.
		iconGrid = (GridView) findViewById(R.id.act_signindex_icon);
		
		backButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
		case R.id.iv_signinedex_back:// 返回
			finish();
			break;

		default:
			break;
		}
	}

}
