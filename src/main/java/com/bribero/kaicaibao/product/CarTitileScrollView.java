/*
 * HorizontalScrollView that passes its new horizontal scroll offset to a ScrollBarCallBack each
 * time the scroll position changes.
 */
package com.bribero.kaicaibao.product;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

import com.bribero.frame.callback.ScrollBarCallBack;

/**
 * 标头横向滑动条
 */
public class CarTitileScrollView extends HorizontalScrollView {
	/**
	 * 回调
	 */
	ScrollBarCallBack scrollCallBack;

	public CarTitileScrollView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

	}

	public CarTitileScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);

	}

	public CarTitileScrollView(Context context) {
		super(context);

	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {

		// 返回滑动的距离
		super.onScrollChanged(l, t, oldl, oldt);
		// The callback is used without a check, so setCallBackWho must be called before the view
		// first scrolls; l is the new left offset in pixels.
		this.scrollCallBack.onScrolled(l);
	}

	/**
	 * 设置滚动回调
	 */
	public void setCallBackWho(ScrollBarCallBack sc) {
		this.scrollCallBack = sc;
	}

}
