/*
 * Reloads the first page of the investment list. It sets activity.page to 1, rebuilds the page,
 * pageShow and status parameters used by a pull-up, posts them untagged to myInvestmentUrl, then
 * sets CommonUtil.responded to true.
 */
package com.bribero.kaicaibao;

import com.bribero.frame.model.HttpModel;
import com.bribero.frame.utils.common.CommonUtil;
import com.lidroid.xutils.http.RequestParams;

class MyInvestResetRunnable implements Runnable {
    final MyInvestRefreshListener owner;

    MyInvestResetRunnable(MyInvestRefreshListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.activity.page = 1;
        RequestParams params = new RequestParams();
        params.addBodyParameter("page", owner.activity.page + "");
        params.addBodyParameter("pageShow", "10");
        // -1 maps to status "1", as in MyInvestRefreshListener.
        if (owner.activity.statusFilter == -1) {
            //筛选状态
            params.addBodyParameter("status", "1");
        } else {
            params.addBodyParameter("status", owner.activity.statusFilter + "");
        }
        owner.activity.httpPost.post(HttpModel.myInvestmentUrl, params, owner.activity);
        CommonUtil.responded = true;
    }
}
