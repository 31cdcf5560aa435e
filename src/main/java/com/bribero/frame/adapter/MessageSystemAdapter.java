/*
 * Shows system messages in a ListView, one row per message with a day line and a content line.
 * Rows are recycled through a ViewHolder kept in the view tag. Content goes through the static
 * SystemMessageActivity.toHalfWidth on every bind. So this adapter depends on that class, and it
 * converts the text again each time a row scrolls into view.
 */
package com.bribero.frame.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.kaicaibao2.R;
import com.bribero.frame.entity.SystemMessageData;
import com.bribero.kaicaibao.SystemMessageActivity;

import java.util.List;

/**
 * 系统消息列表: 日期和内容
 */
public class MessageSystemAdapter extends BaseAdapter {

    private List<SystemMessageData.Data> messages;
    private Context context;

    public MessageSystemAdapter(List<SystemMessageData.Data> messages, Context context) {
        this.messages = messages;
        this.context = context;
    }

    /**
     * Replaces the list reference only; the caller must call notifyDataSetChanged().
     */
    public void setMessages(List<SystemMessageData.Data> messages) {
        this.messages = messages;
    }

    @Override
    public int getCount() {
        // A null list makes this throw, so callers must pass or set a non-null list, using an
        // empty one when there are no messages.
        return messages.size();
    }

    @Override
    public Object getItem(int position) {
        return messages.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // Only a freshly inflated row needs its views looked up. A reused row must have come from
        // this adapter, so that its tag is this ViewHolder.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_message_system, null);
            viewHolder.dayText = (TextView) convertView.findViewById(R.id.tv_system_day);
            viewHolder.contentText = (TextView) convertView.findViewById(R.id.tv_system_item_content);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        viewHolder.dayText.setText(messages.get(position).getDay());
        // 全角转半角, 排版整齐
        viewHolder.contentText.setText(SystemMessageActivity.toHalfWidth(messages.get(position).getContent()));

        return convertView;
    }

    private class ViewHolder {
        TextView dayText, contentText;
    }
}
