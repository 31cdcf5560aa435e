package com.bribero.kaicaibao;

import android.widget.Toast;

/**
 * Posted when page passes the page count. It calls onRefreshComplete() on the list and shows a short toast.
 */
class SelectCouponNoMoreRunnable implements Runnable {
    final SelectCouponRefreshListener owner;

    SelectCouponNoMoreRunnable(SelectCouponRefreshListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        this.owner.activity.listView.onRefreshComplete();
        Toast.makeText(this.owner.activity, "没有更多数据了", Toast.LENGTH_SHORT).show();
    }
}
