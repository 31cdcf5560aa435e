/*
 * Picker callback for the district list: shows the picked text in branchText and stores it as the
 * activity's city.
 */
package com.bribero.kaicaibao;

import com.bribero.frame.view.PickerView;

class DistrictPickListener implements PickerView.onSelectListener {

	final IdEntityBindBankActivity activity;

	DistrictPickListener(IdEntityBindBankActivity bindBankActivity) {
		activity = bindBankActivity;
	}

	@Override
	public void onSelect(String text) {
		activity.branchText.setText(text);
		activity.city = text;
	}
}
