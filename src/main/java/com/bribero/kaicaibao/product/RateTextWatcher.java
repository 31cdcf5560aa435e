/*
 * Copies every edit of the annual rate field into the activity's rateInput string and has the
 * activity recalculate at once.
 */
package com.bribero.kaicaibao.product;

import android.text.Editable;
import android.text.TextWatcher;

//监听利率输入
//TextWatcher的作用是，用于监听文本修改前后的变化，可以添加到TextView中
class RateTextWatcher implements TextWatcher
{
	final MortgageCarProductActivity activity;

	RateTextWatcher(MortgageCarProductActivity activity)
    {
		//利率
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
		//this.activity.rateInput为String类型
		this.activity.rateInput = text.toString();
		// Runs after the string is stored so calculate() uses the new rate. It fires on every
		// change, including deletions that empty the field.
		this.activity.calculate();
	}

	
}
