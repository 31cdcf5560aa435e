/*
 * Keeps every link the page opens inside the same WebView: shouldOverrideUrlLoading loads the URL
 * itself and returns true, so nothing else handles it.
 */
package com.bribero.kaicaibao;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class AboutWeWebViewClient extends WebViewClient {
	 final  AboutWeWebViewActivity activity;
	
	 AboutWeWebViewClient(AboutWeWebViewActivity aboutWeWebViewActivity) {
		this.activity=aboutWeWebViewActivity;
	}

	
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			
			//使WebView从该WebViewActivity类中显示
			view.loadUrl(url);
			// 返回true
			return true;
	}

}
