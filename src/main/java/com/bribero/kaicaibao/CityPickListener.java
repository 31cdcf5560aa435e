package com.bribero.kaicaibao;

import com.bribero.frame.view.PickerView;

class CityPickListener implements PickerView.onSelectListener {

	final IdEntityBindBankActivity activity;

	CityPickListener(IdEntityBindBankActivity bindBankActivity) {
		activity = bindBankActivity;
	}

	/**
	 * There is no break, so with duplicate names the last match wins. With no match, provinceIndex keeps
	 * its old value and the previous province's areas are shown.
	 */
	@Override
	public void onSelect(final String text) {
		// 遍历省份下标
		for (int i = 0; i < activity.cityAreaData.getData().size(); i++) {
			// 匹配下标
			if (activity.cityAreaData.getData().get(i).getName().equals(text)) {
				// 获取下标
				activity.provinceIndex = i;
				activity.cityText
						.setText(new StringBuilder().append(text).append(" - ")
								.toString());
				activity.province = text;
			}
		}
		// 设置所选省份的区域数据
		activity.branchAreaPicker.setData(activity.cityAreaData.getData().get(
				activity.provinceIndex).getArea());
	}
}
