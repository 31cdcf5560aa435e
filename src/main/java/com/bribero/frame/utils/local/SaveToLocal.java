/*
 * Stores one string per key as "<key>.txt" in the LocalFile cache directory and reads it back.
 * save overwrites any earlier file for the same key. read returns "-1" when the file cannot be
 * opened, which the HTTP threads treat as no cached data.
 */
package com.bribero.frame.utils.local;

import android.content.Context;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 *	
 *	存储到本地
 */

public class SaveToLocal {
	private LocalFile localFile;
	private Context context ;
	
	public SaveToLocal(Context context) {
		super();
		this.context = context;
		localFile = new LocalFile(context);
	}

	/**
	 * 存储
	 * @param key 存储标识符
	 * @param str 存储字符串
	 */
	public void save(String key, String str) {
		String filePath = localFile.getCachePath()+"/"+key+".txt";
		FileOutputStream fos = null;
		try {
			fos = new FileOutputStream(filePath);
			writeBytes(fos, str.getBytes());
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 获取存储的数据
	 * @param key 存储标识符
	 */
	public String read(String key) {
		String filePath = localFile.getCachePath()+"/"+key+".txt";
		// A file that cannot be opened yields "-1".
		String result = "-1";
		FileInputStream fis = null;
		InputStreamReader isr = null;
		BufferedReader bufReader = null;
		try {
			fis = new FileInputStream(filePath);
			isr = new InputStreamReader(fis);
			bufReader = new BufferedReader(isr);
			StringBuffer strBuf = new StringBuffer();
			while ((result = bufReader.readLine()) != null)
				strBuf.append(result);
			// Lines are joined without separators, so a file holding "a\nb" reads back as "ab",
			// and an empty file gives "".
			result = strBuf.toString();
			bufReader.close();
			isr.close();
			fis.close();
		} catch (FileNotFoundException e1) {
			e1.printStackTrace();
		} catch (IOException e) {
			// If reading fails partway, result still holds the last line read, or "-1" if none was
			// read.
			e.printStackTrace();
		}
		return result;
	}

	private void writeBytes(FileOutputStream os, byte[] buff) {
		try {
			// The stream is closed here after every write, so save must not use fos afterward.
			os.write(buff, 0, buff.length);
			os.flush();
			os.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
