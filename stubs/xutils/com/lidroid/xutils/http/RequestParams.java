// Stand-in for com.lidroid.xutils.http.RequestParams of the outside library xUtils
// (not served by any registry), written from the project's callers.
package com.lidroid.xutils.http;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Headers and body parameters of one request; a File parameter makes the body multipart.
 */
public class RequestParams {

	/**
	 * There are no query-string parameters or charset here, which the real class also takes.
	 */
	private List<String[]> headers = new ArrayList<String[]>();
	private List<String[]> bodyParams = new ArrayList<String[]>();
	private Map<String, File> fileParams = new LinkedHashMap<String, File>();

	public void addHeader(String name, String value) {
		headers.add(new String[] { name, value });
	}

	public void addBodyParameter(String name, String value) {
		bodyParams.add(new String[] { name, value });
	}

	public void addBodyParameter(String name, File file) {
		fileParams.put(name, file);
	}

	public List<String[]> getHeaders() {
		return headers;
	}

	public List<String[]> getBodyParams() {
		return bodyParams;
	}

	public Map<String, File> getFileParams() {
		return fileParams;
	}
}
