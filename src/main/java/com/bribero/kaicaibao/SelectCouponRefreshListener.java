/*
 * Pages the coupon picker on SelectCouponActivity, 10 rows at a time, and every request carries
 * the activity's couponType and money. A pull-down resets page to 1 and posts the first page
 * untagged at once, with no delay. A pull-up advances page and recomputes pageCounter from
 * couponsData, then either asks for that page or posts SelectCouponNoMoreRunnable to the list.
 */
package com.bribero.kaicaibao;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.bribero.frame.model.HttpModel;
import com.lidroid.xutils.http.RequestParams;

class SelectCouponRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
    final SelectCouponActivity activity;

    SelectCouponRefreshListener(SelectCouponActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Resetting page here makes later pull-ups count on from 1.
        activity.page = 1;
        RequestParams params = new RequestParams();
        params.addBodyParameter("page", activity.page + "");
        params.addBodyParameter("pageShow", "10");
        params.addBodyParameter("couponType", activity.couponType);
        params.addBodyParameter("money", activity.money);
        activity.httpPost.post(HttpModel.selectCouponUrl, params, activity);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // The page is incremented before the check. With 25 rows, two pulls ask for pages 2 and 3,
        // and the next finds 4 > 3 and posts the no-more runnable instead.
        activity.page++;
        try {
            int total = Integer.parseInt(activity.couponsData.getTotalNum());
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
            params.addBodyParameter("couponType", activity.couponType);
            params.addBodyParameter("money", activity.money);
            // Later pages go to selectCouponUrl, tagged "page", and are appended.
            activity.httpPost.postWithTag(HttpModel.selectCouponUrl, params, activity, "page");
        } else {
            activity.listView.post(new SelectCouponNoMoreRunnable(this));
        }
    }
}
