package com.bribero.kaicaibao;

import android.widget.Toast;

/**
 * Posted when tab 0 has no further page. It calls onRefreshComplete() on the list, then shows a short toast
 * (duration 0).
 */
class InviteAwardNoMoreRunnable implements Runnable {
    final InviteAwardRefreshListener owner;

    InviteAwardNoMoreRunnable(InviteAwardRefreshListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        this.owner.activity.listView.onRefreshComplete();
        Toast.makeText(this.owner.activity, "没有更多数据了", Toast.LENGTH_SHORT).show();
    }
}
