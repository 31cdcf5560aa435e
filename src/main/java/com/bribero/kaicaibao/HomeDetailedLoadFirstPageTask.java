/*
 * Reloads the detail list from the start. It resets the activity's page to 1 and posts page 1,
 * with 20 records and the record type, to the detail URL, with the activity receiving the
 * response. Unlike the pull-up request, this post carries no tag.
 */
package com.bribero.kaicaibao;

import com.bribero.frame.model.HttpModel;
import com.bribero.frame.utils.common.CommonUtil;
import com.lidroid.xutils.http.RequestParams;

class HomeDetailedLoadFirstPageTask implements Runnable {
    final HomeDetailedRefreshListener owner;

    HomeDetailedLoadFirstPageTask(HomeDetailedRefreshListener homeDetailedRefreshListener) {
        this.owner = homeDetailedRefreshListener;
    }

    @Override
    public void run() {
        this.owner.activity.page = 1;
        RequestParams params = new RequestParams();
        params.addBodyParameter("page", String.valueOf(this.owner.activity.page));
        params.addBodyParameter("pageShow", "20");
        // A recordType of -1 is sent as an empty string, and any other value is sent as its
        // decimal text.
        if (this.owner.activity.recordType == -1) {
            params.addBodyParameter("recordType", "");
        } else {
            params.addBodyParameter("recordType", String.valueOf(this.owner.activity.recordType));
        }
        this.owner.activity.httpPost.post(HttpModel.detailedUrl, params, this.owner.activity);
        CommonUtil.responded = true;
    }
}
