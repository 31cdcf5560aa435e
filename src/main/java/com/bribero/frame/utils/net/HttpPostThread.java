/*
 * Runs one form-encoded POST and reports through the handler the same way as the GET thread. The
 * body is built once in the constructor from the JSON params, so later changes to params do not
 * reach the request. run writes the body and reads a 200 response into a string, or maps 404, 500
 * and above, and exceptions to NetConstants codes. Offline, it falls back to the cached text for
 * the key.
 */
package com.bribero.frame.utils.net;

import android.content.Context;
import android.net.Uri;
import android.os.Message;
import android.util.Log;

import com.bribero.frame.baseHandler.BaseHandler;
import com.bribero.frame.model.NetConstants;
import com.bribero.frame.utils.local.SaveToLocal;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *	执行http post请求线程
 */

public class HttpPostThread implements Runnable {
	private String url;
	private JSONObject params;
	private Context context;
	private BaseHandler handler;
	private int requestId ;
	private SaveToLocal saveToLocal ; //存储本地类
	private String cacheKey ;  //缓存
	private String body = "";
	private IsNet isNet ;  //是否联网
	
	public HttpPostThread(String url, JSONObject params, String cacheKey, Context context , BaseHandler handler, int requestId) {
		super();
		this.url = url;
		this.params = params;
		this.context = context;
		this.handler = handler;
		this.cacheKey = cacheKey ;
		isNet = new IsNet(context);
		this.requestId = requestId ;
		saveToLocal = new SaveToLocal(context);
		// Builds a form body in params.keys() order. {"id":3,"name":"a"} gives "&id=3&name=a", and
		// removing the leading "&" leaves "id=3&name=a". Keys go in as they are; values are
		// URL-encoded, so "a&b" is sent as "a%26b".
		StringBuilder sb = new StringBuilder(); 
		Iterator it = params.keys();
        while (it.hasNext()) {
            String key = it.next().toString();
            try {
				sb.append("&" + key + "=" + Uri.encode(params.getString(key))); 
			} catch (JSONException e) {
				e.printStackTrace();
			}
        }
        // body is set only when at least one pair was appended. An empty params object leaves it
        // empty.
        if (sb.length()>1) {
        	//得到拼接字符串参数
        	body = sb.delete(0, 1).toString();
			// Logged after the leading "&" is removed, so the body "id=3&name=a" logs a length of
			// 11.
			Log.i("aaa","sb长度"+sb.length());
			Log.i("aaa","参数"+params.names());
		}
	}
	
	@Override
	public void run() {
		Message msg = handler.obtainMessage();
		if (isNet.isNetworkAvailable()) {
			try {
				URL requestUrl = new URL(url);
				HttpURLConnection conn = (HttpURLConnection) requestUrl.openConnection();
				// 读取超时，服务器响应超时
				conn.setReadTimeout(60000);
				// 连接超时
				conn.setConnectTimeout(60000);
				//设置请求方式
				conn.setRequestMethod("POST");
				//设置接收数据
				conn.setDoInput(true);
				//设置输出，用于传递参数
				conn.setDoOutput(true);
				//获取输出流,将参数传递
				OutputStream os = conn.getOutputStream();
				//设置参数
				os.write(body.getBytes());
				//刷新
				os.flush();
				//关闭
				os.close();
				
				// The body is fully written and its stream closed before getResponseCode, which
				// completes the exchange. As in the GET thread, codes outside 200, 404 and 500 or
				// above leave what at 0.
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
				msg.what = NetConstants.invalidCode;
			}finally {
				// Sent exactly once on the online path, whether the response was read, mapped to
				// an error code or cut short by an exception.
				this.handler.sendMessage(msg);
			}
		}else {
			msg.what = NetConstants.invalidCode;
			this.handler.sendMessage(msg);
			// The invalidCode message goes out first, so the handler learns the network is down
			// even when cached text follows in a second message with what 200.
			String result = saveToLocal.read(cacheKey);
			if (!result.equals("-1")) {
				msg = this.handler.obtainMessage();
				msg.obj = result ;
				msg.what = 200 ;
				this.handler.sendMessage(msg);
			}
		}
	}
}
