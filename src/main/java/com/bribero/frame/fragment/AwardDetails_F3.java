/*
 * Shows the award-details layout and keeps its root view; there is no data loading or click
 * handling.
 */
package com.bribero.frame.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.kaicaibao2.R;

public class AwardDetails_F3 extends Fragment {

    private View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // With a null parent, the layout's root is inflated without layout params from any
        // container.
        rootView = inflater.inflate(R.layout.fragment_award_details, null);
        return rootView;
    }
}
