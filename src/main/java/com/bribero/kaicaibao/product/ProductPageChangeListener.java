/*
 * Keeps the navigation strip in step with ViewPager swipes. When a page becomes selected it resets
 * the shared web view scroll offset, scrolls the navigation to that index and marks it selected.
 */
package com.bribero.kaicaibao.product;

import android.support.v4.view.ViewPager;

//通过实现onPageSelected、onPageScrolled、onPageScrollStateChanged接口监听ViewPager滑动
class ProductPageChangeListener implements ViewPager.OnPageChangeListener
{
	
	final MortgageCarProductActivity activity;

	ProductPageChangeListener(MortgageCarProductActivity activity)
    {
		//根据传入的MortgageCarProductActivity对象初始化
        this.activity = activity;
    }
	
	public void onPageScrollStateChanged(int state)
	{
		
	}

	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
	{
		
	}

	//当ViewPager的一个新页被选中的时候就会执行此方法
	public void onPageSelected(int position)
	{
		// Cleared on every page change so an offset recorded on the previous page does not carry
		// over.
		ScrollState.webViewScrollY = 0;
		//滚动导航
		activity.scrollNavigation(position);
		//设置选择标签
		activity.navigationAdapter.setSelectedIndex(position);
		//通知数据集发生改变
		activity.navigationAdapter.notifyDataSetChanged();
	}
}
