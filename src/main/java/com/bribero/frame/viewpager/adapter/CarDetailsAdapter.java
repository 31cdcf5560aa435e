package com.bribero.frame.viewpager.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.ai;
import android.support.v4.app.y;
import android.view.View;
import android.view.ViewGroup;

public class CarDetailsAdapter extends ai {
    private Context context;
    private Fragment[] fragments;
    private int currentPosition;

    public CarDetailsAdapter(y fm, Context context, Fragment[] fragments) {
        super(fm);
        this.context=context;
        this.fragments=fragments;
    }

    @Override
    public Fragment a(int i) {
        return fragments[i];
    }

    @Override
    public int b() {
        return fragments.length;
    }

    @Override
    public boolean a(View view, Object o) {
        return super.a(view,o);
    }

    @Override
    public Object a(ViewGroup container, int position) {
        currentPosition=position;
        return super.a(container,position);
    }
}
