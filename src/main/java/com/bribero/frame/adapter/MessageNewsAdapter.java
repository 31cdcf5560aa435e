/*
 * Binds each announcement to a row showing its title, day and time, plus a red dot while its
 * isRead is "0". Rows are recycled through a ViewHolder kept in the view tag. The list reference
 * is read on every call. A caller that flips isRead through setIsRead must therefore call
 * notifyDataSetChanged before the dot updates.
 */
package com.bribero.frame.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.kaicaibao2.R;
import com.bribero.frame.entity.NewsListData;

import java.util.List;

/**
 * 网站公告列表, 未读("0")的公告显示小红点
 */
public class MessageNewsAdapter extends BaseAdapter {

    private List<NewsListData.Data> newsList;
    private Context context;

    public MessageNewsAdapter(List<NewsListData.Data> newsList, Context context) {
        this.newsList = newsList;
        this.context = context;
    }

    /**
     * Replaces the list reference only; the caller must call notifyDataSetChanged().
     */
    public void setNewsList(List<NewsListData.Data> newsList) {
        this.newsList = newsList;
    }

    @Override
    public int getCount() {
        return newsList.size();
    }

    @Override
    public Object getItem(int position) {
        return newsList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they are not stable across list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_message_news, null);
            viewHolder.titleText = (TextView) convertView.findViewById(R.id.tv_new_item_title);
            viewHolder.pointText = (TextView) convertView.findViewById(R.id.tv_new_item_point);
            viewHolder.dayText = (TextView) convertView.findViewById(R.id.tv_news_day);
            viewHolder.timeText = (TextView) convertView.findViewById(R.id.tv_news_time);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        viewHolder.titleText.setText(newsList.get(position).getTitle());
        viewHolder.dayText.setText(newsList.get(position).getDay());
        viewHolder.timeText.setText(newsList.get(position).getTime());
        // Comparing from the literal side keeps a null isRead from throwing. A null, or any value
        // other than "0" such as "1", hides the dot.
        if ("0".equals(newsList.get(position).getIsRead())) {
            viewHolder.pointText.setVisibility(View.VISIBLE);
        } else {
            // This branch is needed because a recycled row may still show the dot left over from
            // an unread item it displayed before.
            viewHolder.pointText.setVisibility(View.GONE);
        }

        return convertView;
    }

    private class ViewHolder {
        TextView titleText, pointText, dayText, timeText;
    }
}
