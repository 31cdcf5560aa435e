// Stand-in for com.lidroid.xutils.http.client.HttpRequest of the outside library xUtils
// (not served by any registry), written from the project's callers.
package com.lidroid.xutils.http.client;

public class HttpRequest {

	public enum HttpMethod {
		/**
		 * The real enum lists more methods.
		 */
		GET, POST
	}
}
