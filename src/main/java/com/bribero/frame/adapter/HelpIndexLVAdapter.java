/*
 * Feeds a ListView with one row per help article and shows only the article title. The list is
 * read again on every getCount and getView call, so it must never be null. It also must not change
 * size unless notifyDataSetChanged is called.
 */
package com.bribero.frame.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.kaicaibao2.R;
import com.bribero.frame.entity.HelpHelpData;

import java.util.List;

/**
 * Adapter for the help center index: one title per article row.
 */
public class HelpIndexLVAdapter extends BaseAdapter {

    private List<HelpHelpData.Data> list;

    private Context context;

    public HelpIndexLVAdapter(List<HelpHelpData.Data> list, Context context) {
        this.list = list;
        this.context = context;
    }

    /**
     * Keeps the given list by reference; call notifyDataSetChanged() afterwards.
     */
    public void setData(List<HelpHelpData.Data> list) {
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are just positions, so they are not stable when the data changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // Only a fresh row is inflated and has its TextView looked up. A recycled row carries its
        // ViewHolder in its tag, which saves a findViewById on every scroll.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_helpcenter_index, null);
            viewHolder.title = (TextView) convertView.findViewById(R.id.tv_helpcenter_title);//标题
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        viewHolder.title.setText(list.get(position).getTitle());

        return convertView;
    }

    private class ViewHolder {
        TextView title;
    }
}
