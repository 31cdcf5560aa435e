/*
 * Watches the card-number field of IdEntityBindBankActivity and hides the soft keyboard once the
 * text has six or more characters, using codeEdit's window token. The before and after callbacks
 * do nothing.
 */
package com.bribero.kaicaibao;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.inputmethod.InputMethodManager;

class CardNumberWatcher implements TextWatcher {
	final IdEntityBindBankActivity activity;

	CardNumberWatcher(IdEntityBindBankActivity idEntityBindBankActivity) {
		this.activity = idEntityBindBankActivity;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// This check runs on every change, so each further keystroke or deletion that leaves at
		// least six characters hides the keyboard again.
		if(s.length()>=6){ 
		// 隐藏软键盘
		InputMethodManager imm = (InputMethodManager) activity
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(activity.codeEdit.getWindowToken(), 0);
		} 
	}

	@Override
	public void afterTextChanged(Editable s) {
	}
}
