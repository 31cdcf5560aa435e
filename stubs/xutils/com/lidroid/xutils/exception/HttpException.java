// Stand-in for com.lidroid.xutils.exception.HttpException of the outside library xUtils
// (not served by any registry), written from the project's callers.
package com.lidroid.xutils.exception;

/**
 * A failed request: an IO error, or a reply whose status is not 2xx.
 */
public class HttpException extends Exception {

	/**
	 * No exception code, unlike the real class.
	 */
	public HttpException(String message, Throwable cause) {
		super(message, cause);
	}
}
