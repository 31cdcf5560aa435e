/*
 * Records the progress bar's width and height into the activity the first time a global layout
 * pass reports.
 */
package com.bribero.kaicaibao.product;

import android.view.ViewTreeObserver;

//ViewTreeObserver是一个当视图树的布局、视图树的焦点、视图树将要绘制、视图树滚动等发生改变时，进行回调的监听类
//这一步监听宽高改变的时候
class ProductLayoutSizeListener implements ViewTreeObserver.OnGlobalLayoutListener
{
	
	final MortgageCarProductActivity activity;

	ProductLayoutSizeListener(MortgageCarProductActivity activity)
    {
	
        this.activity = activity;
    }

	public void onGlobalLayout()
	{
		//只需获取一次进度条的宽高，获取后移除监听
		activity.progressBarView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
		// Read here because a layout pass has just measured the bar; before that getWidth and
		// getHeight return 0.
		activity.progressBarWidth = activity.progressBarView.getWidth();
		activity.progressBarHeight = activity.progressBarView.getHeight();
	}
}
