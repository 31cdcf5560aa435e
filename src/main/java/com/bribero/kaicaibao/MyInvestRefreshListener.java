/*
 * Drives pull-to-refresh for MyInvestActivity. A pull-down schedules MyInvestResetRunnable to
 * reload from page 1. A pull-up advances activity.page, recomputes activity.pageCounter from
 * investData, then either requests that page or posts MyInvestNoMoreRunnable to the list.
 */
package com.bribero.kaicaibao;

import android.os.Handler;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.bribero.frame.model.HttpModel;
import com.lidroid.xutils.http.RequestParams;

/**
 * Paging for the investment list, 10 rows per page, filtered by statusFilter.
 */
class MyInvestRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
    final MyInvestActivity activity;

    MyInvestRefreshListener(MyInvestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // new Handler() binds to the calling thread's Looper, so the reset runs on that thread 300
        // ms later.
        new Handler().postDelayed(new MyInvestResetRunnable(this), 300);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        activity.page++;
        try {
            // Page count is (total + 9) / 10, so 25 rows gives 3 pages and 20 rows 2. An
            // unparsable or missing total means one page.
            int total = Integer.parseInt(activity.investData.getTotalNum());
            activity.pageCounter = (total + 9) / 10;
        } catch (Exception e) {
            activity.pageCounter = 1;
        }
        if (activity.page <= activity.pageCounter) {
            RequestParams params = new RequestParams();
            params.addBodyParameter("page", activity.page + "");
            params.addBodyParameter("pageShow", "10");
            // A statusFilter of -1 is sent as status "1"; any other value is sent as its decimal
            // text, for example 3 as "3".
            if (activity.statusFilter == -1) {
                //筛选状态
                params.addBodyParameter("status", "1");
            } else {
                params.addBodyParameter("status", activity.statusFilter + "");
            }
            // The reset calls post without a tag, while this request uses postWithTag with the tag
            // "page".
            activity.httpPost.postWithTag(HttpModel.myInvestmentUrl, params, activity, "page");
        } else {
            activity.listView.post(new MyInvestNoMoreRunnable(this));
        }
    }
}
