/*
 * Shows a caller-supplied list of ImageViews as ad pages in a ViewPager. Tapping a page opens
 * AboutWeWebViewActivity with a url and title read from that view's tags. The pager reuses the
 * same ImageView objects instead of inflating new ones, and setImageViews can swap the whole list.
 */
package com.bribero.frame.viewpager.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;

import com.example.kaicaibao2.R;
import com.bribero.kaicaibao.AboutWeWebViewActivity;

import java.util.List;

public class VpFragment1AdAdapter extends PagerAdapter {

	private List<ImageView> imageViews;
	Context context;
	private ImageView currentView;

	public VpFragment1AdAdapter(Context context, List<ImageView> imageViews) {
		this.context = context;
		this.imageViews = imageViews;

	}
	
	/**
	 * PagerAdapter requires notifyDataSetChanged after the data changes, so the caller must call
	 * it after swapping for getCount to match the new list.
	 */
	public void setImageViews(List<ImageView> imageViews) {
		this.imageViews = imageViews;
	}

	@Override
	public int getCount() {
		return imageViews.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {

		currentView = imageViews.get(position);
		currentView.setScaleType(ScaleType.FIT_XY);
		currentView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent=new Intent(context,AboutWeWebViewActivity.class);
				// Both tags must be set on every ImageView before it can be tapped, because a
				// missing tag makes getTag return null and toString throw.
				intent.putExtra("url", v.getTag(R.id.tag_first).toString());
				intent.putExtra("title", v.getTag(R.id.tag_second).toString());
				context.startActivity(intent);
			}
		});

		container.addView(currentView);
		return currentView;

	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {

		container.removeView(imageViews.get(position));

	}

}
