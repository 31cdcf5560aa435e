/*
 * Supplies title cells to the navigation grid. Each cell shows one title string; the cell at
 * selectedIndex is drawn orange with its indicator visible, and every other cell is grey with its
 * indicator hidden. setSelectedIndex only stores the index and does not notify observers, so the
 * caller must refresh the grid itself.
 */
package com.bribero.kaicaibao.product;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.kaicaibao2.R;

import java.util.List;

/* titles的adapter */
public class CarTitleAdapter extends BaseAdapter{


	private Context context;
	private List<String> titles;
	private int selectedIndex = 0;

	public CarTitleAdapter(Context context,List<String> titles) {
		this.context = context;
		this.titles = titles;
	}
	public void setSelectedIndex(int selectedIndex){
		this.selectedIndex = selectedIndex;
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

		ViewHolder holder = null;

		// A new cell is inflated and its two text views are cached in a ViewHolder tag only when
		// no convertView is offered; otherwise the cached holder is reused.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(context).
					inflate(R.layout.item_car_details_title_gridview, null);

			holder.titleView = (TextView) convertView.findViewById(R.id.tv_car_details_gv_title);
			holder.indicatorView = (TextView) convertView.findViewById(R.id.view_title_navigation);

			convertView.setTag(holder);
		}
		else {
			holder = (ViewHolder)convertView.getTag();
		}

		//设置正确的文本
		holder.titleView.setText(titles.get(position));
		
		// Both branches set the colour and the visibility, so a recycled cell never keeps the
		// highlight of its previous position.
		if(position == selectedIndex){
			holder.titleView.setTextColor(Color.parseColor("#FF6600"));
			holder.indicatorView.setVisibility(View.VISIBLE);
		}
		else {
			holder.titleView.setTextColor(Color.parseColor("#666666"));
			holder.indicatorView.setVisibility(View.INVISIBLE);
		}

		return convertView;
	}

	private class ViewHolder{
		private TextView titleView,indicatorView;
	}

}
