/*
 * One banner entry: the address of the image to load and a page address set for it.
 */
package com.bribero.frame.view.imagecycleview;

/**
 * 广告牌的一张图片
 */
public class ADInfo {
	private String imageUrl;// 图片地址
	private String htmlUrl;// 点击打开的网页

	public String getImageUrl() {
		return imageUrl;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public void setHtmlUrl(String htmlUrl) {
		this.htmlUrl = htmlUrl;
	}
}
