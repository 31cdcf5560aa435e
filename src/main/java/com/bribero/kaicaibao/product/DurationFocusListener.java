/*
 * Swaps the duration field's hint by focus state: blank while the user edits, and 0 again after
 * leaving if nothing was typed.
 */
package com.bribero.kaicaibao.product;

import android.view.View;

//EditText焦点监听
class DurationFocusListener implements android.view.View.OnFocusChangeListener
{
	final MortgageCarProductActivity activity;

	DurationFocusListener(MortgageCarProductActivity activity)
    {
		//投资期限
        this.activity = activity;
    }

	@Override
	public void onFocusChange(View view, boolean hasFocus)
	{
		
		
		if(hasFocus)
		{
			this.activity.durationEdit.setHint("");
			return;
		}
		
		//投资期限输入为空时提示0
		if("".equals(this.activity.durationInput))
		{
			// Reached only on focus loss when durationInput is empty. That is the string
			// DurationTextWatcher stores on each edit, so the widget itself is never read; a null
			// value also skips this.
			this.activity.durationEdit.setHint("0");
			return;
		} else
		{
			return;
		}
	}

	
}
