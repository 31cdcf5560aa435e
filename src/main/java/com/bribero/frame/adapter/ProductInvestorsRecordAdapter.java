/*
 * Adapter over an untyped list of records that inflates the item_invite_award_list row layout for
 * each position. getView stores an empty ViewHolder in the tag and returns the row as inflated,
 * without setting any view content. getCount and getItem follow the records list passed to the
 * constructor.
 */
package com.bribero.frame.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.kaicaibao2.R;

import java.util.List;

public class ProductInvestorsRecordAdapter extends BaseAdapter {

    private Context context;
    /**
     * Raw List: getView never reads the elements, so they can be of any type.
     */
    private List records;

    public ProductInvestorsRecordAdapter(Context context, List records){
        this.context = context;
        this.records = records;
    }

    @Override
    public int getCount() {
        return records.size();
    }

    @Override
    public Object getItem(int position) {
        return records.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // Inflates only when no recycled view is supplied; otherwise it reuses the given view and
        // the holder in its tag.
        if(convertView == null){
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_invite_award_list, null);
            convertView.setTag(viewHolder);
        }else{
            viewHolder = (ViewHolder) convertView.getTag();
        }

        return convertView;
    }

    private class ViewHolder{
        TextView firstView, secondView, thirdView;
    }
}
