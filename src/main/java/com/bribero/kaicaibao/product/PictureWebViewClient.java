/*
 * Keeps link navigation inside the picture web view by loading each requested URL in the same view
 * and reporting it as handled.
 */
package com.bribero.kaicaibao.product;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class PictureWebViewClient extends WebViewClient {
	final PictureWebFragment fragment;
	PictureWebViewClient(PictureWebFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		view.loadUrl(url);
		return true;
	}

}
