/*
 * Fragment base that exposes the shared ImageLoader and clears its memory and disk caches whenever
 * the fragment is destroyed.
 */
package com.bribero.frame.basefragment;

import android.support.v4.app.Fragment;

import com.nostra13.universalimageloader.core.ImageLoader;

public class BaseFragment extends Fragment {

	/**
	 * 图片管理
	 */
	protected ImageLoader imageLoader = ImageLoader.getInstance();

	@Override
	public void onDestroy() {
		// 图片管理
		imageLoader.clearMemoryCache();
		imageLoader.clearDiskCache();
		super.onDestroy();
	}
}
