/*
 * Supplies a fixed array of fragments to a ViewPager through FragmentStatePagerAdapter. Pages are
 * built by index and counted by the array length. The base class may drop off-screen fragments and
 * restore them from saved state. The adapter also records which position it was last asked to
 * build.
 */
package com.bribero.frame.viewpager.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.View;
import android.view.ViewGroup;

public class CarDetailsAdapter extends FragmentStatePagerAdapter {
    private Context context;
    private Fragment[] fragments;
    private int currentPosition;

    public CarDetailsAdapter(FragmentManager fm, Context context, Fragment[] fragments) {
        super(fm);
        this.context=context;
        this.fragments=fragments;
    }

    @Override
    public Fragment getItem(int i) {
        return fragments[i];
    }

    @Override
    public int getCount() {
        return fragments.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return super.isViewFromObject(view,o);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Holds the last position the pager asked to build. This is not always the visible page,
        // because ViewPager builds neighbouring pages ahead of time.
        currentPosition=position;
        return super.instantiateItem(container,position);
    }
}
