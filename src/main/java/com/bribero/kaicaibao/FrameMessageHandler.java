/*
 * Lets BaseHandler process each message first, then logs the message's string form under the tag
 * "aaa" as a network response result.
 */
package com.bribero.kaicaibao;

import android.os.Message;
import android.util.Log;

import com.bribero.frame.baseHandler.BaseHandler;

class FrameMessageHandler extends BaseHandler {
    final FrameActivity activity;

    FrameMessageHandler(FrameActivity frameActivity) {
        this.activity = frameActivity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        Log.i("aaa", "网络响应结果" + msg.toString());
    }
}
