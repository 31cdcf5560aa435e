package com.bribero.kaicaibao;

import android.os.Handler;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.bribero.frame.model.HttpModel;
import com.lidroid.xutils.http.RequestParams;

/**
 * A pull-down reloads page 1 after a 300 ms delay. A pull-up requests the next 20 records until
 * pageCounter is passed.
 */
class HomeDetailedRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
    final HomeDetailedActivity activity;

    HomeDetailedRefreshListener(HomeDetailedActivity homeDetailedActivity) {
        this.activity = homeDetailedActivity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        new Handler().postDelayed(new HomeDetailedLoadFirstPageTask(this), 300);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // page is incremented before the check and is not rolled back when no request is sent.
        this.activity.page++;
        // 20 records per page; falls back to a single page when the total is missing or malformed
        try {
            // For example, a totalNum of "45" gives (45 + 19) / 20 = 3 pages, and "40" gives 2.
            this.activity.pageCounter = (Integer.parseInt(this.activity.response.getTotalNum()) + 19) / 20;
        } catch (Exception e) {
            this.activity.pageCounter = 1;
        }
        if (this.activity.page <= this.activity.pageCounter) {
            RequestParams params = new RequestParams();
            params.addBodyParameter("page", String.valueOf(this.activity.page));
            params.addBodyParameter("pageShow", "20");
            // A recordType of -1 means no filter and is sent as an empty string.
            if (this.activity.recordType == -1) {
                params.addBodyParameter("recordType", "");
            } else {
                params.addBodyParameter("recordType", String.valueOf(this.activity.recordType));
            }
            // The "page" tag separates next-page responses from the untagged first-page post.
            this.activity.httpPost.postWithTag(HttpModel.detailedUrl, params, this.activity, "page");
            return;
        }
        // Past the last page, the no-more-data task runs on the list's UI thread.
        this.activity.listView.post(new HomeDetailedNoMoreDataTask(this));
    }
}
