/*
 * Holds one request's settings and turns them into a runnable for the thread pool. HTTPGET gives
 * an HttpGetThread, HTTPPOST gives an HttpPostThread, and any other method yields null.
 */
package com.bribero.frame.utils.net;

import android.content.Context;

import com.bribero.frame.baseHandler.BaseHandler;
import com.bribero.frame.em.HttpEnum;
import com.bribero.frame.model.HttpModel;

import org.json.JSONObject;

/**
 *	
 *	Http工厂
 */

public class HttpFactory {
	private String url ;
	private JSONObject params;
	private Context context ;
	private BaseHandler handler ;
	private HttpEnum method ;
	private int requestId ;
	
	public HttpFactory(String url , JSONObject params,
			Context context ,BaseHandler handler,
 HttpEnum method, int requestId) {
		super();
		this.url = url;
		this.params = params;
		this.context = context;
		this.handler = handler;
		this.method = method;
		this.requestId = requestId;
	}

	public Runnable createRequest() {
		Runnable thread = null;
		if (method == HttpEnum.HTTPGET) {
			// The full address is HttpModel.baseUrl plus url, while the relative url alone is the
			// cache key, so url "user/info" reads cached text from "user/info.txt".
			thread = new HttpGetThread(
					HttpModel.baseUrl + url,// 网址
					url, // 存储key
					context ,  handler);
		}else if (method == HttpEnum.HTTPPOST) {
			thread = new HttpPostThread(
					HttpModel.baseUrl + url,// 网址
					params,
					url, // 存储key
					context ,
					handler, requestId);
		}
		return thread;
	}

}
