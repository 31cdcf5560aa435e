/*
 * Shows a product detail page in a web view. onCreateView inflates the layout and reads the page
 * address from the fragment arguments. onResume then enables JavaScript and loads that address, or
 * a fixed default when none was given. A ProductWebViewClient keeps followed links inside the same
 * view.
 */
package com.bribero.kaicaibao.product;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.kaicaibao2.R;

/**
 * 产品详情界面
 * 
 */
public class ProductDetailFragment extends Fragment {

	/**
	 * 加载链接的WebView组件
	 */
	private MyProductWebView webView;
	
	/**
	 * 链接
	 */
	private String url;

	@Override
	public View onCreateView(LayoutInflater inflater,@android.support.annotation.Nullable ViewGroup container,@android.support.annotation.Nullable Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_car_details_theory, null);
		webView = (MyProductWebView) view.findViewById(R.id.wv_productf7);
		
		//从arguments参数包中获取要加载的url
		url = this.getArguments().getString("url");
		
		return view;
	}

	@Override
	public void onResume() {
		super.onResume();
		Log.i("aaa", "onCreateView，webUrl：" + url);
		// An empty or null url is replaced by the default page.
		if (url == "" || "".equals(url)||url==null) {
			url = "http://www.productsite.example";
		}
		webView.getSettings().setJavaScriptEnabled(true);
		
		//webview加载url
		webView.loadUrl(url);
		webView.setWebViewClient(new ProductWebViewClient(this));
	}


}
