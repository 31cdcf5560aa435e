/*
 * Lists balance-change records from HomeDetailedData.Data, each row showing the record text, the
 * time and the changed amount colored by a type code. Rows reuse inflated views through a
 * ViewHolder kept in the view tag. setData only swaps the list reference, so the caller must call
 * notifyDataSetChanged for getCount and the rows to be read again.
 */
package com.bribero.frame.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.kaicaibao2.R;
import com.bribero.frame.entity.HomeDetailedData;

import java.util.List;

public class HomeDetailedLVAdapter extends BaseAdapter {

    private List<HomeDetailedData.Data> data;
    private Context context;

    /**
     * Does not notify observers; the count and the rows stay as they were until
     * notifyDataSetChanged is called.
     */
    public void setData(List<HomeDetailedData.Data> data) {
        this.data = data;
    }

    public HomeDetailedLVAdapter(Context context, List<HomeDetailedData.Data> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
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
            convertView = LayoutInflater.from(context).inflate(R.layout.item_home_detailed, null);
            holder.record = (TextView) convertView.findViewById(R.id.tv_home_detailed_record);
            holder.actionTime = (TextView) convertView.findViewById(R.id.tv_home_detailed_actiotime);
            holder.changeAmount = (TextView) convertView.findViewById(R.id.tv_home_detailed_changeamount);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }


        holder.record.setText(data.get(position).getRecord());
        holder.actionTime.setText(data.get(position).getActionTime());
        // Prefixes the amount with the full-width yuan sign U+FFE5, so an amount of "100.00" shows
        // as ￥100.00.
        holder.changeAmount.setText("\uffe5" + data.get(position).getChangeAmount());


        // Codes "1", "2" and "3" each pick one text color. Any other code leaves the color
        // untouched, so a recycled row keeps the color of the record it showed earlier.
        if (data.get(position).getChangeColorType().equals("1")) {
            holder.changeAmount.setTextColor(Color.parseColor("#1cbb86"));
        } else if (data.get(position).getChangeColorType().equals("2")) {
            holder.changeAmount.setTextColor(Color.parseColor("#ff6161"));
        } else if (data.get(position).getChangeColorType().equals("3")) {
            holder.changeAmount.setTextColor(Color.parseColor("#ff9900"));
        }
        return convertView;
    }

    private class ViewHolder {
        TextView record;//金额变动记录
        TextView actionTime;//金额变动时间
        TextView changeAmount;//金额变动数量

    }
}
