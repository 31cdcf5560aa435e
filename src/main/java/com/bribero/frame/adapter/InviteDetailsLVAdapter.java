/*
 * Drives one list for two kinds of rows, invited friends (type 0) and rewards (type 1), and draws
 * both into the same three-text row layout. The constructor and updateData keep the raw list for
 * counting and also assign it to the typed list that matches the type. getView reads the typed
 * list that type selects. Because the count comes from list and the row text comes from friendList
 * or rewardList, a list and its type must always be passed together.
 */
package com.bribero.frame.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.kaicaibao2.R;
import com.bribero.frame.entity.InvitationFriendData;
import com.bribero.frame.entity.InvitationRewardData;

import java.util.List;

public class InviteDetailsLVAdapter extends BaseAdapter {

    private Context context;
    private List list;
    /**
     * -1 until the constructor sets it. With any type other than 0 or 1, rows are inflated but
     * their text is never set.
     */
    private int type = -1;

    private List<InvitationFriendData.Data> friendList;
    private List<InvitationRewardData.Data> rewardList;

    public InviteDetailsLVAdapter(Context context, List list, int type) {
        this.context = context;
        this.list = list;
        this.type = type;
        if (type == 0) {
            // Unchecked assignment of the raw list: the element type is only checked when getView
            // reads an element and casts it.
            this.friendList = list;
        }
        if (type == 1) {
            this.rewardList = list;
        }
    }


    /**
     * Replaces the list and the type but does not call notifyDataSetChanged, so the caller must.
     * Only the typed list for the new type is replaced; the other keeps its old reference.
     */
    public void updateData(List list, int type) {
        this.list = list;
        this.type = type;
        if (type == 0) {
            this.friendList = list;
        }
        if (type == 1) {
            this.rewardList = list;
        }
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_invite_award_list, null);
            holder.phone = (TextView) convertView.findViewById(R.id.tv_lvitem_phone);//用户名
            holder.date = (TextView) convertView.findViewById(R.id.tv_lvitem_date);//时间
            holder.state = (TextView) convertView.findViewById(R.id.tv_lvitem_state);//状态或奖励金额
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }


        // For friends the date column shows the registration time and the third column the status.
        // For rewards they show the add time and the reward money.
        if (type == 0) {
            holder.phone.setText(friendList.get(position).getUserName().toString());
            holder.date.setText(friendList.get(position).getRegTime().toString());
            holder.state.setText(friendList.get(position).getStatus().toString());

        } else if (type == 1) {
            holder.phone.setText(rewardList.get(position).getUserName().toString());
            holder.date.setText(rewardList.get(position).getAddTime().toString());
            holder.state.setText(rewardList.get(position).getRewardMoney().toString());
        }


        return convertView;
    }

    private class ViewHolder {
        TextView phone;
        TextView date;
        TextView state;
    }
}
