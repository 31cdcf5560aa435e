/*
 * Keeps link navigation inside the project web view by loading each requested URL in the same view
 * and returning true.
 */
package com.bribero.kaicaibao.product;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class ProjectWebViewClient extends WebViewClient {
	final ProjectWebFragment fragment;
	ProjectWebViewClient(ProjectWebFragment fragment) {
		this.fragment = fragment;
	}
	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		view.loadUrl(url);
		
		return true;
	}
}
