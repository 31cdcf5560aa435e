package com.bribero.frame.utils.loadImg;

import android.widget.ImageView;

import com.example.kaicaibao2.R;
import com.nostra13.universalimageloader.core.b.d;
import com.nostra13.universalimageloader.core.c_2;

/**
 * 图片加载配置
 *
 */
public class ImageLoaderOptions {
	private c_2 options = null;

	/**
	 * @param wait ： 加载等待图
	 * @param anim ： 图片显示器参数
	 */
	public c_2 buildOptions(int wait, int anim) {
		options = new c_2.a()
		.a(wait)
		.b(R.drawable.ic_empty)
		.c(R.drawable.ic_error)
		.b(true).c(true)
		.a(new d(anim))
		.d();
		return options;
	}

	/**
	 * @param uri ：图片地址
	 */
	public void displayImage(com.nostra13.universalimageloader.core.d countsImageLoader, String uri,ImageView iv) {
		// Uses whatever buildOptions last stored. options stays null until buildOptions has run on
		// this same instance.
		countsImageLoader .a(uri,options,null);
	}

}
