/*
 * Keeps link navigation inside the fund-purpose web view by loading each requested URL in the same
 * view and reporting it as handled.
 */
package com.bribero.kaicaibao.product;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class PurposeWebViewClient extends WebViewClient {
	final PurposeWebFragment fragment;
	PurposeWebViewClient(PurposeWebFragment fragment) {
		this.fragment = fragment;
	}
	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		view.loadUrl(url);
		return true;
	}
	
}
