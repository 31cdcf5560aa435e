// Stand-in for com.lidroid.xutils.http.callback.RequestCallBack of the outside library xUtils
// (not served by any registry), written from the project's callers.
package com.lidroid.xutils.http.callback;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

/**
 * Called on the main thread when a request ends.
 */
public abstract class RequestCallBack<T> {

	/**
	 * The real class also has onStart, onLoading and onCancelled.
	 */
	public abstract void onSuccess(ResponseInfo<T> responseInfo);

	public abstract void onFailure(HttpException error, String msg);
}
