/*
 * Shows the result of a top-up from the reply JSON that RechargeActivity passes in the
 * "successJson" extra, parsing it again to fill in the charged amount and the account balance. The
 * back and invest buttons only close the screen, while continue opens a new recharge screen before
 * closing this one.
 */
package com.bribero.kaicaibao;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.example.kaicaibao2.R;
import com.bribero.frame.entity.RechargeSubmitData;
import com.bribero.frame.utils.common.CommonUtil;
import com.bribero.frame.utils.common.JsonUtil;
import com.bribero.frame.utils.common.LoginConstant;

public class RechargeSucceedActivity extends Activity implements OnClickListener {

	private ImageView backButton;
	private TextView chargeAmountText;// 本次充值金额
	private TextView userAmountText;// 账户余额
	private TextView investButton;// 立即投资
	private TextView continueButton;// 继续充值
	private String successJson;// 成功信息

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_recharge_succeed);
		// Sets the same static reloadInvest flag that the recharge screen sets.
		LoginConstant.reloadInvest = true;
		initViews();
		// Must follow initViews, because showResult writes into the text views that initViews
		// finds.
		showResult();
	}

	/**
	 * 显示结果
	 */
	private void showResult() {
		successJson = this.getIntent().getExtras().getString("successJson");
		RechargeSubmitData rechargeSubmitData = new RechargeSubmitData();
		try {
			rechargeSubmitData  = JsonUtil.parseResponse(successJson, RechargeSubmitData.class);
			// RechargeActivity opens this screen only after payResult "1"; any other value shows
			// the reply's errMsg instead of the amounts.
			if ("1".equals(rechargeSubmitData.getData().getPayResult())) {
				chargeAmountText.setText(rechargeSubmitData.getData().getChargeAmount()+"元");
				userAmountText.setText(rechargeSubmitData.getData().getUserAmount()+"元");
			} else {
				Toast.makeText(this, rechargeSubmitData.getData().getErrMsg(), Toast.LENGTH_SHORT).show();
			}
		} catch (Exception e) {
			// Any parse or access failure, such as a reply without data, ends here with a generic
			// toast and leaves the amount views unchanged.
			Toast.makeText(this, "无数据", Toast.LENGTH_SHORT).show();
		}
	}

	private void initViews() {
		backButton = (ImageView) findViewById(R.id.iv_recharge_succeed_back);
		backButton.setOnClickListener(this);
		chargeAmountText = (TextView)findViewById(R.id.tv_recharge_succeed_money);
		userAmountText = (TextView)findViewById(R.id.tv_recharge_succeed_summoney);
		continueButton = (TextView)findViewById(R.id.tv_rechargesucceed_continue);
		continueButton.setOnClickListener(this);
		investButton = (TextView) findViewById(R.id.tv_rechargesucceed_invest);
		investButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_recharge_succeed_back:// 返回
			finish();
			break;

		case R.id.tv_rechargesucceed_continue:// 继续充值，返回充值界面，并关闭本界面
			// A fresh recharge screen is opened because the earlier one finished itself after the
			// successful payment.
			CommonUtil.startActivity(this, RechargeActivity.class);
			finish();
			break;
			
		case R.id.tv_rechargesucceed_invest:// 立即投资(暂不做处理)
			finish();
			break;

		default:
			break;
		}

	}
}
