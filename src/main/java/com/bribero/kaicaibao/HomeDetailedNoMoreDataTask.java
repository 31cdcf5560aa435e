/*
 * Ends the list's refresh state and shows a short toast saying there is no more data.
 * HomeDetailedRefreshListener posts this task once the next page would pass pageCounter.
 */
package com.bribero.kaicaibao;

import android.widget.Toast;

class HomeDetailedNoMoreDataTask implements Runnable {
    final HomeDetailedRefreshListener owner;

    HomeDetailedNoMoreDataTask(HomeDetailedRefreshListener homeDetailedRefreshListener) {
        this.owner = homeDetailedRefreshListener;
    }

    @Override
    public void run() {
        // Runs via listView.post on the UI thread.
        this.owner.activity.listView.onRefreshComplete();
        Toast.makeText(this.owner.activity, "没有更多数据了", Toast.LENGTH_SHORT).show();
    }
}
