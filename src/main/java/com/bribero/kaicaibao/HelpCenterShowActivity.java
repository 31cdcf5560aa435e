/*
 * Shows a help-center page inside a WebView, building the address from HttpModel.baseUrl plus the
 * path passed in the intent's "url" extra. JavaScript is enabled, links open within the same
 * WebView through LoadInAppWebViewClient, and the back key steps back through the page history
 * before closing the activity.
 */
package com.bribero.kaicaibao;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import com.example.kaicaibao2.R;
import com.bribero.frame.model.HttpModel;

public class HelpCenterShowActivity extends Activity {

	/**webView*/
	private WebView webView;
	//返回按钮
	private ImageView backButton;
	//地址
	private String url = "";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		//隐藏标题栏
		requestWindowFeature(getWindow().FEATURE_NO_TITLE);

		setContentView(R.layout.activity_help_center_show);
		webView = (WebView) findViewById(R.id.wb_helpcenter_show);
		backButton = (ImageView) findViewById(R.id.iv_wb_help_back);
		backButton.setOnClickListener(new HelpCenterCloseListener(this));
		// The extra is a relative path: for example "/help/1" becomes baseUrl + "/help/1", with no
		// separator added.
		url = HttpModel.baseUrl+getIntent().getStringExtra("url");
		Log.i("aaa", "帮助中心web展示url:"+url);
		webView.getSettings().setJavaScriptEnabled(true);		//设置webView支持JavaScript
		webView.loadUrl(url);									//载入界面
		webView.setWebViewClient(new LoadInAppWebViewClient());			//使用自己的WebViewClient
	}
	/**
	 * 该方法可以捕获到系统返回事件的keyCode
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if(keyCode == KeyEvent.KEYCODE_BACK && this.webView.canGoBack()){		//捕获浏览器返回键
			this.webView.goBack();												//页面返回浏览器上一层页面
			// Returning true consumes the key, so the activity stays open while the WebView still
			// has history.
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * 此类继承了WebViewClient类</br>
	 * ，该类可帮助WebView去响应一些通知
	 * @see android.webkit.WebViewClient
	 */
	private class LoadInAppWebViewClient extends WebViewClient {
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			view.loadUrl(url);			//覆写shouldOverrideUrlLoading实现内部显示网页
			return true;
		}
	}
}
