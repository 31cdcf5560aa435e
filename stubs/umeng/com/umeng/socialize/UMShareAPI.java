// Stand-in for com.umeng.socialize.UMShareAPI of the outside social share SDK
// (not rebuilt; a plain stand-in that shares nothing), written from the project's callers.
package com.umeng.socialize;

import android.content.Context;
import android.content.Intent;

/**
 * Would pass a share client's answer on; no share client runs here.
 */
public class UMShareAPI {

	private static final UMShareAPI instance = new UMShareAPI();

	public static UMShareAPI get(Context context) {
		return instance;
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	}
}
