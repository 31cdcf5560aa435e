/*
 * Pages a fixed fragment array into a ViewPager with FragmentPagerAdapter, which keeps each
 * fragment in the FragmentManager once created. Index i maps directly to fragments[i].
 */
package com.bribero.frame.viewpager.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

public class MainFragmentAdapter extends FragmentPagerAdapter {
	private Context context;
	private Fragment[] fragments;

	public MainFragmentAdapter(FragmentManager fm, Context context,
			Fragment[] fragments) {
		super(fm);
		this.context = context;
		this.fragments = fragments;
	}

	@Override
	public Fragment getItem(int i) {
		return fragments[i];
	}

	@Override
	public int getCount() {
		return fragments.length;
	}

}
