// Stand-in for com.umeng.socialize.UMShareListener of the outside social share SDK
// (not rebuilt; a plain stand-in that shares nothing), written from the project's callers.
package com.umeng.socialize;

import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * Hears how a share ended.
 */
public interface UMShareListener {

	void onResult(SHARE_MEDIA platform);

	void onError(SHARE_MEDIA platform, Throwable t);

	void onCancel(SHARE_MEDIA platform);
}
