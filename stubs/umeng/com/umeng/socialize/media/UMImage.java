// Stand-in for com.umeng.socialize.media.UMImage of the outside social share SDK
// (not rebuilt; a plain stand-in that shares nothing), written from the project's callers.
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * The picture of a share.
 */
public class UMImage {

	/**
	 * The bitmap is dropped, unlike the real class, which keeps it.
	 */
	public UMImage(Context context, Bitmap bitmap) {
	}
}
