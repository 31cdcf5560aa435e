/*
 * Pages over a fixed fragment array supplied by the caller: getItem returns the entry at the
 * position, and getCount returns the array length. FragmentStatePagerAdapter adds, removes and
 * saves the fragments, and instantiateItem records the most recently instantiated position before
 * delegating.
 */
package com.bribero.kaicaibao.product;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.View;
import android.view.ViewGroup;

/*产品详情ViewPage的适配器 */
public class ProductPagerAdapter extends FragmentStatePagerAdapter {
	@Override
	public boolean isViewFromObject(View view, Object object) {
		return super.isViewFromObject(view, object);
	}
	private Fragment[] fragments;
	private Context context;
	private int instantiatedPosition;

	public ProductPagerAdapter(FragmentManager fm, Context context, Fragment[] fragments) {
		super(fm);
		this.context = context;
		this.fragments = fragments;
	}
	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		this.instantiatedPosition = position;
		return super.instantiateItem(container, position);
	}

	@Override
	public Fragment getItem(int position) {
		// Returns the same prebuilt instance every time rather than creating a new fragment.
		return fragments[position];
	}

	@Override
	public int getCount() {
		return fragments.length;
	}
}
