/*
 * Lets a user enter an amount for one loan, request an SMS code and submit the investment, with a
 * share-count mode for loans of category "5". loadData reads the LoanId extra and posts an "index"
 * request. Every server reply comes back through onPostResult, which dispatches on the tag
 * ("index", "code", "recode", "submit", "check") and updates shared fields such as investIndex,
 * orderNo, codeSent and isFirstCodeRequest. updateCouponState and updateInvestDisplay recompute
 * the earnings, the coupon count and the button states from mount, duration and couponJx, so an
 * "index" reply must have set investIndex and duration before they run. The code button starts a
 * one-second countdown on a static executor whose ticks go through countdownHandler.
 */
package com.bribero.kaicaibao;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.example.kaicaibao2.R;
import com.bribero.frame.callback.xUtilsPostCallBack;
import com.bribero.frame.entity.InvestIndexData;
import com.bribero.frame.entity.InvestIndexData.Coupons;
import com.bribero.frame.entity.InvestSubmitData;
import com.bribero.frame.entity.RechargeCodeData;
import com.bribero.frame.model.HttpModel;
import com.bribero.frame.model.xUtilsPost;
import com.bribero.frame.utils.common.CommonUtil;
import com.bribero.frame.utils.common.JsonUtil;
import com.bribero.frame.utils.common.LoginConstant;
import com.lidroid.xutils.http.RequestParams;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * 标的详情>>产品投资页面
 * 
 */
public class ProductInvestActivity extends Activity implements OnClickListener, xUtilsPostCallBack {

	/**
	 * Starts empty so that onResume refuses to reload when no id was read.
	 */
	private String loanId = "";
	/**
	 * Null until the first "index" reply; the code button stays unclickable until that reply
	 * enables it.
	 */
	private InvestIndexData investIndex;

	private ImageView ivProductInvestBack; // 返回
	private TextView tvProductInvestTitle; // 项目名称
	private TextView tvProductInvestUserAmount; // 用户金额
	private TextView tvProductInvestRecharge;// 充值
	EditText etProductInvestAvailableAmount; // 可投金额
	private LinearLayout llProductInvestCoupon; // 查看优惠券
	RelativeLayout rlProductInvestCode;// 获取验证码
	EditText etProductInvestCode;// 验证码输入框
	private TextView ivProductInvestInvest; // 立即投资

	TextView tvProductInvestgetCode; // 获取验证码按钮
	private TextView tvProductInvestCouponnum; // 优惠券
	private TextView tvProductInvestCurrent; // 现在活期比银行活期多
	private TextView tvProductInvestEarnings; // 预期收益

	/**
	 * A code is submitted only when its trimmed text has exactly this many characters.
	 */
	final int codeLength = 6; // 验证码长度
	private String cashboxId = ""; // 优惠券id
	private String duration; // 投资期限
	private int couponNum; // 可用优惠券张数

	/**
	 * Set on the first code click and not cleared in this class; once it is set, updateCouponState
	 * treats any valid amount as voiding the code already requested.
	 */
	private boolean codeRequested = false; // 标志是否已经请求过验证码
	/**
	 * Set when a "code" or "recode" reply reports sendResult "1"; the invest button refuses to
	 * submit until then, and updateCouponState clears it.
	 */
	private boolean codeSent = false; // 标志是否验证码已经发送
	/**
	 * True means the next send calls requestSmsCode, which returns orderNo; false means
	 * requestCodeRecord is used. It turns false when a "code" reply brings an orderNo, and goes
	 * back to true when the amount changes or a first send is rejected.
	 */
	private boolean isFirstCodeRequest = true; // 标志是否是第一次点击获取验证码按钮


	/**
	 * Comes from a successful "code" reply; it is sent with a repeat send and with the submit, and
	 * updateCouponState empties it.
	 */
	private String orderNo; // 订单编号
	private DecimalFormat decimalFormat; // 格式化

	/**
	 * Extra rate in percentage points, added to the loan rate; only a type "3" coupon sets it.
	 */
	private double couponJx = 0.0;

	/**
	 * Text form of the amount; updateInvestDisplay parses it into mount, with null or empty
	 * counting as 0. It is also passed to the coupon picker as "money".
	 */
	String amount = "";

	/**
	 * Whole-yuan amount used for earnings, the balance check, the submit and the 100-to-available
	 * range check.
	 */
	private int mount = 0;
	/**
	 * Raw "check" reply handed to the bind screen; empty means no reply has arrived yet.
	 */
	private String checkJson = "";

	private Dialog meafterCardDialog;
	private TextView meafterCardYesButton;
	private TextView meafterCardNoButton;
	private TextView tvMeafterCardContent;
	// 优惠券
	private List<Coupons> coupons;

	private LinearLayout ll_productinvest_num; // 非众筹部分
	private LinearLayout ll_productinvest_gold; // 众筹部分

	/**
	 * Share count changed by the plus and minus buttons; minus never takes it below 0.
	 */
	int goldNum = 1; // 众筹加减数字
	private ImageView gold_jia; // 众筹加
	private ImageView gold_jian; // 众筹减
	private EditText gold_et_num; // 众筹输入数量
	private TextView tv_gold_text; // 实剪支付文字
	private TextView tv_gold_num; // 实剪支付金额
	private TextView tv_gold_maxpart;
	/**
	 * Number of 100-yuan shares left, truncated, e.g. an available amount of 2550 gives 25.
	 */
	private int maxpart;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);// 去标题
		setContentView(R.layout.activity_product_invest);
		initViews();
		loadData();

		// These stay disabled until an "index" reply enables them again.
		ivProductInvestInvest.setEnabled(false);
		etProductInvestAvailableAmount.setEnabled(false);
		rlProductInvestCode.setEnabled(false);
	}

	/**
	 * 恢复时执行
	 */
	@Override
	protected void onResume() {
		super.onResume();
		// When the shared flag is set, the page is reloaded once (page "1", pageShow "15") and the
		// flag is cleared, so the next resume does not reload again.
		if (LoginConstant.reloadInvest) {
			if (!loanId.equals("")) {
				xUtilsPost xUtilsPost = new xUtilsPost();
				RequestParams params = new RequestParams();
				params.addBodyParameter("loanId", loanId);
				params.addBodyParameter("page", "1");
				params.addBodyParameter("pageShow", "15");
				xUtilsPost.postWithTag(HttpModel.userInvestUrl, params, this, "index");
			} else {
				Toast.makeText(ProductInvestActivity.this, "数据异常请重试", Toast.LENGTH_SHORT).show();
				finish();
			}
			LoginConstant.reloadInvest = false;
		}
	}

	/**
	 * 获取数据
	 */
	private void loadData() {
		// Keeps two decimals, e.g. 12.5 is shown as "12.50".
		decimalFormat = new DecimalFormat("0.00");
		coupons = new ArrayList<Coupons>();
		// Grey and unclickable until a valid amount enables it.
		rlProductInvestCode.setBackgroundColor(Color.parseColor("#cccccc")); // 设置背景色
		rlProductInvestCode.setClickable(false); // 不可点击

		try {
			// If there are no extras, or the key is missing, an exception is thrown and the catch
			// below shows the same toast and finishes.
			loanId = getIntent().getExtras().getString("LoanId");
			if (!loanId.equals("")) {
				xUtilsPost xUtilsPost = new xUtilsPost();
				RequestParams params = new RequestParams();
				params.addBodyParameter("loanId", loanId);
				xUtilsPost.postWithTag(HttpModel.userInvestUrl, params, this, "index");
			} else {
				Toast.makeText(ProductInvestActivity.this, "数据异常请重试", Toast.LENGTH_SHORT).show();
				finish();
			}
		} catch (Exception e) {
			Toast.makeText(ProductInvestActivity.this, "数据异常请重试", Toast.LENGTH_SHORT).show();
			finish();
		}

		// 投资金额
		etProductInvestAvailableAmount.addTextChangedListener(new ProductInvestInputWatcher(ProductInvestActivity.this));

		// 验证码
		etProductInvestCode.addTextChangedListener(new ProductInvestKeyboardHideWatcher(this));

		// 众筹
		gold_et_num.addTextChangedListener(new ProductInvestAmountWatcher(this));

	}

	/**
	 * 初始化
	 */
	private void initViews() {
		// 1.返回
		ivProductInvestBack = (ImageView) findViewById(R.id.iv_productinvest_back);
		ivProductInvestBack.setOnClickListener(this);
		// 2.项目名称
		tvProductInvestTitle = (TextView) findViewById(R.id.tv_productinvest_title);
		// 3.用户金额
		tvProductInvestUserAmount = (TextView) findViewById(R.id.tv_productinvest_userAmount);
		// 4.充值
		tvProductInvestRecharge = (TextView) findViewById(R.id.tv_productinvest_recharge);
		tvProductInvestRecharge.setOnClickListener(this);
		// 5.可投金额
		etProductInvestAvailableAmount = (EditText) findViewById(R.id.et_productinvest_availableAmount);
		// 6.查看优惠券
		llProductInvestCoupon = (LinearLayout) findViewById(R.id.ll_productivvest_coupon);
		llProductInvestCoupon.setOnClickListener(this);
		// 7.验证码
		rlProductInvestCode = (RelativeLayout) findViewById(R.id.rl_productinvest_code);
		rlProductInvestCode.setOnClickListener(this);
		// 8.验证码
		etProductInvestCode = (EditText) findViewById(R.id.et_productinvest_code);
		// 9.立即投资
		ivProductInvestInvest = (TextView) findViewById(R.id.iv_productinvest_invest);
		ivProductInvestInvest.setOnClickListener(this);

		// 10.获取验证码
		tvProductInvestgetCode = (TextView) findViewById(R.id.tv_productinvest_getcode);
		// 11.优惠券
		tvProductInvestCouponnum = (TextView) findViewById(R.id.tv_productinvest_couponnum);
		// 12.现在活期比银行活期多
		tvProductInvestCurrent = (TextView) findViewById(R.id.tv_productinvest_current);
		// 13.预期收益
		tvProductInvestEarnings = (TextView) findViewById(R.id.tv_productinvest_earnings);

		// 非众筹
		ll_productinvest_num = (LinearLayout) findViewById(R.id.ll_productinvest_num);

		// 众筹
		ll_productinvest_gold = (LinearLayout) findViewById(R.id.ll_productinvest_gold);
		// 加号
		gold_jia = (ImageView) findViewById(R.id.gold_jia);
		gold_jia.setOnClickListener(this);
		// 减号
		gold_jian = (ImageView) findViewById(R.id.gold_jian);
		gold_jian.setOnClickListener(this);
		// 输入框
		gold_et_num = (EditText) findViewById(R.id.gold_et_num);
		// 实剪支付文字
		tv_gold_text = (TextView) findViewById(R.id.tv_gold_text);
		// 实剪支付金额
		tv_gold_num = (TextView) findViewById(R.id.tv_gold_num);

		// 剩余可投份数
		tv_gold_maxpart = (TextView) findViewById(R.id.tv_gold_maxpart);

	}

	/**
	 * 设置优惠券的情况
	 */
	final void updateCouponState() {
		// 获取可用优惠券的张数
		couponNum = 0;
		// Counts only coupons with no threshold ("0") here; updateInvestDisplay then adds those
		// whose threshold mount reaches, so the shown total covers both kinds.
		if (investIndex.getCoupons() != null) {
			// Replaces the list with a fresh copy of this reply's coupons so no entries from an
			// earlier reply remain.
			coupons = null;
			coupons = new ArrayList<Coupons>();
			coupons.addAll(investIndex.getCoupons());

			for (int i = 0; i < coupons.size(); i++) {

				if (coupons.get(i).getLimitations().equals("0")) { // 0无门槛
					couponNum++;
				}

			}

			// This placeholder is overwritten by updateInvestDisplay unless its parsing fails.
			tvProductInvestEarnings.setText("--");
			updateInvestDisplay();

		} else {
			tvProductInvestCouponnum.setText("无可用的优惠券");
			updateInvestDisplay();
		}

		// The code button is enabled only for amounts from 100 up to the available amount
		// inclusive; with 5000 available, 100 and 5000 enable it, while 99 and 5001 grey it.
		if (!codeRequested) {
			if ((mount >= 100)
					&& (mount <= investIndex.getData().getAvailableAmount())) {
				rlProductInvestCode.setBackgroundColor(Color
						.parseColor("#FF7F00")); // 设置背景色
				rlProductInvestCode.setClickable(true); // 可点击
			} else {
				rlProductInvestCode.setBackgroundColor(Color
						.parseColor("#cccccc")); // 设置背景色
				rlProductInvestCode.setClickable(false); // 不可点击
			}
		} else {
			// 已经请求过验证码
			if ((mount >= 100)
					&& (mount <= investIndex.getData().getAvailableAmount())) {
				rlProductInvestCode.setBackgroundColor(Color
						.parseColor("#FF7F00")); // 设置背景色
				rlProductInvestCode.setClickable(true); // 可点击
				// 停止获取验证码倒计时
				stopCountdown();
				codeSent = false;
				// 将第一次点击设为true
				isFirstCodeRequest = true;
				// 重置时间
				countdownSeconds = 60;
				// 重置获取验证码的文字显示
				tvProductInvestgetCode.setText("发送验证码");

				orderNo = "";
			} else {
				// 将获取验证置灰
				rlProductInvestCode.setBackgroundColor(Color
						.parseColor("#cccccc")); // 设置背景色
				rlProductInvestCode.setClickable(false); // 不可点击
			}
		}

	}

	/**
	 * 设置页面信息
	 */
	private void updateInvestDisplay() {
		// Duration is the month count cut from the "index" reply; any parse failure here shows a
		// toast and closes the page.
		try {
			if (amount == null || "".equals(amount)) {
				mount = 0;
			} else {
				mount = Integer.parseInt(amount);
			}
			// 投资月数
			int dur = Integer.parseInt(duration);

			// 利率
			double interestRate = Double.parseDouble(investIndex.getData()
					.getLoanInterestRate())+ couponJx;
			
			// 预期收益
			String expectEarnings = decimalFormat
					.format(Math
							.round(mount * interestRate / 100.0 / 12.0 * dur * 100.0)*0.01);

			// 比银行活期多"
			double compareBank = interestRate * mount / 100.0 / 12.0 * dur - mount
					* (0.35 / 100) / 12.0 * dur;
			// Example: mount 10000, rate 12, couponJx 0, 3 months gives earnings of
			// 10000*12/100/12*3 = 300.00 and a bank difference of 300 - 10000*0.0035/12*3 =
			// 291.25, each rounded to cents.
			String currentBank = decimalFormat.format(Math
					.round((compareBank) * 100.0) * 0.01);

			tvProductInvestEarnings.setText(expectEarnings + "元");

			tvProductInvestCurrent.setText("比银行活期多" + currentBank + "元");

		} catch (Exception e) {
			Toast.makeText(ProductInvestActivity.this, "数据异常", Toast.LENGTH_SHORT).show();
			finish();
		}

		// 优惠券
		for (int i = 0; i < coupons.size(); i++) {
			// Threshold "0" coupons are skipped because updateCouponState already counted them,
			// and thresholds that do not parse are ignored. For example, mount 5000 with limits
			// "0", "1000" and "10000" gives 1 + 1 = 2.
			try {
				int threshold = Integer.parseInt(coupons.get(i)
						.getLimitations());
				if (mount >= threshold) {
					if (threshold == 0) {
						continue;
					}
					couponNum++;
				}
			} catch (Exception e) {

			}
		}

		if (couponNum == 0) {
			tvProductInvestCouponnum.setText("无可用的优惠券");
		} else {
			tvProductInvestCouponnum.setText("有" + couponNum + "张可用的优惠券");
		}

		/******************** 众筹 *********************/
		tv_gold_text.setText("实际支付：");
		// In share mode the actual payment shown is mount in yuan.
		tv_gold_num.setText(mount+"元");
		// Minus is off at one share or fewer, and plus is off at or above maxpart. When maxpart is
		// 0 or 1, both are off. For example, with maxpart 25, at 25 shares plus is off and minus
		// is on.
		if (goldNum <= 1) { // 如果当前份数小于一份,把减少设置为灰色
			gold_jian.setEnabled(false);
			gold_jian.setImageResource(R.drawable.but_jian_no);
			// 添加
			gold_jia.setEnabled(true);
			gold_jia.setImageResource(R.drawable.gold_but_jia);
			if(maxpart == 1 || maxpart == 0){
				gold_jia.setEnabled(false);
				gold_jia.setImageResource(R.drawable.but_jia_no);
					
			}
		} else if (goldNum >= maxpart) { // 如果当前份数大于最大份数,把添加设置为灰色
			gold_jia.setEnabled(false);
			gold_jia.setImageResource(R.drawable.but_jia_no);
			gold_jian.setEnabled(true);
			gold_jian.setImageResource(R.drawable.gold_but_jian);
			if(maxpart == 1 || maxpart == 0){
				gold_jian.setEnabled(false);
				gold_jian.setImageResource(R.drawable.but_jian_no);
			}
		} else {
			gold_jian.setEnabled(true);
			gold_jian.setImageResource(R.drawable.gold_but_jian);

			gold_jia.setEnabled(true);
			gold_jia.setImageResource(R.drawable.gold_but_jia);
		}

	}

	/**
	 * 监听事件
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_productinvest_back: // 返回
			finish();
			break;
		case R.id.tv_productinvest_recharge: // 充值
			// A user who is not logged in is sent to the login screen instead.
			if (LoginConstant.isLogin) {
				try {
					// Check "2" opens recharge, "1" prompts to bind a card, and anything else
					// prompts for real-name checks. The bind check is requested first so that
					// checkJson can be ready when the dialog's yes button is pressed. Any
					// exception here, for example before investIndex is set, only shows a toast.
					if (investIndex.getData().getCheck().equals("2")) {
						CommonUtil.startActivity(ProductInvestActivity.this,
								RechargeActivity.class);
					} else if ("1".equals(investIndex.getData().getCheck())) {
						requestBindCheck();
						showMeafterCardDialog();
						tvMeafterCardContent.setText("亲，您还未绑定银行卡，立即去绑定银行卡！");
						meafterCardYesButton.setText("现在绑定");
					} else {
						requestBindCheck();
						showMeafterCardDialog();
						tvMeafterCardContent.setText("亲，您还未实名认证，立即去实名认证！");
					}
				} catch (Exception e) {
					Toast.makeText(ProductInvestActivity.this, "网络异常，请重试",
							Toast.LENGTH_SHORT).show();
				}
			} else {
				CommonUtil.startActivity(ProductInvestActivity.this,
						LoginActivity.class);
			}
			break;
		/**
		 * 众筹开始
		 */
		case R.id.gold_jian: // 减号
			// Setting the text lets the watcher attached to gold_et_num in loadData react to the
			// new count.
			goldNum--;
			if (goldNum <= 0) {
				goldNum = 0;
			}
			gold_et_num.setText(goldNum + "");

			break;
		case R.id.gold_jia: // 加号
			// There is no upper bound here; updateInvestDisplay disables plus once maxpart is
			// reached.
			goldNum++;

			gold_et_num.setText(goldNum + "");
			break;
		/**
		 * 众筹结束
		 */
		case R.id.ll_productivvest_coupon: // 优惠券
			// Request code 10 is the one onActivityResult checks for.
			Intent couponIntent = new Intent();
			couponIntent.setClass(ProductInvestActivity.this, SelectCouponActivity.class);
			couponIntent.putExtra("money", amount);
			startActivityForResult(couponIntent, 10);
			break;
		// Thousands separators are removed before parsing, e.g. "12,345.60" becomes 12345.6. A
		// balance below mount stops here, before any countdown starts.
		case R.id.rl_productinvest_code: // 发送验证码
			// 如果不够投资不能发送验证码
			double userMoney = Double.parseDouble(investIndex.getData()
					.getUserAmount().replace(",", ""));
			if (userMoney < mount) {
				Toast.makeText(ProductInvestActivity.this, "账户余额不足",
						Toast.LENGTH_SHORT).show();
				return;
			}

			// The countdown starts before the reply arrives, and the amount field is locked so the
			// code stays tied to this amount.
			startCountdown();
			rlProductInvestCode.setBackgroundColor(Color.parseColor("#cccccc")); // 置灰
			rlProductInvestCode.setClickable(false); // 不可点击
			etProductInvestAvailableAmount.setEnabled(false);
			codeRequested = true;
			// The first send creates an order for mount; later sends reuse the orderNo that the
			// "code" reply returned.
			if (isFirstCodeRequest) {
				// 只在第一次点击文本操作
				requestSmsCode(mount + "");
			} else {
				requestCodeRecord(orderNo);
			}
			break;
		case R.id.iv_productinvest_invest: // 立即投资
			String vcode = etProductInvestCode.getText().toString().trim();
			// Submitting needs both a sent code and a code of exactly codeLength characters.
			if (codeSent) {
				if (vcode.length() == codeLength) {
					// 请求网络

					ivProductInvestInvest.setEnabled(false);
					// The invest button has just been disabled to block double submits; the
					// "submit" reply enables it again.
					xUtilsPost xUtilsPost = new xUtilsPost();
					RequestParams params = new RequestParams();
					params.addBodyParameter("amount", mount + "");
					params.addBodyParameter("loanId", investIndex.getData()
							.getLoanId());
					params.addBodyParameter("vcode", vcode);
					params.addBodyParameter("orderNo", orderNo);
					// Empty when no coupon is chosen.
					params.addBodyParameter("cashboxId", cashboxId);

					xUtilsPost.postWithTag(HttpModel.investMoneyUrl, params,
							this, "submit");

				} else {
					Toast.makeText(ProductInvestActivity.this, "验证码输入有误",
							Toast.LENGTH_SHORT).show();
				}
			} else {
				Toast.makeText(ProductInvestActivity.this, "请先获取验证码",
						Toast.LENGTH_SHORT).show();
			}
			break;

		case R.id.dialog_meafter_card_no:
			meafterCardDialog.dismiss();
			break;
		case R.id.dialog_meafter_card_yes:
			// If no "check" reply has arrived yet, the check is requested again; the dialog closes
			// in either case.
			if (!"".equals(checkJson)) {
				Intent intent = new Intent(ProductInvestActivity.this,
						IdEntityBindBankActivity.class);
				intent.putExtra("checkJson", checkJson);
				startActivity(intent);
			} else {
				Toast.makeText(ProductInvestActivity.this, "网络异常，请重试",
						Toast.LENGTH_SHORT).show();
				requestBindCheck();
			}
			meafterCardDialog.dismiss();
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 10) {
			// Any result ends the extra rate of an earlier type "3" coupon; the display is refreshed
			// below when the rate changes.
			double oldJx = couponJx;
			// No data, for example when the picker is left with back, clears the coupon.
			if (data == null) {
				cashboxId = "";
				couponJx = 0.0;
			} else {
				// With data but a result code other than 100, both cashboxId and couponJx keep
				// their values.
				if (resultCode == 100) {
					cashboxId = data.getExtras().getString("couponId");
					// 优惠券的具体数字
					String cash = data.getExtras().getString("coupon");
					// 优惠券类型，只有类型3参与收益计算
					String couponType = data.getExtras().getString("couponType");
					// Only type "3" sets an extra rate; any other type leaves none, and so does a
					// value that does not parse.
					couponJx = 0.0;
					if (couponType.equals("3")) {
						try {
							couponJx = Double.parseDouble(cash);
						} catch (Exception e) {

						}
					}
				}
			}
			// The display refreshes only when the rate changes; switching between two non-type-"3"
			// coupons changes only cashboxId.
			if (couponJx != oldJx) {
				updateCouponState();
			}
		}
	}

	/**
	 * 获取用户绑卡认证信息
	 */
	private void requestBindCheck() {
		// Sends no parameters; the reply returns under the tag "check".
		xUtilsPost xUtilsPost = new xUtilsPost();
		RequestParams params = new RequestParams();
		xUtilsPost.postWithTag(HttpModel.checkIdentityBindBankUrl,
				params, this, "check");
	}

	/**
	 * 实名验证的Dialog
	 */
	private void showMeafterCardDialog() {
		// Builds a new dialog on each call and reassigns the fields, so onClick dismisses the most
		// recent one.
		View v = getLayoutInflater().inflate(R.layout.dialog_meafter_card,
				null);
		meafterCardYesButton = (TextView) v
				.findViewById(R.id.dialog_meafter_card_yes);
		meafterCardNoButton = (TextView) v
				.findViewById(R.id.dialog_meafter_card_no);
		tvMeafterCardContent = (TextView) v
				.findViewById(R.id.tv_dialog_meafter_card);
		meafterCardYesButton.setOnClickListener(this);
		meafterCardNoButton.setOnClickListener(this);
		meafterCardDialog = new AlertDialog.Builder(
				ProductInvestActivity.this).setView(v).create();
		if (!meafterCardDialog.isShowing()) {
			meafterCardDialog.show();
		}
	}

	/**
	 * 复投验证码
	 */
	private void requestCodeRecord(String orderNo) {
		// Asks the server to resend the code for an existing order; the reply returns under
		// "recode".
		xUtilsPost xUtilsPost = new xUtilsPost();
		RequestParams params = new RequestParams();
		params.addBodyParameter("orderNo", orderNo);
		xUtilsPost.postWithTag(HttpModel.investRepeatSendVcodeUrl, params,
				this, "recode");

	}

	/**
	 * 请求发送验证码
	 */
	private void requestSmsCode(String sum) {
		// The reply, tagged "code", carries the orderNo that later sends and the submit need.
		xUtilsPost xUtilsPost = new xUtilsPost();
		RequestParams params = new RequestParams();
		params.addBodyParameter("loanId", investIndex.getData().getLoanId());
		params.addBodyParameter("amount", sum);
		xUtilsPost.postWithTag(HttpModel.investSendVcodeUrl, params, this,
				"code");
	}

	/**
	 * Static so that stopCountdown can be static; it acts on the executor from the most recent
	 * startCountdown.
	 */
	public static ScheduledExecutorService countdownExecutor;
	/**
	 * Decremented by CountdownTask and reset to 60 wherever the countdown is cancelled.
	 */
	int countdownSeconds = 60; // 倒计时60秒

	/**
	 * 开始倒计时
	 */
	private void startCountdown() {
		// The first tick runs at once, then one per second; starting from 60, message 1 is sent on
		// 60 ticks, then message 2 on every tick until shutdown.
		countdownExecutor = Executors.newSingleThreadScheduledExecutor();
		countdownExecutor.scheduleAtFixedRate(new CountdownTask(), 0, 1,
				TimeUnit.SECONDS);
	}

	/**
	 * 停止倒计时
	 */
	public static void stopCountdown() {
		if (countdownExecutor != null) {
			// After shutdown no further ticks are scheduled.
			countdownExecutor.shutdown();
		}
	}

	/**
	 * Receives message 1 on each counting tick and message 2 once the count is at zero.
	 */
	private Handler countdownHandler = new ProductInvestCountdownHandler(this);

	/**
	 * Activity销毁的时候进行的操作
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Shut at destroy, not at stop, so the countdown goes on while the user reads the SMS and
		// then restores the code button and the amount field.
		stopCountdown(); // 停止倒计时
	}

	/**
	 * 倒计时
	 */
	private class CountdownTask implements Runnable {
		@Override
		public void run() {
			// The count drops before the message is sent, so the first tick already shows 59.
			synchronized (this) {
				if (countdownSeconds > 0) {
					countdownSeconds--;
					countdownHandler.sendEmptyMessage(1);
				} else {
					countdownHandler.sendEmptyMessage(2);
				}
			}
		}
	}

	/**
	 * 服务器请求返回
	 */
	@Override
	public void onPostResult(String result, String tag) {
		// This reply string means failure whatever the tag was, so no parsing is attempted.
		if ("请求失败".equals(result)) {
			Log.i("aaa", result);
			Toast.makeText(ProductInvestActivity.this, "网络异常，请重试",Toast.LENGTH_SHORT).show();
		} else if ("check".equals(tag)) {
			// Kept as raw text for the bind screen.
			checkJson = result;
		} else {
			if (tag.equals("submit")) {
				// Any submit reply, including one that fails to parse, enables the controls again.
				ivProductInvestInvest.setEnabled(true);
				etProductInvestAvailableAmount.setEnabled(true);
				rlProductInvestCode.setEnabled(true);
				InvestSubmitData investSumbit = new InvestSubmitData();
				try {
					investSumbit = JsonUtil.parseResponse(result, InvestSubmitData.class);
					// On investResult "1", the success screen gets the raw reply, the shared
					// refresh flag is set, and this page finishes 300 ms later.
					if ("1".equals(investSumbit.getData().getInvestResult())) {
						Intent intent = new Intent(
								ProductInvestActivity.this,
								InvestSucceedActivity.class);
						intent.putExtra("successJson", result);
						startActivity(intent);
						LoginConstant.needRefresh = true;
						// 结束当前界面
						new Handler().postDelayed(
								new ProductInvestFinishRunnable(
										ProductInvestActivity.this), 300);
					} else {
						Toast.makeText(ProductInvestActivity.this, investSumbit
								.getData().getErrMsg(), Toast.LENGTH_SHORT)
								.show();
					}
				} catch (Exception e) {

				}
			}

			if (tag.equals("recode")) { // 复投
				RechargeCodeData code = new RechargeCodeData();
				try {
					code = JsonUtil.parseResponse(result,RechargeCodeData.class);
					// A failed resend leaves isFirstCodeRequest alone, so the next click resends
					// for the same orderNo.
					if ("1".equals(code.getData().getSendResult())) {
						codeSent = true;
					} else if ("0".equals(code.getData().getSendResult())) {
						Toast.makeText(ProductInvestActivity.this,
								code.getData().getErrMsg(), Toast.LENGTH_SHORT)
								.show();
						rlProductInvestCode.setClickable(true); // 可点击
						tvProductInvestgetCode.setText("发送验证码");
						rlProductInvestCode.setBackgroundColor(Color
								.parseColor("#FF7F00")); // 设置背景色
						// 停止获取验证码倒计时
						stopCountdown();
						countdownSeconds = 60;// 重置时间
					}
				} catch (Exception e) {

				}

			}

			if (tag.equals("code")) {
				RechargeCodeData code = new RechargeCodeData();
				try {
					code = JsonUtil.parseResponse(result,RechargeCodeData.class);
					// Keeping orderNo makes the next click a resend instead of a new order.
					if ("1".equals(code.getData().getSendResult())) {
						orderNo = code.getData().getOrderNo();
						isFirstCodeRequest = false;
						codeSent = true;
					} else if ("0".equals(code.getData().getSendResult())) {
						// A rejected first send makes the next click a first request again.
						Toast.makeText(ProductInvestActivity.this, code.getData().getErrMsg(), Toast.LENGTH_SHORT).show();
						// 将第一次点击设为true
						isFirstCodeRequest = true;
						tvProductInvestgetCode.setText("发送验证码");
						rlProductInvestCode.setClickable(true);
						rlProductInvestCode.setBackgroundColor(Color.parseColor("#FF7F00")); // 设置背景色
						// 停止获取验证码倒计时
						stopCountdown();
						countdownSeconds = 60;// 重置时间
					}
				} catch (Exception e) {

				} 
			}

			if ("index".equals(tag)) {
				Log.i("aaa", "投资首页JSon:"+result);
				// Enables the controls that onCreate disabled, even if the parsing below fails.
				ivProductInvestInvest.setEnabled(true);
				etProductInvestAvailableAmount.setEnabled(true);
				rlProductInvestCode.setEnabled(true);
				investIndex = new InvestIndexData();
				try {
					investIndex = JsonUtil.parseResponse(result,InvestIndexData.class);
					// Takes the text before "个", e.g. "12个月" gives "12"; without that character
					// the substring throws, and the catch logs it.
					duration = investIndex.getData().getLoanDuration()
							.substring(
									0,
									investIndex.getData().getLoanDuration()
											.indexOf("个"));
					tvProductInvestTitle.setText(investIndex.getData()
							.getLoanTitle());
					tvProductInvestUserAmount.setText(investIndex.getData()
							.getUserAmount() + "元");
					etProductInvestAvailableAmount.setHint("可投"
							+ investIndex.getData().getAvailableAmount() + "元");
					// 优惠券
					if (investIndex.getCoupons() != null) {
						updateCouponState();
					} else {
						tvProductInvestCouponnum.setText("无可用的优惠券");
					}

					// A fully taken loan turns off the code, invest and coupon controls.
					if (investIndex.getData().getAvailableAmount() == 0) {
						rlProductInvestCode.setEnabled(false);
						ivProductInvestInvest.setEnabled(false);
						llProductInvestCoupon.setEnabled(false);
					}

					/*********************** 众筹金额处理展示问题 ***********************/
					// 为5 是众筹标的
					if ("5".equals(investIndex.getData().getLoanCategory())) {
						
						// Category "5" switches to share mode, and setting "1" below lets the
						// share-count watcher react.
						ll_productinvest_num.setVisibility(View.GONE);
						ll_productinvest_gold.setVisibility(View.VISIBLE);
						tv_gold_text.setVisibility(View.VISIBLE);
						tv_gold_num.setVisibility(View.VISIBLE);
						
						maxpart = (int) (investIndex.getData().getAvailableAmount() / 100);
						tv_gold_maxpart.setText("剩余" + maxpart + "份可投");
						gold_et_num.setText("1");
						
						
					} else {
						
						ll_productinvest_num.setVisibility(View.VISIBLE);
						ll_productinvest_gold.setVisibility(View.GONE);
						tv_gold_text.setVisibility(View.GONE);
						tv_gold_num.setVisibility(View.GONE);
						
					}

				} catch (Exception e) {
					Log.i("aaa", "投资首页JSon解析异常!");
				}
			}
		}
	}

}
