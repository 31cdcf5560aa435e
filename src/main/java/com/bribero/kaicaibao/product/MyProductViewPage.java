/*
 * Plain ViewPager subclass whose constructors only pass through, so it behaves like ViewPager.
 */
package com.bribero.kaicaibao.product;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * 产品详情页（第二屏）的ViewPager
 */
public class MyProductViewPage extends ViewPager {

	public MyProductViewPage(Context context, AttributeSet attrs) {
		super(context, attrs);

	}

	public MyProductViewPage(Context context) {
		super(context);

	}

}
