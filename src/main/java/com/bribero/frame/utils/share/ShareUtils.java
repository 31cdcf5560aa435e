/*
 * Wraps the private preference file "config". Each getter falls back to an empty string, 0 or
 * false when the key is missing, and each save commits synchronously before returning.
 */
package com.bribero.frame.utils.share;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences 存取工具
 */
public class ShareUtils {

	private SharedPreferences sp;

	public ShareUtils(Context context) {
		sp = context.getSharedPreferences("config", Context.MODE_PRIVATE);
	}

	public String getString(String key) {
		return sp.getString(key, "");
	}

	public int getInt(String key) {
		return sp.getInt(key, 0);
	}

	public boolean getBoolean(String key) {
		return sp.getBoolean(key, false);
	}

	// key, value, key, value ...
	public void saveString(String... keyValues) {
		SharedPreferences.Editor editor = sp.edit();
		// Reads arguments as key-value pairs; with an odd count the last key has no value and is
		// skipped, e.g. (a, 1, b) stores only a=1.
		for (int i = 0; i + 1 < keyValues.length; i += 2) {
			editor.putString(keyValues[i], keyValues[i + 1]);
		}
		// All pairs go into one commit, so they are written together or not at all.
		editor.commit();
	}

	public void saveInt(String key, int value) {
		sp.edit().putInt(key, value).commit();
	}

	public void saveBoolean(String key, boolean value) {
		sp.edit().putBoolean(key, value).commit();
	}

	public void remove(String key) {
		sp.edit().remove(key).commit();
	}
}
