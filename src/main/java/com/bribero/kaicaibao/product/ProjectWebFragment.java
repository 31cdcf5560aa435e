/*
 * Shows the project web page in a MyProductWebView. onCreateView inflates the layout and reads the
 * "url" argument; onResume falls back to a default address when that argument is empty, enables
 * JavaScript, loads the page and installs a ProjectWebViewClient.
 */
package com.bribero.kaicaibao.product;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.kaicaibao2.R;

/*
 * 单个详细产品项目信息
 */	
public class ProjectWebFragment extends Fragment {
	
	/**
	 * Sets no arguments, so the caller must still attach a Bundle holding "url" before the view is
	 * created, because onCreateView reads it.
	 */
	public static ProjectWebFragment newInstance() {// 初始化该Fragment的构造函数 
		ProjectWebFragment pageFragment = new ProjectWebFragment();  
		
		return pageFragment;
	}
	
	private MyProductWebView webView;
	private String url;
	
	@Override  
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {  
        View view = inflater.inflate(R.layout.fragment_car_details_project, null);  
        webView = (MyProductWebView) view.findViewById( R.id.wv_product); 
        url = getArguments().getString("url");
        return view;  
    }
	
	@Override   
	public void onResume() {
		super.onResume();
        Log.i("aaa", "onCreateView，webUrl：" + url);
		if(url == "" || "".equals(url) || url == null) {
			url = "http://www.product-info.example";
		}
		webView.getSettings().setJavaScriptEnabled(true);
		// Runs on every resume, so the page reloads each time.
		webView.loadUrl(url);
		webView.setWebViewClient(new ProjectWebViewClient(this));
		
	}
}
