/*
 * Renders the user's coupons from HbCouponsData.Data, choosing the label, unit, colors,
 * explanation text, expiry line, card background and status badge from two strings on each coupon.
 * Four type strings are handled: "xj", "interest", "withdraw" and "exp". Each branch sets the type
 * label, the value with its unit and color, and which of the two explanation areas is visible. It
 * then maps status "0", "1" or "2" to a background and badge. Views are found once per inflated
 * row and cached in a ViewHolder in the view tag.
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

public class MyCouponLVAdapter extends BaseAdapter {

    private List<HbCouponsData.Data> coupons;
    private Context context;

    /**
     * Only swaps the reference; call notifyDataSetChanged afterwards so getCount and getView use
     * the new list.
     */
    public void setCoupons(List<HbCouponsData.Data> coupons) {
        this.coupons = coupons;
    }

    public MyCouponLVAdapter(List<HbCouponsData.Data> coupons, Context context) {
        this.coupons = coupons;
        this.context = context;
    }

    @Override
    public int getCount() {
        return coupons.size();
    }

    @Override
    public Object getItem(int position) {
        return coupons.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_coupon_listview, null);
            // liftText is shown only for interest coupons; the other branches make it INVISIBLE,
            // so it keeps its space. Its text comes from the layout, not from this adapter.
            viewHolder.liftText = (TextView) convertView.findViewById(R.id.tv_coupon_content_lift);
            viewHolder.middleText = (TextView) convertView.findViewById(R.id.tv_coupon_content_middle);
            viewHolder.rightText = (TextView) convertView.findViewById(R.id.tv_coupon_content_right);
            viewHolder.typeText = (TextView) convertView.findViewById(R.id.tv_coupon_type);
            viewHolder.timeText = (TextView) convertView.findViewById(R.id.tv_coupon_time);
            viewHolder.explainText1 = (TextView) convertView.findViewById(R.id.tv_coupon_explain1);
            // explainLayout with explainText1 is the explanation used by xj and interest coupons.
            // explainText is the single-text alternative used by withdraw and exp coupons. Every
            // branch sets the visibility of both, so recycled rows switch cleanly between them.
            viewHolder.explainLayout = (LinearLayout) convertView.findViewById(R.id.ll_coupon_explain);
            viewHolder.explainText = (TextView) convertView.findViewById(R.id.tv_coupon_explain);
            viewHolder.background = (RelativeLayout) convertView.findViewById(R.id.ll_bg_quan);
            viewHolder.statusImage = (ImageView) convertView.findViewById(R.id.iv_coupon_usestatus);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Putting the literal first means a null coupon type falls through every branch instead of
        // throwing. A row whose type matches none of the four keeps whatever the recycled view
        // showed last.
        if ("xj".equals(coupons.get(position).getCouponType())) {
            viewHolder.typeText.setText("现金券");
            viewHolder.liftText.setVisibility(View.INVISIBLE);
            viewHolder.middleText.setText(coupons.get(position).getCoupon());
            viewHolder.rightText.setText("元");

            viewHolder.middleText.setTextColor(Color.parseColor("#ffee00"));
            viewHolder.rightText.setTextColor(Color.parseColor("#ffee00"));

            viewHolder.explainLayout.setVisibility(View.VISIBLE);
            viewHolder.explainText.setVisibility(View.GONE);
            // Example: limitations "1000" gives "· 投资满1000元可获返现".
            viewHolder.explainText1.setText("· 投资满" + coupons.get(position).getLimitations() + "元可获返现");
            // The expiration time is shown as returned with 过期 appended, for example
            // "<expirationTime>过期".
            viewHolder.timeText.setText(coupons.get(position).getExpirationTime() + "过期");
            // Status "0" uses the type's own card background (quan1 for this type) and hides the
            // badge. "1" and "2" share the quan0 background and differ only in the badge image,
            // quan_useover or quan_flase. Any other status leaves the background and badge as they
            // were.
            if ("0".equals(coupons.get(position).getCouponStatus())) {
                viewHolder.background.setBackgroundResource(R.drawable.quan1);
                viewHolder.statusImage.setVisibility(View.GONE);
            } else if ("1".equals(coupons.get(position).getCouponStatus())) {
                viewHolder.background.setBackgroundResource(R.drawable.quan0);
                viewHolder.statusImage.setVisibility(View.VISIBLE);
                viewHolder.statusImage.setImageResource(R.drawable.quan_useover);
            } else if ("2".equals(coupons.get(position).getCouponStatus())) {
                viewHolder.background.setBackgroundResource(R.drawable.quan0);
                viewHolder.statusImage.setVisibility(View.VISIBLE);
                viewHolder.statusImage.setImageResource(R.drawable.quan_flase);
            }
        } else if ("interest".equals(coupons.get(position).getCouponType())) {
            viewHolder.typeText.setText("加息券");
            // Interest coupons are the only ones that show liftText, and they show the value with
            // a % unit in white instead of the #ffee00 used for xj.
            viewHolder.liftText.setVisibility(View.VISIBLE);
            viewHolder.middleText.setText(coupons.get(position).getCoupon());
            viewHolder.rightText.setText("%");

            viewHolder.middleText.setTextColor(Color.WHITE);
            viewHolder.rightText.setTextColor(Color.WHITE);

            viewHolder.explainLayout.setVisibility(View.VISIBLE);
            viewHolder.explainText.setVisibility(View.GONE);
            viewHolder.explainText1.setText("· 投资满" + coupons.get(position).getLimitations() + "元可以或返现");
            viewHolder.timeText.setText(coupons.get(position).getExpirationTime() + "过期");
            // Same status mapping as the xj branch, except that status "0" uses quan2.
            if ("0".equals(coupons.get(position).getCouponStatus())) {
                viewHolder.background.setBackgroundResource(R.drawable.quan2);
                viewHolder.statusImage.setVisibility(View.GONE);
            } else if ("1".equals(coupons.get(position).getCouponStatus())) {
                viewHolder.background.setBackgroundResource(R.drawable.quan0);
                viewHolder.statusImage.setVisibility(View.VISIBLE);
                viewHolder.statusImage.setImageResource(R.drawable.quan_useover);
            } else if ("2".equals(coupons.get(position).getCouponStatus())) {
                viewHolder.background.setBackgroundResource(R.drawable.quan0);
                viewHolder.statusImage.setVisibility(View.VISIBLE);
                viewHolder.statusImage.setImageResource(R.drawable.quan_flase);
            }
        } else if ("withdraw".equals(coupons.get(position).getCouponType())) {
            viewHolder.typeText.setText("提现券");
            viewHolder.liftText.setVisibility(View.INVISIBLE);
            viewHolder.middleText.setText(coupons.get(position).getCoupon());
            viewHolder.rightText.setText("次");

            viewHolder.middleText.setTextColor(Color.WHITE);
            viewHolder.rightText.setTextColor(Color.WHITE);

            // Withdraw coupons swap explanation areas. The layout is set to GONE, so it takes no
            // space, and explainText shows a fixed note instead of a limitation amount.
            viewHolder.explainLayout.setVisibility(View.GONE);
            viewHolder.explainText.setVisibility(View.VISIBLE);
            viewHolder.explainText.setText("提现时可抵手续费");
            viewHolder.timeText.setText(coupons.get(position).getExpirationTime() + "过期");
            // Same status mapping, with quan3 as the status "0" background.
            if ("0".equals(coupons.get(position).getCouponStatus())) {
                viewHolder.background.setBackgroundResource(R.drawable.quan3);
                viewHolder.statusImage.setVisibility(View.GONE);
            } else if ("1".equals(coupons.get(position).getCouponStatus())) {
                viewHolder.background.setBackgroundResource(R.drawable.quan0);
                viewHolder.statusImage.setVisibility(View.VISIBLE);
                viewHolder.statusImage.setImageResource(R.drawable.quan_useover);
            } else if ("2".equals(coupons.get(position).getCouponStatus())) {
                viewHolder.background.setBackgroundResource(R.drawable.quan0);
                viewHolder.statusImage.setVisibility(View.VISIBLE);
                viewHolder.statusImage.setImageResource(R.drawable.quan_flase);
            }
        } else if ("exp".equals(coupons.get(position).getCouponType())) {
            // Exp coupons show the value in 元 with the same #ffee00 color as xj coupons. They use
            // a fixed note and the fixed time text 长期有效 instead of the expiration time.
            viewHolder.typeText.setText("体验金");
            viewHolder.liftText.setVisibility(View.INVISIBLE);
            viewHolder.middleText.setText(coupons.get(position).getCoupon());
            viewHolder.rightText.setText("元");

            viewHolder.middleText.setTextColor(Color.parseColor("#ffee00"));
            viewHolder.rightText.setTextColor(Color.parseColor("#ffee00"));

            viewHolder.explainLayout.setVisibility(View.GONE);
            viewHolder.explainText.setVisibility(View.VISIBLE);
            viewHolder.explainText.setText("仅限投体验标");
            viewHolder.timeText.setText("长期有效");
            // Same status mapping, with quan4 as the status "0" background.
            if ("0".equals(coupons.get(position).getCouponStatus())) {
                viewHolder.background.setBackgroundResource(R.drawable.quan4);
                viewHolder.statusImage.setVisibility(View.GONE);
            } else if ("1".equals(coupons.get(position).getCouponStatus())) {
                viewHolder.background.setBackgroundResource(R.drawable.quan0);
                viewHolder.statusImage.setVisibility(View.VISIBLE);
                viewHolder.statusImage.setImageResource(R.drawable.quan_useover);
            } else if ("2".equals(coupons.get(position).getCouponStatus())) {
                viewHolder.background.setBackgroundResource(R.drawable.quan0);
                viewHolder.statusImage.setVisibility(View.VISIBLE);
                viewHolder.statusImage.setImageResource(R.drawable.quan_flase);
            }
        }


        return convertView;
    }

    /**
     * Holds the views found once per inflated row, so later getView calls on a recycled row skip
     * findViewById.
     */
    private class ViewHolder {
        TextView liftText, middleText, rightText, typeText, timeText, explainText1, explainText;
        RelativeLayout background;
        LinearLayout explainLayout;
        ImageView statusImage;
    }
}
