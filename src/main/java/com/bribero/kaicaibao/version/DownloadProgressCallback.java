/*
 * Receives download progress; DownloadRunnable passes the percent as an Integer.
 */
package com.bribero.kaicaibao.version;

public interface DownloadProgressCallback {

	public void onProgress(Object progress);
}
