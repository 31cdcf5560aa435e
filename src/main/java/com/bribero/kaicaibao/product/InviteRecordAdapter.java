/*
 * Adapts a list of ProductsIndexData records to list rows. Each row shows an investor name, an
 * invested amount and an action time in three text views of a reused item layout. The caller's
 * list is held by reference, and getCount reads its size on every call.
 */
package com.bribero.kaicaibao.product;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.kaicaibao2.R;
import com.bribero.frame.entity.ProductsIndexData.Record;

import java.util.List;

public class InviteRecordAdapter extends BaseAdapter{

	private Context context;
	private List<Record> records;
	public InviteRecordAdapter(Context context, List<Record> records) {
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
		ViewHolder holder = null;
		// The item layout is inflated and its three text views cached only for new rows; recycled
		// rows take their holder back from the tag.
		if(convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(context).
					inflate(R.layout.item_invite_award_list, null);
			holder.phoneView = (TextView) convertView.findViewById(R.id.tv_lvitem_phone);
			holder.dateView = (TextView) convertView.findViewById(R.id.tv_lvitem_date);
			holder.stateView = (TextView) convertView.findViewById(R.id.tv_lvitem_state);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// The field names differ from the data they show: phoneView gets the investor name,
		// dateView the amount and stateView the action time.
		holder.phoneView.setText(records.get(position).getInvestorName());
		holder.dateView.setText(records.get(position).getInvestAmount());
		holder.stateView.setText(records.get(position).getActionTime());
		return convertView;
	}
	
	private class ViewHolder{
		TextView phoneView;
		TextView dateView;
		TextView stateView;
	}
}
