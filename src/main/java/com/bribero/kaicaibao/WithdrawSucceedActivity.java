/*
 * Withdrawal result page. It re-parses the apply reply passed in the successJson extra and shows
 * the amount, bank name, card number and expected arrival time. It sets LoginConstant.needRefresh
 * at creation, whatever the data turns out to be. Both buttons only close the page.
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
import com.bribero.frame.entity.WithdrawApplyData;
import com.bribero.frame.utils.common.JsonUtil;
import com.bribero.frame.utils.common.LoginConstant;

/**
 * 提现成功
 */
public class WithdrawSucceedActivity extends Activity implements
		OnClickListener {

	// 返回键
	private ImageView backButton;
	// 金额
	private TextView moneyView;
	// 银行
	private TextView bankNameView;
	// 银行卡号
	private TextView bankNumView;
	// 预计到账时间
	private TextView deadLineView;
	// 去投资提交框
	private TextView investButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_withdraw_succeed_activity);
		// 获取返回键
		backButton = (ImageView) findViewById(R.id.iv_withdraw_succeed_back);
		backButton.setOnClickListener(this);
		// 获取去投资按钮
		investButton = (TextView) findViewById(R.id.tv_withdraw_succeed_invest);
		investButton.setOnClickListener(this);
		// 获取申请结果
		moneyView = (TextView) findViewById(R.id.tv_withdraw_succeed_money);
		// 获取银行名
		bankNameView = (TextView) findViewById(R.id.tv_withdraw_succeed_bankName);
		// 银行卡号
		bankNumView = (TextView) findViewById(R.id.tv_withdraw_succeed_bankNum);
		// 获取预计到账时间
		deadLineView = (TextView) findViewById(R.id.tv_withdraw_succeed_deadLine);
		// 设置刷新标识为TRUE
		LoginConstant.needRefresh=true;
		// 获取数据
		String successJson = getIntent().getStringExtra("successJson");
		// 如果数据不为空
		if (successJson != null) {
			// 初始化数据对象
			WithdrawApplyData applyData = new WithdrawApplyData();
			// A reply that fails to parse or lacks its data object throws here, and the page
			// closes.
			try {
				// 解析数据
				applyData = JsonUtil.parseResponse(successJson,
						WithdrawApplyData.class);
				// Only an applyResult of "1" fills the views: for example, money 100 shows "100元",
				// and the card number shows in parentheses. Otherwise the page stays open with
				// unfilled views and a toast of errMsg.
				if ("1".equals(applyData.getData().getApplyResult())) {
					//设置提现金额
					moneyView.setText(applyData.getData().getMoney() + "元");
					//设置银行名
					bankNameView.setText(applyData.getData().getBankName());
					//设置银行账号
					bankNumView.setText("("+applyData.getData().getBankNum()+")");  
					//设置预计到账时间
					deadLineView.setText(applyData.getData().getDeadLine());
				} else {
					Toast.makeText(this, applyData.getData().getErrMsg(),
							Toast.LENGTH_SHORT).show();
				}
			} catch (Exception e) {
				finish();
			}
		} else {
			finish();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// 返回按钮
		case R.id.iv_withdraw_succeed_back:
			finish();
			break;
		// Go-invest does the same as back: it closes this page.
		case R.id.tv_withdraw_succeed_invest:
			finish();
			break;
		default:
			break;
		}
	}

}
