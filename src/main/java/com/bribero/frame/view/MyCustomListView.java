/*
 * ListView that measures itself tall enough for every row, so an enclosing scroll container
 * scrolls the whole list instead of the list scrolling inside it.
 */
package com.bribero.frame.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * 放在ScrollView中时显示全部条目的ListView
 */
public class MyCustomListView extends ListView {

	public MyCustomListView(Context context) {
		super(context);
	}

	public MyCustomListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// 高度不受限, 撑开全部条目
		int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
		// MAX_VALUE >> 2 is the largest size a measure spec can hold, since the top two bits carry
		// the mode; AT_MOST lets the list take the full height of its rows.
		super.onMeasure(widthMeasureSpec, expandSpec);
	}
}
