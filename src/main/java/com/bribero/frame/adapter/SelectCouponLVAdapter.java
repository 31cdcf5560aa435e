/*
 * Feeds a ListView with coupon rows and tracks at most one selected row. getView inflates
 * item_coupon_listview only when no recycled row is given, caches its child views in a ViewHolder
 * stored as the row's tag, then fills text, colours and background from the coupon at that
 * position according to its type code. toggleSelection changes the single selected index and calls
 * notifyDataSetChanged, so every visible row is redrawn with the matching tick image.
 * getSelectedPosition exposes that index to the caller, while setCoupons only swaps the list
 * reference without redrawing.
 */
package com.bribero.frame.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.kaicaibao2.R;
import com.bribero.frame.entity.HbCouponsData;

import java.util.List;

public class SelectCouponLVAdapter extends BaseAdapter {
    private List<HbCouponsData.Data> coupons; // 数据源
    private Context context; // 上下文
    /**
     * -1 means no row is selected; any other value is an index into coupons, and it is not reset
     * when setCoupons replaces the list.
     */
    private int selectedPosition = -1; // 选中项的位置

    public SelectCouponLVAdapter(List<HbCouponsData.Data> coupons, Context context) {
        this.coupons = coupons;
        this.context = context;
    }

    /**
     * Neither clears selectedPosition nor notifies the list, so the new rows appear only after a
     * later notifyDataSetChanged or toggleSelection.
     */
    public void setCoupons(List<HbCouponsData.Data> coupons) {
        this.coupons = coupons;
    }

    @Override
    public int getCount() {
        // A null coupons list throws here; an empty list simply shows no rows.
        return coupons.size();
    }

    @Override
    public Object getItem(int position) {
        return coupons.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is the position itself, so ids shift when items are added or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A null convertView means there is no recycled row, so the layout is inflated and every
        // child lookup is done once and kept in the tag; recycled rows skip findViewById entirely.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            // With a null parent, the root element's layout_ attributes from the XML are not
            // applied.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_coupon_listview, null);
            viewHolder.liftText = (TextView) convertView.findViewById(R.id.tv_coupon_content_lift);
            viewHolder.middleText = (TextView) convertView.findViewById(R.id.tv_coupon_content_middle);
            viewHolder.rightText = (TextView) convertView.findViewById(R.id.tv_coupon_content_right);
            viewHolder.typeText = (TextView) convertView.findViewById(R.id.tv_coupon_type);
            viewHolder.timeText = (TextView) convertView.findViewById(R.id.tv_coupon_time);
            viewHolder.explain1Text = (TextView) convertView.findViewById(R.id.tv_coupon_explain1);
            viewHolder.explainLayout = (LinearLayout) convertView.findViewById(R.id.ll_coupon_explain);
            viewHolder.explainText = (TextView) convertView.findViewById(R.id.tv_coupon_explain);
            viewHolder.backgroundLayout = (RelativeLayout) convertView.findViewById(R.id.ll_bg_quan);
            viewHolder.useStatusImage = (ImageView) convertView.findViewById(R.id.iv_coupon_usestatus);
            viewHolder.selectImage = (ImageView) convertView.findViewById(R.id.iv_coupon_select);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // 判断是否为选中项
        if (selectedPosition != -1) {
            if (position == selectedPosition) {
                viewHolder.selectImage.setImageResource(R.drawable.select_ok);
            } else {
                viewHolder.selectImage.setImageResource(R.drawable.select_no);
            }
        } else {
            viewHolder.selectImage.setImageResource(R.drawable.select_no);
        }

        // Type "0" is drawn as a cash coupon with the amount followed by 元, and "3" as an interest
        // coupon with a % suffix. Any other type leaves these fields as they were on the recycled
        // view. Calling equals on the literal means a null type does not throw.
        if ("0".equals(coupons.get(position).getCouponType())) {
            viewHolder.typeText.setText("现金券");
            // INVISIBLE hides the left label but keeps its space, so the amount does not shift
            // between cash and interest rows.
            viewHolder.liftText.setVisibility(View.INVISIBLE);
            viewHolder.middleText.setText(coupons.get(position).getCoupon());
            viewHolder.rightText.setText("元");
            viewHolder.middleText.setTextColor(Color.parseColor("#ffee00"));
            viewHolder.rightText.setTextColor(Color.parseColor("#ffee00"));
            viewHolder.explainLayout.setVisibility(View.VISIBLE);
            viewHolder.explainText.setVisibility(View.GONE);
            // getLimitations() is joined into the text as is, so a null value prints as "null".
            viewHolder.explain1Text.setText("· 投资满" + coupons.get(position).getLimitations() + "元可获返现");
            viewHolder.timeText.setText(coupons.get(position).getExpirationTime() + "过期");
            viewHolder.backgroundLayout.setBackgroundResource(R.drawable.quan1);
            viewHolder.useStatusImage.setVisibility(View.GONE);
        } else if ("3".equals(coupons.get(position).getCouponType())) {
            viewHolder.typeText.setText("加息券");
            viewHolder.liftText.setVisibility(View.VISIBLE);
            viewHolder.middleText.setText(coupons.get(position).getCoupon());
            viewHolder.rightText.setText("%");
            viewHolder.middleText.setTextColor(Color.WHITE);
            viewHolder.rightText.setTextColor(Color.WHITE);
            viewHolder.explainLayout.setVisibility(View.VISIBLE);
            viewHolder.explainText.setVisibility(View.GONE);
            viewHolder.explain1Text.setText("· 投资满" + coupons.get(position).getLimitations() + "元可以或返现");
            viewHolder.timeText.setText(coupons.get(position).getExpirationTime() + "过期");
            viewHolder.backgroundLayout.setBackgroundResource(R.drawable.quan2);
            viewHolder.useStatusImage.setVisibility(View.GONE);
        }
        // The tick image is made visible on every row, whatever its type.
        viewHolder.selectImage.setVisibility(View.VISIBLE);
        return convertView;
    }

    /**
     * Holds one row's child views so getView can refill a recycled row without looking them up
     * again.
     */
    private class ViewHolder {
        TextView liftText;
        TextView middleText;
        TextView rightText;
        TextView typeText;
        TextView timeText;
        TextView explain1Text;
        LinearLayout explainLayout;
        TextView explainText;
        RelativeLayout backgroundLayout;
        ImageView useStatusImage;
        ImageView selectImage;
    }

    /**
     * Picking the current row again clears the selection to -1, and picking another row replaces
     * it; for example, 2 then 2 gives -1, while 2 then 5 gives 5.
     */
    public void toggleSelection(int position) {
        if (selectedPosition != position) {
            selectedPosition = position;
        } else {
            selectedPosition = -1;
        }
        // Makes getView run again for the visible rows so the tick images match the new selection.
        notifyDataSetChanged(); // 通知ListView更新视图
    }

    /**
     * Returns -1 when nothing is selected.
     */
    public int getSelectedPosition() {
        return selectedPosition;
    }
}
