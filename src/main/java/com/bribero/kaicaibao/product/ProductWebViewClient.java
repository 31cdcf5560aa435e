/*
 * Keeps navigation from the product detail page inside the same web view.
 */
package com.bribero.kaicaibao.product;

import android.webkit.WebView;
import android.webkit.WebViewClient;

//WebViewClient的作用是帮助WebView处理各种通知、请求事件
class ProductWebViewClient extends WebViewClient
{
    final ProductDetailFragment fragment;

    ProductWebViewClient(ProductDetailFragment fragment)
    {
        this.fragment = fragment;
    }
	/**
	* 重写shouldOverrideUrlLoading方法
	*/
	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		//WebView加载网页
		view.loadUrl(url);
		// Returning true tells WebView the load was handled here, so no other app is asked to open
		// the link.
		return true;
	}
	
}
