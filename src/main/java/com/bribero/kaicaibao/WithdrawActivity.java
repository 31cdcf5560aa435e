/*
 * Withdrawal screen. onCreate binds the views, posts the index request, maps bank names to icons
 * and attaches an amount watcher. The index reply fills the bank, balance, hint and coupon views
 * and sets indexData. Submit checks the typed amount against indexData, then shows a full-screen
 * PopupWindow with a PayKeyboard for the payment password; its listener gets the amount. The
 * "submit" reply either opens WithdrawSucceedActivity or shows the error. onPostResult serves both
 * tags and dismisses the popup and mask on any reply. After any pause, onResume schedules
 * HideKeyboardTask.
 */
package com.bribero.kaicaibao;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.example.kaicaibao2.R;
import com.bribero.frame.callback.xUtilsPostCallBack;
import com.bribero.frame.entity.WithdrawApplyData;
import com.bribero.frame.entity.WithdrawIndexData;
import com.bribero.frame.model.HttpModel;
import com.bribero.frame.model.xUtilsPost;
import com.bribero.frame.utils.common.CommonUtil;
import com.bribero.frame.utils.common.JsonUtil;
import com.bribero.kaicaibao.payui.PayKeyboard;
import com.lidroid.xutils.http.RequestParams;

import java.util.HashMap;
import java.util.Timer;

public class WithdrawActivity extends Activity implements OnClickListener,
		xUtilsPostCallBack {

	// 返回键
	private ImageView backButton;
	// 银行图标
	private ImageView bankIconView;
	// 银行卡名
	private TextView bankNameView;
	// 可提现金额
	private TextView userAmountView;
	// 体验券金额
	private TextView couponView;
	// 提现金额
	EditText moneyInput;
	// 提交按钮
	TextView submitButton;
	// 首页数据
	private WithdrawIndexData indexData;
	// 布局
	private LinearLayout parentLayout;
	/**
	 * False until the first onPause, so the onResume that follows onCreate schedules nothing. It
	 * is never cleared, so every later resume schedules the task.
	 */
	private boolean needRefresh = false;
	// 弹出框
	PopupWindow popupWindow;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_withdraw);
		// 初始化控件
		initViews();
		// 加载数据
		loadIndex();
		// 加载银行卡图标
		initBankIcons();
		// 绑定监听器
		moneyInput.addTextChangedListener(new WithdrawAmountWatcher(this));

	}

	@Override
	protected void onResume() {
		super.onResume();

		if (needRefresh) {
			// 延迟执行任务
			scheduleRefresh();
		}
	}

	// 延迟300毫秒执行任务
	private void scheduleRefresh() {
		// Each call creates a new Timer that runs HideKeyboardTask once after 300 ms.
		new Timer().schedule(new HideKeyboardTask(this), 300);
	}

	// 加载数据
	private void loadIndex() {
		// 隐藏遮罩层
		maskView.setVisibility(View.GONE);
		// 构建xUtilsPost对象
		xUtilsPost httpUtil = new xUtilsPost();
		// 构建参数列表
		RequestParams rp = new RequestParams();
		// 发送数据
		httpUtil.postWithTag(HttpModel.withdrawIndexUrl, rp, this, "index");
	}

	private void initViews() {
		// 返回按钮
		backButton = (ImageView) findViewById(R.id.iv_withdraw_back);
		backButton.setOnClickListener(this);
		// 提交按钮
		submitButton = (TextView) findViewById(R.id.tv_withdraw_submit);
		submitButton.setOnClickListener(this);
		// 银行卡图标
		bankIconView = (ImageView) findViewById(R.id.iv_withdraw_bankicon);
		// 银行卡名
		bankNameView = (TextView) findViewById(R.id.tv_withdraw_bankname);
		// 可提现金额
		userAmountView = (TextView) findViewById(R.id.tv_withdraw_userAmount);
		// 提现金额
		moneyInput = (EditText) findViewById(R.id.et_withdraw_money);
		// 获取体验券金额
		couponView = (TextView) findViewById(R.id.tv_withdraw_coupon);
		// 获取布局
		parentLayout = (LinearLayout) findViewById(R.id.ll_withdraw_parent);
		// 获取遮罩层
		maskView = findViewById(R.id.withdraw_masking);
	}

	/* 银行卡图标 */
	private int bankIconInts[] = { R.drawable.bankicon_gongshang,
			R.drawable.bankicon_jianshe, R.drawable.bankicon_zhonghang,
			R.drawable.bankicon_nongye, R.drawable.bankicon_guangda,
			R.drawable.bankicon_minsheng, R.drawable.bankicon_pingan,
			R.drawable.bankicon_youzheng, R.drawable.bankicon_xingye,
			R.drawable.bankicon_zhaoshang, R.drawable.bankicon_zhongxin,
			R.drawable.bankicon_pufa, R.drawable.bankicon_jiaotong,
			R.drawable.bankicon_beijing, R.drawable.bankicon_huaxia };
	/**
	 * Keyed by the strings in R.array.banks. The index reply looks up its bankCode here.
	 */
	private HashMap<String, Integer> bankIconMap = new HashMap<String, Integer>();

	// 加载图标
	private void initBankIcons() {
		// 银行名
		String[] bankName = this.getResources().getStringArray(R.array.banks);
		// Names and icons pair by position, so the banks array must list names in the same order
		// as bankIconInts and have no more than its fifteen entries. A repeated name keeps the
		// later icon.
		for (int i = 0; i < bankName.length; i++) {
			bankIconMap.put(bankName[i], bankIconInts[i]);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// 返回按钮
		case R.id.iv_withdraw_back:
			finish();
			break;
		case R.id.tv_withdraw_submit:
			// 金额为空
			if ("".equals(moneyInput.getText().toString())) {
				Toast.makeText(this, "请输入提现金额", Toast.LENGTH_SHORT).show();
				return;
			}
			try {
				// 金额小于2
				if (Float.parseFloat(moneyInput.getText().toString().trim()) <= 2) {
					Toast.makeText(this, "提现金额不能低于2元", Toast.LENGTH_SHORT)
							.show();
					return;
				}
				// 金额大于可提现金额
				if (Float.parseFloat(moneyInput.getText().toString().trim()) > Float
						.parseFloat(indexData.getData().getUserAmount())) {
					Toast.makeText(this, "提现金额不能大于账户余额",
							Toast.LENGTH_SHORT).show();
					return;
				}
				// 隐藏软键盘
				InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(submitButton.getWindowToken(), 0);
				// 构建支付密码视图
				View popupWindow_view = buildPayView();

				// 创建PopupWindow对象，指定宽度和高度
				popupWindow = new PopupWindow(popupWindow_view, LayoutParams.MATCH_PARENT,
						LayoutParams.MATCH_PARENT, true);
				// 设置动画效果
				popupWindow.setAnimationStyle(R.style.popwin_anim_style);
				// The popup is focusable and fills the screen. The mask and the disabled grey
				// button set below stay that way until onPostResult.
				popupWindow.showAtLocation(bankIconView, Gravity.BOTTOM, 0, 0);
				// 显示遮罩层
				maskView.setVisibility(View.VISIBLE);
				// 禁用当前动作按钮
				submitButton.setEnabled(false);
				// 设置背景色
				submitButton.setBackgroundColor(Color.parseColor("#cccccc"));
			} catch (Exception e) {

			}
			break;
		default:
			break;
		}

	}

	// 构建支付密码输入视图
	protected View buildPayView() {
		// 当前提现金额
		String cashMoney = moneyInput.getText().toString().trim();
		// 创建PayKeyboard对象
		PayKeyboard keyboard = PayKeyboard.create(cashMoney, this,
				new WithdrawPasswordListener(this, cashMoney));
		// 返回该对象关联的View组件
		return keyboard.getRootView();
	}

	/**
	 * Marks that the screen has been left, so the next onResume schedules the keyboard task.
	 */
	@Override
	protected void onPause() {
		super.onPause();

		// 设置需要刷新标志
		needRefresh = true;
	}

	@Override
	public void onPostResult(String result, String tag) {
		// 设置请求结束标志
		CommonUtil.responded = true;
		// Marks the request finished and broadcasts the com.sxt.frame.prg action before any tag
		// check, so this happens for index and submit replies alike.
		sendBroadcast(new Intent("com.sxt.frame.prg"));
		// 隐藏对话框
		if (popupWindow != null && popupWindow.isShowing()) {
			// 隐藏遮罩层
			maskView.setVisibility(View.GONE);
			// 隐藏支付框
			popupWindow.dismiss();
		}

		// A failed request of either tag re-enables submit and restores its selector background.
		if ("请求失败".equals(result)) {
			Toast.makeText(this, "网络请求异常,请重试", Toast.LENGTH_SHORT).show();
			submitButton.setEnabled(true);
			// 恢复按钮样式
			submitButton.setBackgroundResource(R.drawable.selector_login_login_bk);
		} else {
			// 提交提现申请的结果
			if (tag.equals("submit")) {
				// 恢复按钮
				submitButton.setEnabled(true);
				// 恢复按钮样式
				submitButton.setBackgroundResource(R.drawable.selector_login_login_bk);
				// 初始化对象
				WithdrawApplyData withdrawApplyData = new WithdrawApplyData();
				try {
					withdrawApplyData = JsonUtil.parseResponse(result,
							WithdrawApplyData.class);
					// An applyResult of "1" passes the raw reply to WithdrawSucceedActivity, which
					// parses it again, and closes this page. Other values show errMsg.
					if ("1".equals(withdrawApplyData.getData().getApplyResult())) {
						Intent intent = new Intent(this,
								WithdrawSucceedActivity.class);
						intent.putExtra("successJson", result);
						startActivity(intent);
						finish();
					} else {
						Toast.makeText(this, withdrawApplyData.getData()
								.getErrMsg(), Toast.LENGTH_SHORT).show();
					}
				} catch (Exception e) {

				}
			}

			// 调用首页接口
			if (tag.equals("index")) {
				// Any throw while filling the views ends the remaining updates silently. That
				// includes a bankCode missing from bankIconMap, whose null result cannot be
				// unboxed. indexData is already set by that point, so the amount checks in onClick
				// still work.
				indexData = new WithdrawIndexData();
				try {
					indexData = JsonUtil.parseResponse(result,
							WithdrawIndexData.class);
					// 設置銀行图标
					bankIconView.setImageResource(bankIconMap.get(indexData
							.getData().getBankCode()));
					// 设置银行名
					bankNameView.setText(indexData.getData().getBankName()
							+ "(" + indexData.getData().getBankNum() + ")");
					// 设置可提现金额（格式化）
					userAmountView.setText("账户余额："
							+ indexData.getData().getUserAmountFormat());
					// 设置提现金额提示
					moneyInput.setHint("本次可提现"
							+ indexData.getData().getUserAmount() + "元");
					// 设置体验券金额
					couponView.setText(indexData.getData().getWithdrawBox());
				} catch (Exception e) {

				}
			}
		}
	}

	// 遮罩层
	View maskView;
}
