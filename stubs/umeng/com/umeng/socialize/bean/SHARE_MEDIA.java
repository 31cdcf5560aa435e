// Stand-in for com.umeng.socialize.bean.SHARE_MEDIA of the outside social share SDK
// (not rebuilt; a plain stand-in that shares nothing), written from the project's callers.
package com.umeng.socialize.bean;

/**
 * The share platforms.
 */
public enum SHARE_MEDIA {
	/**
	 * The real enum lists many more platforms.
	 */
	WEIXIN, WEIXIN_CIRCLE, WEIXIN_FAVORITE, QQ, QZONE
}
