/*
 * Keeps link navigation inside the introduction web view by loading each requested URL in the same
 * view and returning true.
 */
package com.bribero.kaicaibao.product;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class IntroWebViewClient extends WebViewClient {
	final IntroWebFragment fragment;
	IntroWebViewClient(IntroWebFragment fragment) {
		this.fragment = fragment;
	}
	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		view.loadUrl(url);
		return true;
	}
 
}
