package com.bribero.kaicaibao;

import android.widget.Toast;

class HomeDetailedNoMoreDataTask implements Runnable {
    final HomeDetailedRefreshListener workerActivity;

    HomeDetailedNoMoreDataTask(HomeDetailedRefreshListener homeDetailedRefreshListener) {
        this.workerActivity = homeDetailedRefreshListener;
    }

    @Override
    public void run() {
        // Runs via listView.post on the UI thread. A toast duration of 0 is LENGTH_SHORT.
        this.workerActivity.activity.listView.onRefreshComplete();
        Toast.makeText(this.workerActivity.activity, "没有更多数据了", 0).show();
    }
}
