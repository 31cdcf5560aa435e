/*
 * Builds the product screen once the root layout has been measured. It sizes the header and footer
 * views to one screen each, stacks them in the mysv scroll group and hides the root layout. It
 * then runs the activity's view, layout and calculator setup, leaves both buy buttons disabled and
 * prepares a two-decimal formatter.
 */
package com.bribero.kaicaibao.product;

import android.view.View;
import android.widget.LinearLayout;

import com.example.kaicaibao2.R;

import java.text.DecimalFormat;

//首先记录布局尺寸，然后添加两个产品界面布局，将根布局隐藏，
//然后初始化相关控件和监听，然后按钮设置为不可点击，然后创建用于格式化数据的DecimalFormat
class ProductLayoutInitializer implements Runnable
{

	final MortgageCarProductActivity activity;

	ProductLayoutInitializer(MortgageCarProductActivity activity)
    {
        this.activity = activity;
    }

	public void run()
	{
		//记录宽高
		activity.displayWidth = activity.displayMetrics.widthPixels;
		// getHeight is 0 before layout, so this must run only after the root layout has been
		// measured.
		activity.displayHeight = activity.rootLayout.getHeight();  //根布局的高度
		
	    //将两个界面添加到mysv
		android.widget.LinearLayout.LayoutParams layoutparams = new android.widget.LinearLayout.LayoutParams(activity.displayWidth, activity.displayHeight);
		activity.headerView.setLayoutParams(layoutparams);
		activity.footerView.setLayoutParams(layoutparams);
		activity.productScrollView = (MyProductScrollViewGroup)activity.findViewById(R.id.mysv);
		activity.productScrollView.addView(activity.headerView);
		activity.productScrollView.addView(activity.footerView);
		
		//隐藏布局
		activity.rootLayout.setVisibility(View.GONE);
		activity.initViews();
		activity.addGlobalLayoutListener();
		activity.addCalculatorListeners();
		activity.buyButton.setEnabled(false);
		activity.buyDetailsButton.setEnabled(false);
		activity.decimalFormat = new DecimalFormat("0.00");
	}
}
