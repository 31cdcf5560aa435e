package com.bribero.kaicaibao;

import android.widget.Toast;

/**
 * Posted when tab 1 has no further page. It calls onRefreshComplete() on the list, then shows a short toast
 * (duration 0).
 */
class InviteFriendNoMoreRunnable implements Runnable {
    final InviteAwardRefreshListener owner;

    InviteFriendNoMoreRunnable(InviteAwardRefreshListener parent) {
        owner = parent;
    }

    @Override
    public void run() {
        owner.activity.listView.onRefreshComplete();
        Toast.makeText(owner.activity, "没有更多数据了", Toast.LENGTH_SHORT).show();
    }
}
