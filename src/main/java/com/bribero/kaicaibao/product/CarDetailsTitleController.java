/*
 * Inflates the car-details header (a title strip, a navigation grid and a pager) and scrolls the
 * title strip so the selected title stays visible. The controller is the strip's scroll callback:
 * onScrolled stores the strip's offset, and scrollToPosition reads it to skip scrolling at either
 * end.
 */
package com.bribero.kaicaibao.product;

import android.content.Context;
import android.view.View;
import android.widget.GridView;

import com.example.kaicaibao2.R;
import com.bribero.frame.callback.ScrollBarCallBack;

import java.util.List;

/**@category Customizing(界面属性设置)
 * @description 自定义构造函数（设置界面布局和属性）
 */
public class CarDetailsTitleController implements ScrollBarCallBack {

	CarTitileScrollView titleScrollView;
	Context context;
	GridView navigationGrid;
	MyProductViewPage productViewPager;
	
	public CarDetailsTitleController(Context context) {
		this.context = context;
	}
	/** 构建view初始化控件属性 **/
	public View createView() {

		View rootView = View.inflate(context, R.layout.rel_di, null);
		titleScrollView = (CarTitileScrollView) rootView.findViewById(R.id.svh_cardetailstitle);
		productViewPager = (MyProductViewPage) rootView.findViewById(R.id.vp_car_details);
	 	navigationGrid = (GridView) rootView.findViewById(R.id.gv_car_navigation);
		titleScrollView.setCallBackWho(this);
		return rootView;

	}

	private List <String> titles;
	private int scrollOffset;
	private int lastSelected = 0;
	private int itemWidth = 0;
	private int pageOffset = 1;
	private int lastPageIndex;
	private boolean scrollEnabled = true;
	  /** 滚动事件的实现 **/
	public void scrollToPosition(int selected){
		if(selected != lastSelected){
			// No scroll happens when the strip is already at an end and the selection is one of
			// the titles at that end.
			if(scrollOffset == 0){
				if(selected == 0){
					scrollEnabled = false;
				}
			}else if(scrollOffset == lastPageIndex){
				if(selected == titles.size() - 1 || selected == titles.size() - 2){
					scrollEnabled = false;
				}
			}
			if(scrollEnabled){
				itemWidth = navigationGrid.getColumnWidth();
				// With pageOffset 1 and a column width of 120, selecting index 3 scrolls to x = (3
				// - 1) * 120 = 240, which leaves one title to its left.
				int scrollAmount = (selected - pageOffset) * itemWidth;
				titleScrollView.scrollTo(scrollAmount, 0);
			}
			lastSelected = selected;
			// Reset here so that the skip applies to this one selection only.
			scrollEnabled = true;
		}
		
	}
    /** 记录当前滚动位置 **/
	@Override
	public void onScrolled(int scrollAmout) {
		scrollOffset = scrollAmout;
	}
}
