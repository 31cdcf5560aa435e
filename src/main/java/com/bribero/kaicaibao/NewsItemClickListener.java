/*
 * Handles a tap on a notice. It marks the notice read if needed and keeps unReadCount and the
 * activity's result in step, then opens the notice URL in AboutWeWebViewActivity.
 */
package com.bribero.kaicaibao;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.bribero.frame.model.HttpModel;
import com.bribero.frame.utils.common.LoginConstant;

class NewsItemClickListener implements AdapterView.OnItemClickListener {
    final NewsActivity activity;

    NewsItemClickListener(NewsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        LoginConstant.refreshMyData = true;
        // Only an item with isRead "0" changes the count, and it is set to "1" here. Tapping the
        // same item twice therefore lowers unReadCount once, for example from 3 to 2.
        if (activity.newsData.getData().get(position).getIsRead().equals("0")) {
            activity.unReadCount--;
            activity.newsData.getData().get(position).setIsRead("1");
            activity.resultIntent.putExtra("unReadNum", activity.unReadCount);
            activity.setResult(80, activity.resultIntent);
            activity.adapter.notifyDataSetChanged();
        }

        Intent intent = new Intent(activity, AboutWeWebViewActivity.class);
        intent.putExtra("url", HttpModel.baseUrl + activity.newsData.getData().get(position).getUrl());
        intent.putExtra("title", "网站公告");
        activity.startActivity(intent);
    }
}
