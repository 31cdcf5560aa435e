/*
 * A WebView that writes its vertical scroll offset to ScrollState.webViewScrollY on every scroll
 * change. GestureListener reads that value to decide whether the enclosing
 * MyProductScrollViewGroup may take over a drag or a fling.
 */
package com.bribero.kaicaibao.product;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;
import android.widget.AbsListView;

public class MyProductWebView extends WebView implements AbsListView.OnScrollListener{

	/** 含有参数三个构造函数（初始化一些类型） **/
	public MyProductWebView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/** 含有参数两个构造函数（初始化一些类型） **/
	public MyProductWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** 含有参数一个构造函数（初始化一些类型） **/
	public MyProductWebView(Context context) {
		super(context);
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return super.onTouchEvent(event);
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,int visibleItemCount, int totalItemCount) {
		
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {

	}
	
	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		// t is the new top offset; 0 means the page is at its top, and that releases gestures to
		// the parent group.
		ScrollState.webViewScrollY=t;
	}

}
