/*
 * Picker callback for the bank list: stores the picked text as the activity's selectedBank and
 * shows it in bankSelectText.
 */
package com.bribero.kaicaibao;

import com.bribero.frame.view.PickerView;

class ValuePickListener implements PickerView.onSelectListener {

	final IdEntityBindBankActivity activity;

	ValuePickListener(IdEntityBindBankActivity bindBankActivity) {
		activity = bindBankActivity;
	}

	@Override
	public void onSelect(String text) {
		activity.selectedBank = text;
		activity.bankSelectText.setText(text);
	}
}
