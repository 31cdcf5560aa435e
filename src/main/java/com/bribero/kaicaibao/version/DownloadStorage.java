/*
 * Builds the download folder's path under external storage; the folder is not created here.
 */
package com.bribero.kaicaibao.version;

import android.os.Environment;

import java.io.File;

public class DownloadStorage {

	// 下载目录: SD卡下的 folderName
	public static File getDownloadDirectory() {
		return new File(Environment.getExternalStorageDirectory(), DownloadConstants.folderName);
	}
}
