/*
 * Handler base class that turns three NetConstants network error codes into short toasts on the
 * application context. Any other message.what shows nothing here, so subclasses can call super
 * first and then handle their own codes.
 */
package com.bribero.frame.baseHandler;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.bribero.frame.MyApplication;
import com.bribero.frame.model.NetConstants;

public class BaseHandler extends Handler{
	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		if (msg.what == NetConstants.notFoundCode)
		{
			Toast.makeText(MyApplication.context,"网络地址错误",
					Toast.LENGTH_SHORT).show();
		}
		else if (msg.what == NetConstants.serverErrorCode)
		{
			Toast.makeText(MyApplication.context,"服务器消失啦",
					Toast.LENGTH_SHORT).show();
		}
		else if (msg.what == NetConstants.invalidCode)
		{
			Toast.makeText(MyApplication.context,"联结断开",
					Toast.LENGTH_SHORT).show();
		}

	}
}
