/*
 * Each run toggles the activity's soft keyboard, showing it if hidden and hiding it if shown; it
 * does nothing when the input method manager reports it is inactive.
 */
package com.bribero.kaicaibao.product;

import android.view.inputmethod.InputMethodManager;

class ProductKeyboardToggleRunnable implements Runnable
{

	final MortgageCarProductActivity activity;

	ProductKeyboardToggleRunnable(MortgageCarProductActivity activity)
    {
        this.activity = activity;
    }

	public void run()
	{
		//PURPOSE: Get the InputMethodManager service:
		InputMethodManager imm = (InputMethodManager)activity.getSystemService("input_method");
		//输入法是否处于激活状态
		if(imm.isActive())
			//切换软keyboard打开或者关闭。
			imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
		
	}
}
