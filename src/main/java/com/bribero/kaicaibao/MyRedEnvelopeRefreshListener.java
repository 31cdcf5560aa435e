/*
 * Pages the coupon list on MyRedEnvelopeActivity, 10 rows at a time. A pull-down schedules
 * MyRedEnvelopeResetRunnable 300 ms later on the calling thread's Looper. A pull-up advances
 * activity.page and recomputes activity.pageCounter from couponData, then either posts the next
 * page to hbCouponsUrl tagged "page" or posts MyRedEnvelopeNoMoreRunnable.
 */
package com.bribero.kaicaibao;

import android.os.Handler;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.bribero.frame.model.HttpModel;
import com.lidroid.xutils.http.RequestParams;

class MyRedEnvelopeRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
    final MyRedEnvelopeActivity activity;

    MyRedEnvelopeRefreshListener(MyRedEnvelopeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        new Handler().postDelayed(new MyRedEnvelopeResetRunnable(this), 300);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // The page is incremented before the check. With 25 rows, two pulls ask for pages 2 and 3,
        // and the next one finds 4 > 3.
        activity.page++;
        try {
            int total = Integer.parseInt(activity.couponData.getTotalNum());
            // Page count is (total + 9) / 10, so 25 rows gives 3 pages and 20 rows 2. An
            // unparsable or missing total means one page.
            activity.pageCounter = (total + 9) / 10;
        } catch (Exception e) {
            activity.pageCounter = 1;
        }
        if (activity.page <= activity.pageCounter) {
            RequestParams params = new RequestParams();
            params.addBodyParameter("page", activity.page + "");
            params.addBodyParameter("pageShow", "10");
            // An empty couponType is sent as "xj". Because "".equals is used, a null couponType
            // skips this branch and goes through the else.
            if ("".equals(activity.couponType)) {
                params.addBodyParameter("couponType", "xj");
            } else {
                params.addBodyParameter("couponType", activity.couponType);
            }
            activity.httpPost.postWithTag(HttpModel.hbCouponsUrl, params, activity, "page");
        } else {
            activity.listView.post(new MyRedEnvelopeNoMoreRunnable(this));
        }
    }
}
