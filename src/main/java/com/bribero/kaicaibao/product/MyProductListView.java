/*
 * A ListView that publishes its scroll position to ScrollState, so the gesture listener of the
 * enclosing scroll group can tell whether the list is at its top. onScroll writes the index of the
 * first visible item into ScrollState.webViewScrollY, where zero is read as being at the top.
 */
package com.bribero.kaicaibao.product;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.AbsListView;
import android.widget.ListView;

/**@category ListView监听重写
 * @Description ListView滑动和点击监听（处理ScrollView中多个ListView的滚动和点击方法）
 */
@SuppressLint("NewApi") public class MyProductListView extends ListView implements AbsListView.OnScrollListener {
	
	/** 含有参数三个构造函数（初始化一些类型） **/
	public MyProductListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/** 含有参数两个构造函数（初始化一些类型） **/
	public MyProductListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Only this constructor registers the scroll listener, so only lists inflated from XML
		// update ScrollState.
		setOnScrollListener(this);
	}

	/** 含有参数一个构造函数（初始化一些类型） **/
	public MyProductListView(Context context) {
		super(context);
	}
	
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		return super.dispatchTouchEvent(ev);
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		ScrollState.listScrollY =   this.getScrollY();
		return super.onTouchEvent(ev);
	}
	
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		ScrollState.webViewScrollY=firstVisibleItem;
		
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {

	}
}
