/*
 * Shows the product list from ProductListData.Data with name, rate, duration, a newbie badge, the
 * sales state and a horizontal progress bar. The bar's filled part, proAnim, is sized in pixels as
 * the bidding percentage of a full width stored in ShareUtils under "progressWidth". While that
 * stored width is 0, getView registers a one-shot global layout listener on the bar background,
 * proDi. Once layout is done, the listener saves that view's width, reloads the cached widths and
 * calls notifyDataSetChanged, so all rows are bound again with a nonzero bar width.
 */
package com.bribero.frame.adapter;

import android.animation.AnimatorSet;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.kaicaibao2.R;
import com.bribero.frame.entity.ProductListData;
import com.bribero.frame.utils.share.ShareUtils;

import java.util.List;

public class ProductListViewAdapter extends BaseAdapter {

    private List<ProductListData.Data> products;
    private Context context;
    private AnimatorSet animatorSet = new AnimatorSet();
    ShareUtils shareUtils;
    /**
     * Cached pixel width of the full progress background. 0 means it has not been measured yet,
     * and then every filled bar gets width 0.
     */
    private int progressWidth = 0;
    private int proTopWidth = 0;

    /**
     * Leaves products, context and shareUtils null. getCount needs products, and getView also
     * needs context and shareUtils, which only the two-argument constructor sets.
     */
    public ProductListViewAdapter(){
    }

    public ProductListViewAdapter(List<ProductListData.Data> products, Context context){
        this.products = products;
        this.context = context;

        shareUtils = new ShareUtils(context);
        progressWidth = shareUtils.getInt("progressWidth");
        proTopWidth = shareUtils.getInt("proTopWidth");
    }

    /**
     * Only swaps the reference; call notifyDataSetChanged afterwards to redraw.
     */
    public void setProducts(List<ProductListData.Data> products) {
        this.products = products;
    }

    @Override
    public int getCount() {
        return products.size();
    }

    @Override
    public Object getItem(int position) {
        return products.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHoder viewHoder;
        if (convertView == null) {
            viewHoder = new ViewHoder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_product_listview, null);
            viewHoder.name = (TextView) convertView.findViewById(R.id.tv_product_name);//产品名
            viewHoder.interest = (TextView) convertView.findViewById(R.id.tv_product_interest);//收益率
            viewHoder.timeLimit = (TextView) convertView.findViewById(R.id.tv_product_timelimit);//投资期限
            viewHoder.progress = (TextView) convertView.findViewById(R.id.tv_product_progress);//投资进度
            viewHoder.surplus = (TextView) convertView.findViewById(R.id.tv_product_surplus);//剩余金额
            viewHoder.newbieIcon = (ImageView) convertView.findViewById(R.id.iv_product_xinshou);//新手标签
            viewHoder.proAnim = (TextView) convertView.findViewById(R.id.tv_product_pro_anim);//进度
            viewHoder.proDi = (TextView) convertView.findViewById(R.id.tv_product_pro_di);//进度

            convertView.setTag(viewHoder);
        } else {
            viewHoder = (ViewHoder) convertView.getTag();
        }


        //"1" 时显示新手标签
        if ("1".equals(products.get(position).getIsNewPersonality())) {
            viewHoder.newbieIcon.setVisibility(View.VISIBLE);
        } else {
            viewHoder.newbieIcon.setVisibility(View.INVISIBLE);
        }

        viewHoder.name.setText(products.get(position).getLoanTitle());
        viewHoder.interest.setText(products.get(position).getLoanInterestRate());
        viewHoder.timeLimit.setText(products.get(position).getLoanDuration());
        //销售进度
        if ("已售罄".equals(products.get(position).getAvailableAmount())) {
            viewHoder.progress.setVisibility(View.INVISIBLE);
            viewHoder.surplus.setText(products.get(position).getAvailableAmount());
            viewHoder.proAnim.setBackgroundResource(R.drawable.productlist_gray_bg);
        } else {
            viewHoder.progress.setVisibility(View.VISIBLE);
            viewHoder.progress.setText(products.get(position).getBiddingProgress()+"%");
            viewHoder.surplus.setText("剩余"+products.get(position).getAvailableAmount() + "万");
            viewHoder.proAnim.setBackgroundResource(R.drawable.productlist_orange_bg);
        }
        // Starts at 1, so an unparsable or null progress (both throw and are caught) still gives
        // 1%. Parsing goes through double and truncates, so "66.7" becomes 66.
        int aniWidth = 1;
        try {
            aniWidth = (int) Double.parseDouble(products.get(position).getBiddingProgress());
        } catch (Exception e) {
        }
        // Multiplies before dividing, so integer division loses less. For example, 66% of a 300 px
        // background gives 66*300/100 = 198 px; while progressWidth is still 0 the result is 0.
        aniWidth = aniWidth * progressWidth / 100;
        // A new LayoutParams replaces whatever rules and margins the layout file gave proAnim,
        // keeping only this width and a MATCH_PARENT height.
        RelativeLayout.LayoutParams proAniParams = new RelativeLayout.LayoutParams(aniWidth, RelativeLayout
                .LayoutParams.MATCH_PARENT);
        viewHoder.proAnim.setLayoutParams(proAniParams);

        // 宽度未保存时，等布局完成后测量进度条背景宽度并保存
        if (progressWidth == 0) {
            // The listener reads the field, not a local copy. When it runs, it measures the
            // background of the row bound last. Each row bound while the width is 0 registers its
            // own listener.
            progressBg = viewHoder.proDi;
            progressBg.getViewTreeObserver().addOnGlobalLayoutListener(
                    new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            // Removed first, so each listener runs only once even though layout
                            // passes repeat.
                            progressBg.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                            // Must be saved before loadWidths runs, because loadWidths re-reads
                            // the value from ShareUtils rather than from the view.
                            shareUtils.saveInt("progressWidth", progressBg.getWidth());
                                loadWidths();
                            // Rebinding makes every visible row recompute its bar width from the
                            // stored value. Once that value is nonzero, the width-0 branch is no
                            // longer entered.
                            ProductListViewAdapter.this.notifyDataSetChanged();
                        }
                    });

        }
        return convertView;
    }
    /**
     * The row background handed to a pending layout listener; it is only assigned while
     * progressWidth is 0.
     */
    TextView progressBg;


    /**
     * Refreshes both cached widths from ShareUtils, so later getView calls use the stored values.
     */
    public void loadWidths() {
        progressWidth = shareUtils.getInt("progressWidth");
        proTopWidth = shareUtils.getInt("proTopWidth");
    }

    /**
     * Holds the views found once per inflated row, so recycled rows skip findViewById.
     */
    private class ViewHoder {
        TextView name, interest, timeLimit, progress, surplus, proAnim, proDi;
        ImageView newbieIcon;
    }
}
