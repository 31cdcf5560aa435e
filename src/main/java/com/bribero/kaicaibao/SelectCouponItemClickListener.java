/*
 * Toggles a coupon's selection in the adapter when its row is tapped.
 */
package com.bribero.kaicaibao;

import android.view.View;
import android.widget.AdapterView;

class SelectCouponItemClickListener implements AdapterView.OnItemClickListener {
    final SelectCouponActivity activity;

    SelectCouponItemClickListener(SelectCouponActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position is shifted down by one, so the row at position 1 toggles adapter index 0.
        activity.adapter.toggleSelection(position - 1);
    }
}
