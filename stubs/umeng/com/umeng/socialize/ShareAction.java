// Stand-in for com.umeng.socialize.ShareAction of the outside social share SDK
// (not rebuilt; a plain stand-in that shares nothing), written from the project's callers.
package com.umeng.socialize;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

/**
 * One share to one platform. No share client is installed here, so share() answers the
 * listener's onError on the main thread.
 */
public class ShareAction {

	/** The last share asked for, with what the app handed over (for tests). */
	public static ShareAction last;

	public SHARE_MEDIA platform;
	private UMShareListener listener;
	public String title, text, targetUrl;
	public UMImage media;

	/**
	 * The activity is dropped, whereas the real class shares from it.
	 */
	public ShareAction(Activity activity) {
	}

	public ShareAction setPlatform(SHARE_MEDIA platform) {
		this.platform = platform;
		return this;
	}

	public ShareAction setCallback(UMShareListener listener) {
		this.listener = listener;
		return this;
	}

	public ShareAction withTitle(String title) {
		this.title = title;
		return this;
	}

	public ShareAction withText(String text) {
		this.text = text;
		return this;
	}

	public ShareAction withTargetUrl(String url) {
		this.targetUrl = url;
		return this;
	}

	public ShareAction withMedia(UMImage image) {
		this.media = image;
		return this;
	}

	public void share() {
		last = this;
		final SHARE_MEDIA platform = this.platform;
		final UMShareListener listener = this.listener;
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				listener.onError(platform, new IllegalStateException("no share client is installed for " + platform));
			}
		});
	}
}
