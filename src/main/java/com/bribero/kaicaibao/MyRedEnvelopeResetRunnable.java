/*
 * Reloads page 1 of the coupon list. It sets activity.page to 1, sends page, pageShow 10 and
 * couponType to hbCouponsUrl in an untagged post, then sets CommonUtil.responded to true.
 */
package com.bribero.kaicaibao;

import com.bribero.frame.model.HttpModel;
import com.bribero.frame.utils.common.CommonUtil;
import com.lidroid.xutils.http.RequestParams;

class MyRedEnvelopeResetRunnable implements Runnable {
    final MyRedEnvelopeRefreshListener owner;

    MyRedEnvelopeResetRunnable(MyRedEnvelopeRefreshListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.activity.page = 1;
        RequestParams params = new RequestParams();
        params.addBodyParameter("page", owner.activity.page + "");
        params.addBodyParameter("pageShow", "10");
        // This is the same mapping as the pull-up: an empty couponType becomes "xj", and any other
        // value is sent unchanged.
        if ("".equals(owner.activity.couponType)) {
            params.addBodyParameter("couponType", "xj");
        } else {
            params.addBodyParameter("couponType", owner.activity.couponType);
        }
        owner.activity.httpPost.post(HttpModel.hbCouponsUrl, params, owner.activity);
        CommonUtil.responded = true;
    }
}
