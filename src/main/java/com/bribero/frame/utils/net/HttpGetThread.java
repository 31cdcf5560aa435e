/*
 * Runs one GET and reports the outcome through the handler. With a network it sends one message
 * carrying either the body with what 200 or an error code. Offline it first sends invalidCode and
 * then, if SaveToLocal has text for the cache key, sends a second message with that text and what
 * 200.
 */
package com.bribero.frame.utils.net;

import android.content.Context;
import android.os.Message;

import com.bribero.frame.baseHandler.BaseHandler;
import com.bribero.frame.model.NetConstants;
import com.bribero.frame.utils.local.SaveToLocal;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

/**
 *	执行http get请求线程
 */

public class HttpGetThread implements Runnable {
	private String url;
	private Context context;
	private BaseHandler handler;
	private SaveToLocal saveToLocal ; //存储本地类
	private String cacheKey ;  //缓存
	private IsNet isNet ;  //是否联网
	
	public HttpGetThread(String url, String cacheKey, Context context , BaseHandler handler) {
		super();
		this.url = url;
		this.context = context;
		this.handler = handler;
		this.cacheKey = cacheKey ;
		isNet = new IsNet(context);
		saveToLocal = new SaveToLocal(context);
	}

	@Override
	public void run() {
		// Obtained before the network check so that the online path, whether it succeeds or
		// throws, sends exactly this one message from finally.
		Message msg = handler.obtainMessage();
		if (isNet.isNetworkAvailable()) {
			try {
				URL requestUrl = new URL(url);
				HttpURLConnection conn = (HttpURLConnection) requestUrl.openConnection();
				// 读取超时，服务器响应超时
				conn.setReadTimeout(60000);
				// 连接超时
				conn.setConnectTimeout(60000);
				//设置接收数据
				conn.setDoInput(true);
				//设置请求方式
				conn.setRequestMethod("GET");
				// Codes other than 200, 404 and 500 or above, such as 302 or 401, leave what at
				// its default 0 and obj null.
				if (conn.getResponseCode() == 200) {
					InputStream	is = conn.getInputStream();
					InputStreamReader isr = new InputStreamReader(is);
					BufferedReader br = new BufferedReader(isr);
					// 临时变量
					String temp = null;
					// 需要全部返回的json字符串结果
					StringBuffer result = new StringBuffer();
					while ((temp = br.readLine()) != null) {
						result.append(temp);
					}
					// 关闭资源
					br.close();
					isr.close();
					is.close();
					//json字符串
					msg.obj = result.toString();
					msg.what = 200 ;
				}else if (conn.getResponseCode() == 404) {
					msg.what = NetConstants.notFoundCode;
				}else if (conn.getResponseCode() >= 500) {
					msg.what = NetConstants.serverErrorCode;
				}
			} catch (MalformedURLException e) {
				msg.what = NetConstants.notFoundCode;
			} catch (IOException e) {
				// Read or connect timeouts after 60 s and other I/O failures land here and are
				// reported as invalidCode.
				msg.what = NetConstants.invalidCode;
			}finally {
				handler.sendMessage(msg);
			}
		}else {
			msg.what = NetConstants.invalidCode;
			handler.sendMessage(msg);
			String result = saveToLocal.read(cacheKey);
			if (!result.equals("-1")) {
				// A Message that has been sent cannot be sent again, so the cached result goes in
				// a freshly obtained one.
				msg = handler.obtainMessage();
				msg.obj = result ;
				msg.what = 200 ;
				handler.sendMessage(msg);
			}
		}
	}
}
