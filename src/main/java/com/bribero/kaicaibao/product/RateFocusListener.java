/*
 * Swaps the rate field's hint by focus state: blank while the user edits, and 0 again after
 * leaving if nothing was typed.
 */
package com.bribero.kaicaibao.product;

import android.view.View;

//EditText焦点监听
class RateFocusListener implements android.view.View.OnFocusChangeListener
{
	final MortgageCarProductActivity activity;

	RateFocusListener(MortgageCarProductActivity activity)
    {
		//年化利率
        this.activity = activity;
    }

	@Override
	public void onFocusChange(View view, boolean hasFocus)
	{
		
		if(hasFocus)
		{
			this.activity.rateEdit.setHint("");
			return;
		}
		
		//利率输入为空时提示0
		if("".equals(this.activity.rateInput))
		{
			// Reached only on focus loss when rateInput, the string RateTextWatcher stores on each
			// edit, is empty.
			this.activity.rateEdit.setHint("0");
			return;
		} else
		{
			return;
		}
	}

}
