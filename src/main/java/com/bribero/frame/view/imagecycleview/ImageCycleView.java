/*
 * Banner that pages through a list of ADInfo in a ViewPager it creates itself, moving on every
 * three seconds through a Runnable that posts itself again on the Handler of the thread that built
 * the view. setImageResources installs the list and listener and then starts the cycle. The
 * listener loads each page's image and handles taps, so it must be set before any page is built.
 * stopImageCycle is the only way to end the reposting.
 */
package com.bribero.frame.view.imagecycleview;

import android.content.Context;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.ArrayList;

/**
 * 轮播广告牌: 图片由监听器加载, 点击交给监听器处理
 */
public class ImageCycleView extends FrameLayout {
	private static final long CYCLE_DELAY = 3000;// 轮播间隔
	private ViewPager viewPager;
	private ArrayList<ADInfo> infos = new ArrayList<ADInfo>();
	private ImageCycleViewListener listener;
	private Handler handler = new Handler();

	public ImageCycleView(Context context) {
		this(context, null);
	}

	public ImageCycleView(Context context, AttributeSet attrs) {
		super(context, attrs);
		viewPager = new ViewPager(context);
		addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	/**
	 * 设置图片并开始轮播
	 */
	public void setImageResources(ArrayList<ADInfo> infoList, ImageCycleViewListener imageCycleViewListener) {
		// The list is kept by reference and read by both the adapter and the runnable; it is set
		// before the adapter so getCount sees it.
		infos = infoList;
		listener = imageCycleViewListener;
		viewPager.setAdapter(new ADPagerAdapter());
		startImageCycle();
	}

	/**
	 * 开始轮播
	 */
	public void startImageCycle() {
		// Removing first keeps repeated starts from stacking extra callbacks, so the interval
		// stays three seconds.
		stopImageCycle();
		handler.postDelayed(cycleRunnable, CYCLE_DELAY);
	}

	/**
	 * 停止轮播
	 */
	public void stopImageCycle() {
		// Without this the runnable keeps reposting itself for as long as the Handler's thread
		// runs.
		handler.removeCallbacks(cycleRunnable);
	}

	private Runnable cycleRunnable = new Runnable() {
		@Override
		public void run() {
			if (infos.size() > 1) {
				// Wraps to the first page after the last: with 3 images, page 2 goes to 0. With
				// one image or none nothing moves, but the timer keeps running.
				viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % infos.size());
			}
			handler.postDelayed(cycleRunnable, CYCLE_DELAY);
		}
	};

	private class ADPagerAdapter extends PagerAdapter {

		@Override
		public int getCount() {
			return infos.size();
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			// Each page's key object is its ImageView, so a view matches only itself.
			return view == object;
		}

		@Override
		public Object instantiateItem(ViewGroup container, final int position) {
			// Each page is a new ImageView stretched to fill it; the listener fills it with the
			// image.
			ImageView imageView = new ImageView(getContext());
			imageView.setScaleType(ImageView.ScaleType.FIT_XY);
			imageView.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					// position is captured per page, so a tap looks up infos at the index this
					// page was built for.
					listener.onImageClick(infos.get(position), position, v);
				}
			});
			container.addView(imageView);
			listener.onImageLoad(infos.get(position).getImageUrl(), imageView);
			return imageView;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			// Removes the view that instantiateItem added once the pager lets that page go.
			container.removeView((View) object);
		}
	}

	/**
	 * 广告牌监听
	 */
	public static interface ImageCycleViewListener {
		/**
		 * 加载图片
		 */
		public void onImageLoad(String imageUrl, ImageView imageView);

		/**
		 * 点击图片
		 */
		public void onImageClick(ADInfo info, int position, View imageView);
	}
}
