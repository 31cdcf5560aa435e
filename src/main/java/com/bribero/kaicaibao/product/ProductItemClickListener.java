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

	public void onItemClick(AdapterView<?> adapterview, View view, int i, long l)
	{
		//滚动导航至 i 位置
		activity.scrollNavigation(i);
		//ViewPager直接切换至i位置（不使用平滑滚动）
		activity.pager.setCurrentItem(i, false);
		
		//设置选择导航条目
		activity.navigationAdapter.setSelectedIndex(i);
		//通知navigationAdapter数据改变
		activity.navigationAdapter.notifyDataSetChanged();
	}
}
