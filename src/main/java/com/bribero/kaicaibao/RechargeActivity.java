/*
 * Runs a card top-up screen: it loads the linked card's details, sends an SMS code for an amount,
 * then submits that code to pay. Each request is posted with a tag, and onPostResult branches on
 * the tag to update views and the shared fields orderNo, codeRequestPending and codeSent. A code
 * request checks the amount, opens a new order or resends for the current orderNo, and starts a
 * one-second countdown whose executor task posts to a main-thread handler that redraws the code
 * button and restores it at zero.
 */
package com.bribero.kaicaibao;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.example.kaicaibao2.R;
import com.bribero.frame.callback.xUtilsPostCallBack;
import com.bribero.frame.entity.RechargeCodeData;
import com.bribero.frame.entity.RechargeIndexData;
import com.bribero.frame.entity.RechargeSubmitData;
import com.bribero.frame.model.HttpModel;
import com.bribero.frame.model.xUtilsPost;
import com.bribero.frame.utils.common.JsonUtil;
import com.bribero.frame.utils.common.LoginConstant;
import com.lidroid.xutils.http.RequestParams;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class RechargeActivity extends Activity implements OnClickListener,
		xUtilsPostCallBack {

	private ImageView backButton;
	private TextView cardNumText;
	private TextView bankLimitText;
	TextView codeText;// 验证码按钮文字
	private TextView submitButton;
	private EditText codeEdit;
	private ImageView bankIcon;// 银行图标
	EditText amountEdit;
	/**
	 * Set only from a successful "code" reply and sent with resend and submit requests, so it is
	 * null until the first code request succeeds.
	 */
	private String orderNo;// 订单号
	RelativeLayout codeButtonLayout;// 获取验证码按钮

	/**
	 * True until a "code" reply brings an orderNo, and true again when the amount is changed.
	 * While false, the code button resends for the current orderNo instead of opening a new order.
	 */
	private boolean codeRequestPending = true;// 请求验证码待命状态
	/**
	 * Static so stopCountdown can reach it without an instance; each startCountdown replaces it
	 * with a fresh executor.
	 */
	public static ScheduledExecutorService countdownExecutor;
	/**
	 * Decremented on the executor thread and read on the main thread by the handler; reset to 60
	 * wherever the code button is restored.
	 */
	int countdownSeconds = 60;// 倒计时开始

	private HashMap<String, Integer> bankIconMap = new HashMap<String, Integer>();// 银行图标

	/**
	 * Set by a successful "code" or "recode" reply; submit checks it before sending anything.
	 */
	private boolean codeSent = false;// 是否发送了验证码

	/**
	 * Amount used for the last code request; compared with the field on the next click to choose
	 * between a new order and a resend.
	 */
	private String amount;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_recharge);
		initViews();
		// The reply is handled under the "index" tag, which looks up bankIconMap as filled by the
		// next call.
		loadIndex();
		initBankIcons();
		LoginConstant.reloadInvest = true;
		amountEdit.addTextChangedListener(new RechargeAmountWatcher(this));
	}

	/**
	 * 初始化银行图标map
	 */
	private void initBankIcons() {
		// R.array.banks must list bank codes in the same order as bankIcons and have no more than
		// its 15 entries, or the index runs past the array.
		String[] bankcodes = getResources().getStringArray(R.array.banks);
		for (int i = 0; i < bankcodes.length; i++) {
			bankIconMap.put(bankcodes[i], bankIcons[i]);
		}
	}

	// 银行图标
	private int[] bankIcons = { R.drawable.bankicon_gongshang,
			R.drawable.bankicon_jianshe, R.drawable.bankicon_zhonghang,
			R.drawable.bankicon_nongye, R.drawable.bankicon_guangda,
			R.drawable.bankicon_minsheng, R.drawable.bankicon_pingan,
			R.drawable.bankicon_youzheng, R.drawable.bankicon_xingye,
			R.drawable.bankicon_zhaoshang, R.drawable.bankicon_zhongxin,
			R.drawable.bankicon_pufa, R.drawable.bankicon_jiaotong,
			R.drawable.bankicon_beijing, R.drawable.bankicon_huaxia };

	private void loadIndex() {
		xUtilsPost xUtilsPost = new xUtilsPost();
		RequestParams params = new RequestParams();
		xUtilsPost.postWithTag(HttpModel.rechargeIndexUrl, params, this, "index");
	}

	private void initViews() {
		backButton = (ImageView) findViewById(R.id.iv_recharge_back);
		backButton.setOnClickListener(this);

		bankIcon = (ImageView) findViewById(R.id.iv_recharge_bank);
		cardNumText = (TextView) findViewById(R.id.tv_recharge_cardnum);
		bankLimitText = (TextView) findViewById(R.id.tv_recharge_bankLimit);

		codeText = (TextView) findViewById(R.id.tv_recharge_code);
		codeButtonLayout = (RelativeLayout) findViewById(R.id.rl_btn_recharge_code);
		codeButtonLayout.setOnClickListener(this);

		codeEdit = (EditText) findViewById(R.id.et_recharge_getcode);
		amountEdit = (EditText) findViewById(R.id.et_recharge_m);
		submitButton = (TextView) findViewById(R.id.tv_recharge_submit);
		submitButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_recharge_back: // 返回
			finish();
			break;

		case R.id.rl_btn_recharge_code: // 获取验证码，重新获取验证码
			// A changed amount opens a new order instead of resending the old order's code.
			if (!amountEdit.getText().toString().trim().equals(amount)) {
				codeRequestPending = true;
			}
			// Stored before validation, so even a rejected amount becomes the baseline for the
			// next click's comparison.
			amount = amountEdit.getText().toString().trim();

			// Checked on the raw text before parsing: more than seven characters, such as
			// "12345678", is rejected without calling parseDouble.
			if (amount.length() > 7) {
				Toast.makeText(this, "快捷充值单笔限额5000元", Toast.LENGTH_SHORT)
						.show();
				return;
			}

			if ("".equals(amount)) {
				Toast.makeText(this, "请输入充值金额", Toast.LENGTH_SHORT).show();
				return;
			} else {
				// Bounds are inclusive: "5000" and "10" pass, while "5000.01" exceeds the cap and
				// "9.99" falls under the minimum.
				double money = Double.parseDouble(amount);
				if (money > 5000) {
					Toast.makeText(this, "快捷充值单笔限额5000元",
							Toast.LENGTH_SHORT).show();
					return;
				}
				if (money < 10) {
					Toast.makeText(this, "最低充值金额为10", Toast.LENGTH_SHORT).show();
					return;
				}
			}

			// The flag is cleared only by a "code" reply that brings an orderNo.
			if (codeRequestPending) {
				// Opens a new order for this amount; its reply supplies the orderNo used by later
				// resends and by the submit.
				requestCode(amount);
			} else {
				requestResendCode(orderNo);
				Log.i("aaa", "充值！！！！——————orderNo:" + orderNo);
			}
			// The countdown starts before any reply, and the button is greyed and made unclickable
			// so no second executor starts until the handler or a failure reply restores it.
			startCountdown();// 倒计时开始
			codeButtonLayout.setBackgroundColor(Color.parseColor("#cccccc"));
			codeButtonLayout.setClickable(false);
			break;

		case R.id.tv_recharge_submit: // 提交充值
			String code = codeEdit.getText().toString().trim();
			if (codeSent) { // 已经发送了验证码，没有发送验证码，不让提交
				if (code.length() == 6) {
					// Stays disabled until onPostResult re-enables it on the submit reply or on a
					// failed request, which blocks a double submit.
					submitButton.setEnabled(false);
					submitButton.setBackgroundColor(Color.parseColor("#cccccc"));
					xUtilsPost xUtilsPost = new xUtilsPost();
					RequestParams params = new RequestParams();
					params.addBodyParameter("vcode", code);
					params.addBodyParameter("orderNo", orderNo);
					xUtilsPost.postWithTag(HttpModel.payUrl, params, this,
							"submit");
				} else {
					Toast.makeText(this, "验证码输入有误", Toast.LENGTH_SHORT).show();
					return;
				}
			} else {
				Toast.makeText(this, "请先获取验证码", Toast.LENGTH_SHORT).show();
			}
			break;

		default:
			break;
		}
	}

	/**
	 * 又重新获取一次验证码
	 */
	private void requestResendCode(String orderno) {
		xUtilsPost xUtilsPost = new xUtilsPost();
		RequestParams params = new RequestParams();
		// Sends only the orderNo with no amount; its "recode" reply leaves orderNo and
		// codeRequestPending as they are.
		params.addBodyParameter("orderNo", orderno);
		xUtilsPost.postWithTag(HttpModel.repeatRechargeSendVcodeUrl, params,
				this, "recode");
	}

	/**
	 * 获取验证码
	 */
	private void requestCode(String amount) {
		xUtilsPost xUtilsPost = new xUtilsPost();
		RequestParams params = new RequestParams();
		params.addBodyParameter("money", amount);
		xUtilsPost.postWithTag(HttpModel.rechargeSendVcodeUrl, params, this,
				"code");
	}

	/**
	 * 开始倒计时
	 */
	private void startCountdown() {
		// The task runs at once and then every second, so the first tick shows 59秒 right after the
		// click.
		countdownExecutor = Executors.newSingleThreadScheduledExecutor();
		countdownExecutor.scheduleAtFixedRate(new RechargeCountdownTask(), 0,
				1, TimeUnit.SECONDS);
	}

	/**
	 * 结束倒计时
	 */
	public static void stopCountdown() {
		if (countdownExecutor != null) {
			// shutdown stops further runs of the periodic task; the null check covers a screen
			// closed before any countdown started.
			countdownExecutor.shutdown();
		}
	}

	// Shut at destroy, not at stop, so the countdown goes on while the user reads the SMS and
	// then restores the code button.
	@Override
	protected void onDestroy() {
		super.onDestroy();
		stopCountdown();
	}

	/**
	 * Created during construction on the main thread, so its messages are handled on that thread,
	 * where the views may be changed.
	 */
	private Handler handler = new RechargeCountdownHandler(this);

	private class RechargeCountdownHandler extends Handler {
		WeakReference<Activity> mActReference;

		RechargeCountdownHandler(Activity activity) {
			mActReference = new WeakReference<Activity>(activity);
		}

		@Override
		public void handleMessage(Message msg) {
			final Activity activity = mActReference.get();
			if (activity != null) {
				// what 1 redraws the remaining seconds; what 2 shuts the executor, resets the
				// count to 60 and restores the orange, clickable button.
				if (msg.what == 1) {
					codeText.setText(countdownSeconds + "秒");
				} else if (msg.what == 2) {
					stopCountdown();
					countdownSeconds = 60;
					codeText.setText("发送验证码");
					codeButtonLayout.setClickable(true);
					codeButtonLayout.setBackgroundColor(Color
							.parseColor("#FF7F00"));
				}
			}
		}
	}

	private class RechargeCountdownTask implements Runnable {
		@Override
		public void run() {
			// Locks on the task instance. Trace: from 60, sixty ticks show 59秒 down to 0秒, and the
			// next tick, about 60 seconds after the click, sends message 2.
			synchronized (this) {
				if (countdownSeconds > 0) {
					--countdownSeconds;
					handler.sendEmptyMessage(1);
				} else {
					handler.sendEmptyMessage(2);
				}
			}
		}
	}

	@Override
	public void onPostResult(String result, String tag) {
		// A result equal to this failure text is handled the same for every tag, so the submit
		// button is restored whichever request failed.
		if ("请求失败".equals(result)) {
			Log.i("aaa", "充值验证码结果：" + result);
			Toast.makeText(this, "网络请求异常,请重试", Toast.LENGTH_SHORT).show();
			submitButton.setEnabled(true);
			submitButton.setBackgroundResource(R.drawable.selector_login_login_bk);
		} else {
			// 提交充值
			if (tag.equals("submit")) {
				Log.i("aaa", "充值提交结果！！！！——————" + result);
				submitButton.setEnabled(true);
				submitButton.setBackgroundResource(R.drawable.selector_login_login_bk);
				RechargeSubmitData rechargeSubmitData = new RechargeSubmitData();
				try {
					rechargeSubmitData = JsonUtil.parseResponse(result,
							RechargeSubmitData.class);
					// Only payResult "1" counts as paid; the unparsed reply is passed on so the
					// success screen parses it again.
					if ("1".equals(rechargeSubmitData.getData().getPayResult())) {
						Intent intent = new Intent(this,
								RechargeSucceedActivity.class);
						intent.putExtra("successJson", result);
						startActivity(intent);
						LoginConstant.refreshMyData = true;// 标记充值成功过
						finish();
					} else {
						Toast.makeText(this, rechargeSubmitData.getData()
								.getErrMsg(), Toast.LENGTH_SHORT).show();
						// A failed payment restores the code button and count so a new code can be
						// requested; orderNo is kept, so the next click resends for it unless the
						// amount changed.
						codeButtonLayout.setClickable(true);
						codeButtonLayout.setBackgroundColor(Color
								.parseColor("#FF7F00"));
						stopCountdown();
						countdownSeconds = 60;
						codeText.setText("发送验证码");
					}
				} catch (Exception e) {
					// 解析异常时忽略
				}
			}

			// 重新获取验证码
			if (tag.equals("recode")) {
				RechargeCodeData rechargeCodeData = new RechargeCodeData();
				try {
					rechargeCodeData = JsonUtil.parseResponse(result,
							RechargeCodeData.class);
					// A failed resend resets the button and countdown but, unlike a failed code
					// request, leaves codeRequestPending false.
					if ("1".equals(rechargeCodeData.getData().getSendResult())) {
						codeSent = true;// 标记验证码已经发送
					} else if ("0".equals(rechargeCodeData.getData()
							.getSendResult())) {
						Toast.makeText(this,
								rechargeCodeData.getData().getErrMsg(),
								Toast.LENGTH_SHORT).show();
						codeButtonLayout.setClickable(true);
						codeButtonLayout.setBackgroundColor(Color
								.parseColor("#FF7F00"));
						stopCountdown();
						countdownSeconds = 60;
						codeText.setText("发送验证码");
					}
				} catch (Exception e) {
					// 解析异常时忽略
				}
			}

			// 获取验证码
			if (tag.equals("code")) {
				Log.i("aaa", "充值验证码！！！！——————" + result);
				RechargeCodeData rechargeCodeData = new RechargeCodeData();
				try {
					rechargeCodeData = JsonUtil.parseResponse(result,
							RechargeCodeData.class);
					// Only a "1" reply stores the orderNo and clears codeRequestPending, which
					// turns later clicks into resends for that order.
					if ("1".equals(rechargeCodeData.getData().getSendResult())) {
						orderNo = rechargeCodeData.getData().getOrderNo();
						codeRequestPending = false;
						codeSent = true;// 标记验证码已经发送
					} else if ("0".equals(rechargeCodeData.getData()
							.getSendResult())) {
						Toast.makeText(this,
								rechargeCodeData.getData().getErrMsg(),
								Toast.LENGTH_SHORT).show();
						codeRequestPending = true;
						codeButtonLayout.setClickable(true);
						codeButtonLayout.setBackgroundColor(Color
								.parseColor("#FF7F00"));
						stopCountdown();
						countdownSeconds = 60;
						codeText.setText("发送验证码");
					}
				} catch (Exception e) {
					// 解析异常时忽略
				}
			}

			// 获取充值界面信息
			if (tag.equals("index")) {
				RechargeIndexData rechargeIndexData = new RechargeIndexData();
				try {
					rechargeIndexData = JsonUtil.parseResponse(result,
							RechargeIndexData.class);
					cardNumText.setText(rechargeIndexData.getData()
							.getBankName()
							+ "("
							+ rechargeIndexData.getData().getBankNum() + ")");
					bankLimitText.setText("单笔限额"
							+ rechargeIndexData.getData().getBankLimitSign()
							+ "，" + "单日限额"
							+ rechargeIndexData.getData().getBankLimitDay());
					// A bank code missing from the map yields null, which throws when unboxed to
					// the int resource id and is caught below; the card text and limits set above
					// remain.
					bankIcon.setImageResource(bankIconMap
							.get(rechargeIndexData.getData().getBankCode()));// 显示银行ico
				} catch (Exception e) {
					// 解析异常时忽略
				}
			}
		}
	}

}
