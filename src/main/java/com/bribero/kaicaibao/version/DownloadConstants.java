package com.bribero.kaicaibao.version;

/**
 * Holds the download folder name, a timeout value and the APK file name.
 */
public class DownloadConstants {

	public static final String folderName = "donkey";
	public static final int timeoutSeconds = 1200;
	public static final String apkFileName = "donkey.apk";
}
