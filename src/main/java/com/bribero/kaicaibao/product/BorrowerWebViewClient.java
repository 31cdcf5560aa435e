/*
 * Keeps link navigation inside the borrower web view by loading every requested URL in that same
 * view and reporting it as handled.
 */
package com.bribero.kaicaibao.product;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class BorrowerWebViewClient extends WebViewClient {
	final BorrowerWebFragment fragment;
	BorrowerWebViewClient(BorrowerWebFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		view.loadUrl(url);
		return true;
	}

}
