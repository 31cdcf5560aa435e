/*
 * Lists the user's investments from HomeMyInvestData.Data, one row per investment with title,
 * duration and time line, rate, and three money amounts. The adapter keeps the list object it was
 * constructed with. replaceInvests empties and refills that same object in place and then calls
 * notifyDataSetChanged itself, so callers do not need to refresh afterwards. Rows reuse inflated
 * views through a ViewHolder in the view tag.
 */
package com.bribero.frame.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.kaicaibao2.R;
import com.bribero.frame.entity.HomeMyInvestData;

import java.util.List;

public class MyInvestLVAdapter extends BaseAdapter {

    /**
     * Shared with whoever passed it to the constructor. replaceInvests mutates it in place, so it
     * must be a mutable list, and the caller's own reference sees the new contents too.
     */
    private List<HomeMyInvestData.Data> invests;

    private Context context;

    public MyInvestLVAdapter(List<HomeMyInvestData.Data> invests, Context context) {
        this.invests = invests;
        this.context = context;
    }

    /**
     * The argument must be a different object from the held list: with the same object, clear()
     * empties it first and addAll then adds nothing. A null argument throws from addAll after the
     * list has already been cleared.
     */
    public void replaceInvests(List<HomeMyInvestData.Data> invests) {
        this.invests.clear();
        this.invests.addAll(invests);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return invests.size();
    }

    @Override
    public Object getItem(int position) {
        return invests.get(position);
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
            convertView = LayoutInflater.from(context).inflate(R.layout.item_my_invest, null);
            viewHolder.loanTitle = (TextView) convertView.findViewById(R.id.tv_myinvest_loantitle);
            viewHolder.loanDuration = (TextView) convertView.findViewById(R.id.tv_myinvest_loanDuration);
            viewHolder.interestRate = (TextView) convertView.findViewById(R.id.tv_myinvest_InterestRate);
            viewHolder.investmentAmount = (TextView) convertView.findViewById(R.id.tv_myinvest_investmentAmount);
            viewHolder.notArrivalInterest = (TextView) convertView.findViewById(R.id.tv_myinvest_notArrivalInterest);
            viewHolder.arrivalInterest = (TextView) convertView.findViewById(R.id.tv_myinvest_arrivalInterest);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        viewHolder.loanTitle.setText(invests.get(position).getLoanTitle());
        // Joins duration and time line as duration(timeLine); for example, duration "90" with time
        // line "30" shows "90(30)".
        viewHolder.loanDuration.setText(invests.get(position).getLoanDuration() + "(" + invests.get(position).getInvestTimeLine() + ")");
        viewHolder.interestRate.setText(invests.get(position).getLoanInterestRate());
        // Each of the three amounts gets the U+FFE5 sign in front. The values are concatenated as
        // returned, with no formatting or rounding done here.
        viewHolder.investmentAmount.setText("\uffe5" + invests.get(position).getInvestmentAmount());
        viewHolder.notArrivalInterest.setText("\uffe5" + invests.get(position).getNotArrivalInterest());
        viewHolder.arrivalInterest.setText("\uffe5" + invests.get(position).getArrivalInterest());


        return convertView;
    }

    private class ViewHolder {
        TextView loanTitle;
        TextView loanDuration;
        TextView interestRate;
        TextView investmentAmount;
        TextView notArrivalInterest;
        TextView arrivalInterest;
    }
}
