/*
 * Investment page for one product whose id arrives in the LoanId extra. onCreate posts that id to
 * the invest-index endpoint with tag "index", and onPostResult parses the reply into
 * investIndexData. The submit button is enabled only when that reply carries an experience amount.
 * A tap posts that amount and the loan id with tag "submit", and the reply either opens
 * InvestSucceedActivity or shows the server's message. Both requests share one callback and are
 * told apart by their tag.
 */
package com.bribero.kaicaibao;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.example.kaicaibao2.R;
import com.bribero.frame.callback.xUtilsPostCallBack;
import com.bribero.frame.entity.InvestIndexData;
import com.bribero.frame.entity.InvestSubmitData;
import com.bribero.frame.model.HttpModel;
import com.bribero.frame.model.xUtilsPost;
import com.bribero.frame.utils.common.JsonUtil;
import com.lidroid.xutils.http.RequestParams;

/**
 * 体验宝投资页
 */
public class Tiyanb_tzActivity extends Activity implements OnClickListener, xUtilsPostCallBack{
	// 返回键
	 private ImageView backButton;
	// 提交按钮
	 private RelativeLayout submitButton;
	// 体验宝首页数据
	 private InvestIndexData investIndexData;
	// 产品标识
	 private String loanId = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		// The title bar has to be dropped before setContentView adds content.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_tiyanb_tz);

		
		// 返回按钮
		backButton = (ImageView) findViewById(R.id.iv_tiyanb_back);
		backButton.setOnClickListener(this);
		// 提交按钮
		submitButton = (RelativeLayout) findViewById(R.id.rl_tiyanb_tz_btn);
		submitButton.setOnClickListener(this);
		// Stays off until the index reply fills investIndexData, so onClick never reads a null
		// product.
		submitButton.setEnabled(false);
		
		// A missing extras bundle or LoanId makes the lookup or the equals call throw. Both land
		// in the catch, which shows the same toast and closes the page, just as an empty id does.
		try {
			// 获取产品标识
			loanId = getIntent().getExtras().getString("LoanId");
			Log.i("aaa","loanId:"+loanId);
			if (!loanId.equals("")) {
				// 构建xUtilsPost对象
				xUtilsPost httpUtil = new xUtilsPost();
				// 构建参数列表
				RequestParams rp = new RequestParams();
				rp.addBodyParameter("loanId", loanId);
				httpUtil.postWithTag(HttpModel.userInvestUrl, rp, this, "index");
			} else {
				Toast.makeText(this, "数据异常请重试", Toast.LENGTH_SHORT).show();
				finish();
			}
		} catch (Exception e) {
			Toast.makeText(this, "数据异常请重试", Toast.LENGTH_SHORT).show();
			finish();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_tiyanb_back:
			finish();
			break;

		case R.id.rl_tiyanb_tz_btn:
			// 构建xUtilsPost对象
			xUtilsPost httpUtil = new xUtilsPost();
			// 构建参数列表
			RequestParams rp = new RequestParams();
			rp.addBodyParameter("amount",investIndexData.getData().getExperienceMoney());
			rp.addBodyParameter("loanId",investIndexData.getData().getLoanId());
			// The experience investment sends an empty verification code, order number and cashbox
			// id.
			rp.addBodyParameter("vcode", "");
			rp.addBodyParameter("orderNo", "");
			rp.addBodyParameter("cashboxId", "");
			httpUtil.postWithTag(HttpModel.investMoneyUrl, rp, this, "submit");
			// Off until the reply, so one tap sends one investment.
			submitButton.setEnabled(false);
			break;
		default:
			break;
		}
	}

	@Override
	public void onPostResult(String result, String tag) {
		// A reply equal to this literal marks a failed request. Only a failed submit re-enables
		// the button, so a failed index load leaves the page unable to submit.
		if ("请求失败".equals(result)) {
			Log.i("aaa", result);
			if ("submit".equals(tag)) {
				submitButton.setEnabled(true);
			}
		} else {
			// 调用投资首页接口
			if ("index".equals(tag)) {
				Log.i("aaa", "投资首页JSon:" + result);
				// 初始化对象
				investIndexData = new InvestIndexData();
				try {
					investIndexData = JsonUtil.parseResponse(result,
							InvestIndexData.class);
					// A parse failure or a missing data object throws into the catch and leaves
					// the button disabled.
					if (investIndexData.getData().getExperienceMoney() != null) {
						submitButton.setEnabled(true);
					}
				} catch (Exception e) {
					Log.i("aaa", "投资首页JSon解析异常!");
				}
			}
			// 调用投资提交接口
			if (tag.equals("submit")) {
				Log.i("aaa", "投资体验宝提交结果！！！！——————" + result);
				submitButton.setEnabled(true);
				// 初始化对象
				InvestSubmitData investSubmitData = new InvestSubmitData();
				try {
					investSubmitData = JsonUtil.parseResponse(result,
							InvestSubmitData.class);
					// An investResult of "1" means success. The raw reply is handed on for the
					// success page to parse, and this page closes.
					if ("1".equals(investSubmitData.getData().getInvestResult())) {
						Intent intent = new Intent(this,InvestSucceedActivity.class);
						intent.putExtra("successJson", result);
						startActivity(intent);
						finish();
					} else {
						Toast.makeText(this, investSubmitData.getData().getErrMsg(),
								Toast.LENGTH_SHORT).show();
					}
				} catch (Exception e) {

				}
			}
		}
	}

}
