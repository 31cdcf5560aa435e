/*
 * Shows the outcome of an investment from the JSON in the "successJson" intent extra. A missing
 * extra or a parse exception closes the screen at once. An investResult of "1" fills the title,
 * amount, interest, rate, duration and optional reward lines. Any other result only shows the
 * server's error message. Both buttons simply close the screen.
 */
package com.bribero.kaicaibao;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.example.kaicaibao2.R;
import com.bribero.frame.entity.InvestSubmitData;
import com.bribero.frame.utils.common.JsonUtil;

public class InvestSucceedActivity extends Activity implements OnClickListener {
	private ImageView backImage;
	private TextView investButton;
	private TextView borrowTitleText;
	private TextView amountText, interestText, rateText, durationText,rewardText;
	private TextView borrowDiText;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_invest_succeed);
		bindViews();
		// Must follow bindViews, since showResult writes into the bound text views.
		showResult();
	}

	private void bindViews() {
		backImage = (ImageView) findViewById(R.id.iv_invest_succeed_back);
		backImage.setOnClickListener(this);
		investButton = (TextView) findViewById(R.id.iv_invest_success_invest);
		investButton.setOnClickListener(this);
		borrowTitleText = (TextView) findViewById(R.id.tv_invest_succeed_borrowTitle);
		amountText = (TextView) findViewById(R.id.tv_invest_succeed_amount);
		interestText = (TextView) findViewById(R.id.tv_invest_succeed_interest);

		rateText = (TextView) findViewById(R.id.tv_invest_succeed_borrowRate);
		durationText = (TextView) findViewById(R.id.tv_invest_succeed_borrowDuration);
		rewardText = (TextView) findViewById(R.id.tv_productinvest_borrowReward);
		borrowDiText = (TextView) findViewById(R.id.tv_productinvest_borrowDi);
	}

	private void showResult() {
		String json = this.getIntent().getStringExtra("successJson");
		Log.i("aaa","json"+ json);
		// finish() only schedules closing. The else branch keeps the parse from running on a null
		// string.
		if (json == null) {
			finish();
		}else{
			InvestSubmitData submitData = new InvestSubmitData();
			try {
				submitData = JsonUtil.parseResponse(json,
						InvestSubmitData.class);
				if ("1".equals(submitData.getData().getInvestResult())) {
					borrowTitleText.setText(submitData.getData().getBorrowTitle());
					amountText
							.setText("投资金额：" + submitData.getData().getAmount() + "元");
					interestText.setText("待收本息："
							+ submitData.getData().getInterest() + "元");
					rateText.setText("年化利率："
							+ submitData.getData().getBorrowRate());
					durationText.setText("投资期限："
							+ submitData.getData().getBorrowDuration());
					Log.i("aaa", "优惠信息："+submitData.getData().getBorrowReward());
					// The reward line is hidden when the text is empty or missing.
					if(submitData.getData().getBorrowReward()!=null && submitData.getData().getBorrowReward().length()!=0){
						rewardText.setText("优惠信息："+submitData.getData().getBorrowReward());
					}else{
						rewardText.setVisibility(View.GONE);
					}
					// Only category "4" replaces the explanation text. Other categories keep the
					// text from the layout.
					if("4".equals(submitData.getData().getBorrowCategory())){
						borrowDiText.setText("投资期满本金回收，利息发放至用户账户");
					}
				} else {
					// The labels keep their layout text and the screen stays open. Only the back
					// or invest button closes it.
					Toast.makeText(this, submitData.getData().getErrMsg(),
							Toast.LENGTH_SHORT).show();
				}
			} catch (Exception e) {
				finish();
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_invest_succeed_back:
			finish();
			break;
		// Closes the screen just like the back button and opens nothing new.
		case R.id.iv_invest_success_invest:
			finish();
			break;
		default:
			break;
		}
	}
}
