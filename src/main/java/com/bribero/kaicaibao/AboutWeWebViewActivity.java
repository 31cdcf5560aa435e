/*
 * Shows a web page in a WebView under a custom title bar, taking url, title and an optional banner
 * marker from the launching Intent. The title bar colours and back icon are chosen from banner,
 * then JavaScript is enabled and the URL is loaded. Links that the page opens stay inside the same
 * WebView. The back key steps through WebView history before it closes the screen.
 */
package com.bribero.kaicaibao;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.kaicaibao2.R;

public class AboutWeWebViewActivity extends Activity implements OnClickListener{
	private WebView webView;
	private ImageView backButton;
	private TextView titleView;
	private RelativeLayout titleBar;
	private View titleLine;
	private String url="";
	private String title="";
	private String banner=null;//接住广告图数据
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_about_we_web_view);
		
		webView=(WebView) findViewById(R.id.wv_aboutwe);
		backButton=(ImageView) findViewById(R.id.iv_wb_aboutwe_back);
		backButton.setOnClickListener(this);
		titleView=(TextView) findViewById(R.id.wb_aboutwe_title);
		titleBar=(RelativeLayout) findViewById(R.id.rl_wb_aboutwe_title);
		titleLine=findViewById(R.id.wb_title_line);
		// When the Intent carries no extras, getExtras() returns null and the exception is
		// swallowed. url and title then keep their empty defaults, and the fallback address below
		// applies.
		try{
			url = getIntent().getExtras().getString("url");
			title=getIntent().getExtras().getString("title");
			banner=getIntent().getExtras().getString("banner");
			Log.i("aaa", "webview跳转URL:"+url+"---titile:"+title+"--banner:"+banner);
		}catch(Exception e){}
		
		if("".equals(url)){
			url="http://www.finance-site.example";
		}
		if(!"".equals(title)){
			titleView.setText(title);
		}
		if(banner!=null||!"".equals(banner)){
			titleBar.setBackgroundColor(Color.parseColor("#F5F5F5"));
			titleView.setTextColor(Color.BLACK);
			backButton.setImageResource(R.drawable.banner_back_btn);
			titleLine.setVisibility(View.VISIBLE);
		}
		// This runs after the block above. For a null or empty banner it replaces the grey style
		// with the red bar, white text and hidden divider. Any other value keeps the grey bar,
		// black text and visible divider.
		if(banner==null||"".equals(banner)){
			titleBar.setBackgroundColor(Color.parseColor("#e04031"));
			titleView.setTextColor(Color.WHITE);
			backButton.setImageResource(R.drawable.product_back_btn);
			titleLine.setVisibility(View.GONE);
		}
		
		webView.getSettings().setJavaScriptEnabled(true);
		
		webView.loadUrl(url);
		
		webView.setWebViewClient(new LoadingWebViewClient());
	}
	
	private void configureWebView() {
		webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClient(new AboutWeWebViewClient(this));
	}
	
	/**
	 * Loads every requested URL back into the same WebView and returns true, so tapped links never
	 * hand off to an outside browser.
	 */
	private class LoadingWebViewClient extends WebViewClient{

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			Log.i("aaa", url);
			view.loadUrl(url);
			return true;
		}
		
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back first walks the WebView history. Only when there is no page to return to does the
		// activity finish.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
			  webView.goBack(); 
			  return true;     
			}else {
			finish();
	    	return super.onKeyDown(keyCode, event);
			}
	}

	@Override
	public void onClick(View v) {
		finish();
	}
	
}
