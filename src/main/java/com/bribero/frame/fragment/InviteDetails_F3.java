/*
 * Invite-details tab that inflates its layout, stretches the root to fill its parent and attaches
 * the adapter field to the custom list view. initViews also fills dataList with five empty
 * strings.
 */
package com.bribero.frame.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.example.kaicaibao2.R;
import com.bribero.frame.adapter.InviteDetailsLVAdapter;
import com.bribero.frame.view.MyCustomListView;

import java.util.ArrayList;
import java.util.List;

public class InviteDetails_F3 extends Fragment {

    private View rootView;
    private MyCustomListView listView;
    private InviteDetailsLVAdapter adapter;
    private List dataList;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_invite_details, null);
        // The params are set by hand because the layout was inflated without a parent; they make
        // the root match its parent in both width and height.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        rootView.setLayoutParams(layoutParams);

        initViews();

        listView.setAdapter(adapter);

        return rootView;
    }

    private void initViews(){

        listView = (MyCustomListView) rootView.findViewById(R.id.lv_invite_details);

        dataList = new ArrayList();
        dataList.add("");dataList.add("");dataList.add("");dataList.add("");dataList.add("");

    }
}
