/*
 * Builds Universal Image Loader display options with a loading image, empty and error placeholders
 * and rounded corners. It keeps the last options built and applies them when displaying an image.
 */
package com.bribero.frame.utils.loadImg;

import android.widget.ImageView;

import com.example.kaicaibao2.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

/**
 * 图片加载配置
 *
 */
public class ImageLoaderOptions {
	private DisplayImageOptions options = null;

	/**
	 * @param wait ： 加载等待图
	 * @param cornerRadius ： 图片显示器参数
	 */
	public DisplayImageOptions buildOptions(int wait, int cornerRadius) {
		// Empty URIs show ic_empty, failed loads show ic_error, and images are cached in memory
		// and on disk; each call replaces the stored options.
		options = new DisplayImageOptions.Builder()
		.showImageOnLoading(wait)
		.showImageForEmptyUri(R.drawable.ic_empty)
		.showImageOnFail(R.drawable.ic_error)
		.cacheInMemory(true).cacheOnDisk(true)
		.displayer(new RoundedBitmapDisplayer(cornerRadius))
		.build();
		return options;
	}

	/**
	 * @param uri ：图片地址
	 */
	public void displayImage(ImageLoader imageLoader, String uri,ImageView iv) {
		// Uses whatever buildOptions last stored on this instance, so options is null until
		// buildOptions has run.
		imageLoader .displayImage(uri,iv,options);
	}

}
