package com.bribero.frame.viewpager.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.ag;
import android.support.v4.app.y;

public class MainFragmentAdapter extends ag {
	private Context context;
	private Fragment[] fragments;

	public MainFragmentAdapter(y fm, Context context,
			Fragment[] fragments) {
		super(fm);
		this.context = context;
		this.fragments = fragments;
	}

	@Override
	public Fragment a(int i) {
		return fragments[i];
	}

	@Override
	public int b() {
		return fragments.length;
	}

}
