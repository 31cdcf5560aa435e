/*
 * Copies every edit of the duration field into the activity's durationInput string and has the
 * activity recalculate at once.
 */
package com.bribero.kaicaibao.product;

import android.text.Editable;
import android.text.TextWatcher;

//监听投资期限输入
class DurationTextWatcher implements TextWatcher
{
	final MortgageCarProductActivity activity;

	DurationTextWatcher(MortgageCarProductActivity activity)
    {
		//投资期限
        this.activity = activity;
    }

	public void afterTextChanged(Editable editable)
	{
		
	}

	public void beforeTextChanged(CharSequence text, int start, int count, int after)
	{
		
	}

	public void onTextChanged(CharSequence text, int start, int before, int count)
	{
		//this.activity.durationInput为String类型
		this.activity.durationInput = text.toString();
		// Called after the string is stored so calculate() reads the new value. It fires on every
		// change, including one that empties the field.
		this.activity.calculate();
	}

	

	
}
