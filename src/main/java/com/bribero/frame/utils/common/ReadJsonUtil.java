/*
 * Loads assets/city.json as UTF-8 text in one read sized by available(); on any exception it
 * prints the trace and returns the initial string.
 */
package com.bribero.frame.utils.common;

import android.content.Context;

import java.io.InputStream;

public class ReadJsonUtil {

	/**
	 * 读取城市数据的json文件
	 */
	public static String readCityJson(Context context){
		String jsonStr = "";
		try {
			InputStream is = context.getResources().getAssets().open("city.json");
			int size = is.available();
			byte[] buffer = new byte[size];
			is.read(buffer);
			jsonStr = new String(buffer,"UTF-8");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return jsonStr;
	}
}
