package com.bribero.frame.basefragment;

import android.support.v4.app.Fragment;

import com.nostra13.universalimageloader.core.ImageLoader;

public class BaseFragment extends Fragment {

	/**
	 * 图片管理
	 */
	protected ImageLoader imageLoader = ImageLoader.a();

	/**
	 * Both image loader calls run before the superclass method.
	 */
	@Override
	public void j() {
		// 图片管理
		imageLoader.f();
		imageLoader.d();
		super.j();
	}
}
