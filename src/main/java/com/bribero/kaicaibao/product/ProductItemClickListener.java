/*
 * Handles a tap on a navigation item. It scrolls the navigation strip to the item, jumps the
 * ViewPager to the same page without animation, and redraws the adapter with that item marked
 * selected.
 */
package com.bribero.kaicaibao.product;

import android.view.View;
import android.widget.AdapterView;

//导航条目点击监听
class ProductItemClickListener implements android.widget.AdapterView.OnItemClickListener
{
	final MortgageCarProductActivity activity;

	ProductItemClickListener(MortgageCarProductActivity activity)
    {
		//记录activity对象
        this.activity = activity;
    }

	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		//滚动导航至 position 位置
		activity.scrollNavigation(position);
		//ViewPager直接切换至position位置（不使用平滑滚动）
		activity.pager.setCurrentItem(position, false);
		
		//设置选择导航条目
		activity.navigationAdapter.setSelectedIndex(position);
		//通知navigationAdapter数据改变
		activity.navigationAdapter.notifyDataSetChanged();
	}
}
