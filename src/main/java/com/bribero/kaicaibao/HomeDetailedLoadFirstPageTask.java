package com.bribero.kaicaibao;

import com.bribero.frame.model.HttpModel;
import com.bribero.frame.utils.common.CommonUtil;
import com.lidroid.xutils.http.RequestParams;

/**
 * Restarts at page 1 using the current recordType filter.
 */
class HomeDetailedLoadFirstPageTask implements Runnable {
    final HomeDetailedRefreshListener workerActivity;

    HomeDetailedLoadFirstPageTask(HomeDetailedRefreshListener homeDetailedRefreshListener) {
        this.workerActivity = homeDetailedRefreshListener;
    }

    @Override
    public void run() {
        this.workerActivity.activity.page = 1;
        RequestParams params = new RequestParams();
        params.addBodyParameter("page", new StringBuilder(String.valueOf(this.workerActivity.activity.page)).toString());
        params.addBodyParameter("pageShow", "20");
        if (this.workerActivity.activity.recordType == -1) {
            params.addBodyParameter("recordType", "");
        } else {
            params.addBodyParameter("recordType", new StringBuilder(String.valueOf(this.workerActivity.activity.recordType)).toString());
        }
        // Uses an untagged post, unlike pull-up pages.
        this.workerActivity.activity.httpPost.post(HttpModel.detailedUrl, params, this.workerActivity.activity);
        // Sets CommonUtil.responded as soon as the post is started, not when the reply arrives.
        CommonUtil.responded = true;
    }
}
