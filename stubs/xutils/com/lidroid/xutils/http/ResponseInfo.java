// Stand-in for com.lidroid.xutils.http.ResponseInfo of the outside library xUtils
// (not served by any registry), written from the project's callers.
package com.lidroid.xutils.http;

/**
 * The reply of a request; result is the body.
 */
public class ResponseInfo<T> {

	/**
	 * Holds no status code or headers.
	 */
	public final T result;

	public ResponseInfo(T result) {
		this.result = result;
	}
}
