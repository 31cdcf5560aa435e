/*
 * Swaps the principal field's hint by focus state: blank while the user edits, and 0 again after
 * leaving if nothing was typed.
 */
package com.bribero.kaicaibao.product;

import android.view.View;

//EditText焦点监听
class PrincipalFocusListener implements android.view.View.OnFocusChangeListener
{
	final MortgageCarProductActivity activity;

	PrincipalFocusListener(MortgageCarProductActivity activity)
    {
		//表示多少钱
        this.activity = activity;
    }

	@Override
	public void onFocusChange(View view, boolean hasFocus)
	{
		if(hasFocus)
		{
			this.activity.principalEdit.setHint("");
			return;
		}
		
		//本金输入为空时提示0
		if("".equals(this.activity.principalInput))
		{
			// Reached only on focus loss when principalInput is empty. That is the string
			// PrincipalTextWatcher stores on each edit; a null value also skips this.
			this.activity.principalEdit.setHint("0");
			return;
		} else
		{
			return;
		}
	}

}
