/*
 * Feeds an adapter view with plain title strings, one item per string, and highlights a single
 * selected position. The owner calls setSelectedPosition and then refreshes the view, because the
 * selection is only read inside getView. The selected item gets the #FF6600 text color and a
 * visible navigation indicator. Every other item gets #666666 and an INVISIBLE indicator, which
 * keeps its space in the layout.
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

import java.util.List;

public class CarDetailsTitleAdapter extends BaseAdapter {

    private Context context;
    private List<String> titles;

    public CarDetailsTitleAdapter(Context context, List<String> titles){

        this.context = context;
        this.titles = titles;
    }

    /**
     * Starts at 0, so the first title is highlighted until another index is set. A value outside
     * 0..count-1 leaves no item highlighted.
     */
    private int selectedPosition = 0;//选中的位置
    /**
     * Only stores the index; it does not call notifyDataSetChanged, so the caller has to.
     */
    public void setSelectedPosition(int position) {
        selectedPosition = position;
    }


    @Override
    public int getCount() {
        return titles.size();
    }

    @Override
    public Object getItem(int position) {
        return titles.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if(convertView == null){
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_car_details_title_gridview, null);

            viewHolder.title = (TextView) convertView.findViewById(R.id.tv_car_details_gv_title);
            viewHolder.navigation = (TextView) convertView.findViewById(R.id.view_title_navigation);
            convertView.setTag(viewHolder);

        }else{
            viewHolder = (ViewHolder) convertView.getTag();
        }

        viewHolder.title.setText(titles.get(position));


        // Both branches set the color and the visibility, because a recycled view still carries
        // the look of the item it showed before.
        if (position == selectedPosition){
            viewHolder.title.setTextColor(Color.parseColor("#FF6600"));
            viewHolder.navigation.setVisibility(View.VISIBLE);
        }else {
            viewHolder.title.setTextColor(Color.parseColor("#666666"));
            viewHolder.navigation.setVisibility(View.INVISIBLE);
        }


        return convertView;
    }

    private class ViewHolder{
        private TextView title, navigation;
    }
}
