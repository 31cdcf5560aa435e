/*
 * Copies every edit of the principal field into the activity's principalInput string and triggers
 * a recalculation, so the result follows each keystroke.
 */
package com.bribero.kaicaibao.product;

import android.text.Editable;
import android.text.TextWatcher;

//监听本金输入
//TextWatcher的作用是，用于监听文本修改前后的变化，可以添加到TextView中
class PrincipalTextWatcher implements TextWatcher
{

	final MortgageCarProductActivity activity;

	PrincipalTextWatcher(MortgageCarProductActivity activity)
    {
		//投资本金（多少钱）
        this.activity = activity;
    }

	public void afterTextChanged(Editable editable)
	{
		
		
	}

	public void beforeTextChanged(CharSequence text, int start, int count, int after)
	{
		//text为这次改变前的字符串
		
	}
	
	//在字符串改变时调用此方法
	public void onTextChanged(CharSequence text, int start, int before, int count)
	{
		//this.activity.principalInput为String类型
		this.activity.principalInput = text.toString();
		// Called after the string is stored so calculate() sees the new text. It runs on every
		// change, even one that leaves the field empty.
		this.activity.calculate();
	}


	
	
}
