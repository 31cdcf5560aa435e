// Stand-in for com.lidroid.xutils.BitmapUtils of the outside library xUtils
// (not served by any registry), written from the project's callers. Loading is handed on to
// Universal Image Loader, which MyApplication initialises.
package com.lidroid.xutils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/**
 * Shows the picture at a url: in an ImageView as its image, in any other View as its
 * background; the configured failed image when loading fails.
 */
public class BitmapUtils {

	private final Context context;
	private int loadFailedImage;

	public BitmapUtils(Context context) {
		this.context = context;
	}

	public void configDefaultLoadFailedImage(int resId) {
		loadFailedImage = resId;
	}

	public void display(final View container, String url) {
		DisplayImageOptions options = new DisplayImageOptions.Builder()
				.showImageOnFail(loadFailedImage)
				.showImageForEmptyUri(loadFailedImage)
				.build();
		if (container instanceof ImageView) {
			// Universal Image Loader throws IllegalStateException here unless it was initialised
			// first, which the real xUtils class does not need.
			ImageLoader.getInstance().displayImage(url, (ImageView) container, options);
			return;
		}
		ImageLoader.getInstance().loadImage(url, options, new SimpleImageLoadingListener() {
			@Override
			public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
				if (loadedImage != null) {
					container.setBackground(new BitmapDrawable(context.getResources(), loadedImage));
				} else if (loadFailedImage != 0) {
					container.setBackgroundResource(loadFailedImage);
				}
			}

			@Override
			public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
				if (loadFailedImage != 0) {
					container.setBackgroundResource(loadFailedImage);
				}
			}
		});
	}
}
