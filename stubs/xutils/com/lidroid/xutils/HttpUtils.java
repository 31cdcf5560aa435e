// Stand-in for com.lidroid.xutils.HttpUtils of the outside library xUtils
// (not served by any registry), written from the project's callers.
package com.lidroid.xutils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.file.Files;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import android.os.Handler;
import android.os.Looper;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

/**
 * Sends a request on a background thread and calls back on the main thread.
 */
public class HttpUtils {

	/** Requests sent whose callback is not yet posted to the main thread (tests wait on it). */
	public static final AtomicInteger pending = new AtomicInteger();

	private static final String BOUNDARY = "----xUtilsFormBoundary";

	private final int timeout;

	public HttpUtils(int timeoutMs) {
		this.timeout = timeoutMs;
	}

	/** Replies are not cached here, so the expiry has nothing to act on. */
	public void configCurrentHttpCacheExpiry(long expiryMs) {
	}

	/**
	 * Returns nothing and starts a new thread for each call, whereas the real send returns an
	 * HttpHandler that can cancel the request and runs it on a shared thread pool.
	 */
	public void send(final HttpRequest.HttpMethod method, final String url,
			final RequestParams params, final RequestCallBack<String> callBack) {
		final Handler handler = new Handler(Looper.getMainLooper());
		pending.incrementAndGet();
		new Thread(new Runnable() {
			public void run() {
				try {
					final String body = request(method, url, params);
					handler.post(new Runnable() {
						public void run() {
							callBack.onSuccess(new ResponseInfo<String>(body));
						}
					});
				} catch (final Exception e) {
					handler.post(new Runnable() {
						public void run() {
							callBack.onFailure(new HttpException(e.getMessage(), e), e.getMessage());
						}
					});
				} finally {
					pending.decrementAndGet();
				}
			}
		}).start();
	}

	private String request(HttpRequest.HttpMethod method, String url, RequestParams params)
			throws Exception {
		// Null params throw here, unlike the real library, which sends a request without
		// parameters.
		boolean multipart = !params.getFileParams().isEmpty();
		String form = formEncode(params);
		if (method == HttpRequest.HttpMethod.GET && form.length() > 0) {
			url += (url.contains("?") ? "&" : "?") + form;
		}
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		conn.setConnectTimeout(timeout);
		conn.setReadTimeout(timeout);
		conn.setRequestMethod(method.name());
		for (String[] header : params.getHeaders()) {
			conn.addRequestProperty(header[0], header[1]);
		}
		if (method != HttpRequest.HttpMethod.GET) {
			conn.setDoOutput(true);
			conn.setRequestProperty("Content-Type", multipart
					? "multipart/form-data; boundary=" + BOUNDARY
					: "application/x-www-form-urlencoded; charset=UTF-8");
			OutputStream out = conn.getOutputStream();
			if (multipart) {
				writeMultipart(out, params);
			} else {
				out.write(form.getBytes("UTF-8"));
			}
			out.close();
		}
		int code = conn.getResponseCode();
		// Unlike the real HttpException, the status code is not kept on its own: it only leads the
		// message, as in "404 Not Found".
		if (code < 200 || code > 299) {
			conn.disconnect();
			throw new java.io.IOException(code + " " + conn.getResponseMessage());
		}
		InputStream in = conn.getInputStream();
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		for (int n; (n = in.read(buffer)) != -1;) {
			bytes.write(buffer, 0, n);
		}
		in.close();
		conn.disconnect();
		return bytes.toString("UTF-8");
	}

	private static String formEncode(RequestParams params) throws Exception {
		StringBuilder sb = new StringBuilder();
		for (String[] param : params.getBodyParams()) {
			if (sb.length() > 0) {
				sb.append('&');
			}
			sb.append(URLEncoder.encode(param[0], "UTF-8")).append('=')
					.append(param[1] == null ? "" : URLEncoder.encode(param[1], "UTF-8"));
		}
		return sb.toString();
	}

	private static void writeMultipart(OutputStream out, RequestParams params) throws Exception {
		for (String[] param : params.getBodyParams()) {
			out.write(("--" + BOUNDARY + "\r\nContent-Disposition: form-data; name=\"" + param[0]
					+ "\"\r\nContent-Type: text/plain; charset=UTF-8\r\n\r\n"
					+ (param[1] == null ? "" : param[1]) + "\r\n").getBytes("UTF-8"));
		}
		for (Map.Entry<String, File> file : params.getFileParams().entrySet()) {
			out.write(("--" + BOUNDARY + "\r\nContent-Disposition: form-data; name=\"" + file.getKey()
					+ "\"; filename=\"" + file.getValue().getName()
					+ "\"\r\nContent-Type: application/octet-stream\r\n\r\n").getBytes("UTF-8"));
			Files.copy(file.getValue().toPath(), out);
			out.write("\r\n".getBytes("UTF-8"));
		}
		out.write(("--" + BOUNDARY + "--\r\n").getBytes("UTF-8"));
	}
}
