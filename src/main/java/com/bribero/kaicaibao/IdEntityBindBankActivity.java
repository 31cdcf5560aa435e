/*
 * Collects a user's real name, ID number, bank, branch province/city, branch name and card number,
 * then binds them to the account in two server steps. onCreate prefills the form from the
 * "checkJson" intent extra and loads a city list from bundled JSON for the branch picker. The
 * send-code button validates every field, starts a one-second tick task on a scheduler and posts a
 * request tagged "code". The reply sets codeData and codeSent. Submit requires both and posts the
 * form with the reply's hash and time under the tag "submit". Bank and branch choices come from
 * bottom popups whose pickers report through listeners built with this activity.
 */
package com.bribero.kaicaibao;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.example.kaicaibao2.R;
import com.google.gson.Gson;
import com.bribero.frame.MyApplication;
import com.bribero.frame.callback.xUtilsPostCallBack;
import com.bribero.frame.entity.CheckIdAndBankData;
import com.bribero.frame.entity.CityAreaData;
import com.bribero.frame.entity.GetCodeData;
import com.bribero.frame.entity.IdentityBindBankData;
import com.bribero.frame.model.HttpModel;
import com.bribero.frame.model.xUtilsPost;
import com.bribero.frame.utils.common.JsonUtil;
import com.bribero.frame.utils.common.LoginConstant;
import com.bribero.frame.utils.common.ReadJsonUtil;
import com.bribero.frame.view.PickerView;
import com.lidroid.xutils.http.RequestParams;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class IdEntityBindBankActivity extends Activity implements
		OnClickListener, xUtilsPostCallBack {

	private ImageView backButton;
	private RelativeLayout selectBankLayout;

	private RelativeLayout branchLayout;
	private PopupWindow bankPopup,branchPopup;
	private EditText realNameEdit, idCardEdit, bankNameEdit, bankNumEdit;
	EditText codeEdit;
	private TextView phoneNumText, submitText,
			branchCancelText, branchRingText;
	TextView bankSelectText, sendCodeText, branchText, cityText;
	private TextView bankCancelText, bankRingText;
	private PickerView bankPicker;


	private List<String> bankNames = new ArrayList<String>();

	/**
	 * Ticks from CountdownTask reach the UI only through this handler, as message 1 or 2.
	 */
	private Handler handler = new IdEntityBindCountdownHandler(this);
	/**
	 * Static, so stopCountdown can be called without an instance. Each startCountdown replaces it
	 * with a new executor.
	 */
	public static ScheduledExecutorService scheduler;

	private List<String> bankListBuffer = new ArrayList<String>();

	private String checkJson;
	private CheckIdAndBankData checkData;

	RelativeLayout sendCodeLayout;
	/**
	 * Set only from the "code" reply. Submit refuses to post until this is true.
	 */
	private boolean codeSent = false;
	/**
	 * Holds the parsed reply to the send-code request. Submit reads its hash and time, so it must
	 * be filled before a submit can be posted.
	 */
	private GetCodeData codeData;

	/**
	 * Read when the bank popup's confirm button is pressed and copied into bankSelectText.
	 */
	String selectedBank;

	private List<String> cityNames;

	private PickerView branchCityPicker;
	PickerView branchAreaPicker;

	CityAreaData cityAreaData;

	/**
	 * Read by the branch confirm button to fill the labels, and sent as the "province" and "city"
	 * fields on submit.
	 */
	String province,city;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must run before setContentView, because Android rejects window features requested after
		// content has been added.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_id_entity_bind_bank_main);
		// Views are bound first because initData writes the parsed check result straight into
		// them.
		initViews();
		initData();
		LoginConstant.refreshMyData = true;
		codeEdit.addTextChangedListener(new CardNumberWatcher(this));

		// Each top-level entry's name goes into cityNames in file order. That list later feeds the
		// first column of the branch picker.
		String cityJson = ReadJsonUtil.readCityJson(MyApplication.context);
		cityAreaData = new Gson().fromJson(cityJson, CityAreaData.class);
		cityNames = new ArrayList<String>();
		for(int i=0;i<cityAreaData.getData().size();i++){
			cityNames.add(cityAreaData.getData().get(i).getName());
		}

    };
    private void initData() {
        // Any exception here, such as a missing extra or an absent data block, is swallowed,
        // leaving the form empty and bankNames as it was.
        checkJson = this.getIntent().getStringExtra("checkJson");
        try {
            checkData = new CheckIdAndBankData();
            checkData = JsonUtil.parseResponse(checkJson,
                    CheckIdAndBankData.class);
            // Only when the result is "1" are the name and ID prefilled and locked against
            // editing. Both branches show the phone number and load the bank list.
            if ("1".equals(checkData.getData().getResult())) {
                phoneNumText.setText("您的手机号码是 "
                        + checkData.getData().getUserMobile());
                realNameEdit.setText(checkData.getData().getUserInfo()
                        .getRealName());
                idCardEdit.setText(checkData.getData().getUserInfo()
                        .getIdCard());
                realNameEdit.setEnabled(false);
                idCardEdit.setEnabled(false);
                bankNames.clear();
                bankNames.addAll(getBankNames(checkData.getData()
                        .getBankList()));
            } else {
                phoneNumText.setText("您的手机号码是 "
                        + checkData.getData().getUserMobile());
                bankNames.clear();
                bankNames.addAll(getBankNames(checkData.getData()
                        .getBankList()));
            }
        } catch (Exception e) {
        }
    }
	/**
	 * Copies only each entry's name, keeping list order, so picker positions match the server's
	 * bank list. An empty list gives an empty picker.
	 */
	private List<String> getBankNames(
			List<CheckIdAndBankData.Data.BankList> list) {
		List<String> nameList = new ArrayList<String>();
		for (int i = 0; i < list.size(); i++) {
			nameList.add(list.get(i).getName());
		}
		return nameList;

	}
	private void initViews() {
		backButton = (ImageView) findViewById(R.id.iv_idandbank_back);
		backButton.setOnClickListener(this);

		realNameEdit = (EditText) findViewById(R.id.et_idandbank_realname);
		idCardEdit = (EditText) findViewById(R.id.et_idandbank_idcard);
		bankNameEdit = (EditText) findViewById(R.id.et_idandbank_bankname);
		bankNumEdit = (EditText) findViewById(R.id.et_idandbank_banknum);
		codeEdit = (EditText) findViewById(R.id.et_idandbank_code);

		phoneNumText = (TextView) findViewById(R.id.tv_idandbank_phonenum);
		bankSelectText = (TextView) findViewById(R.id.tv_idandbank_select);
		sendCodeText = (TextView) findViewById(R.id.tv_idandbank_sendcode);
		submitText = (TextView) findViewById(R.id.tv_idandbank_submit);
		submitText.setOnClickListener(this);

		sendCodeLayout = (RelativeLayout) findViewById(R.id.rl_btn_idandbank_sendcode);
		sendCodeLayout.setOnClickListener(this);

		selectBankLayout = (RelativeLayout) findViewById(R.id.rl_btn_idandbank_select);
		selectBankLayout.setOnClickListener(this);
		
		branchLayout = (RelativeLayout) findViewById(R.id.rl_btn_idandbank_branch);
		branchLayout.setOnClickListener(this);
		branchText = (TextView) findViewById(R.id.tv_idandbank_branch);
		cityText = (TextView) findViewById(R.id.tv_idandbank_city);

	}
	
	/**
	 * Counts down from 60 on each tick. Once it reaches 0 it stays there, and every later tick
	 * sends message 2 instead of 1.
	 */
	int countdown = 60;
	int provinceIndex = 0;
	private class CountdownTask implements Runnable {

		public void run() {
			// The lock is the task object itself, so it only orders ticks that come through the
			// same CountdownTask.
			synchronized (this) {
					if(countdown > 0){
						countdown--;
						// Example: starting from 60, the ticks at 0 s through 59 s each decrement
						// and send 1. The tick at 60 s finds 0 and sends 2, and keeps doing so
						// each second until the scheduler is shut down.
						handler.sendEmptyMessage(1);
					}else{
						handler.sendEmptyMessage(2);
					}
			}
		}
	}
	private void startCountdown() {
		scheduler = Executors.newSingleThreadScheduledExecutor(); // 创建一个单线程池
		// An initial delay of 0 means the first tick, and the first decrement, happens at once.
		scheduler.scheduleAtFixedRate(new CountdownTask(), 0, 1,
				TimeUnit.SECONDS);
	}

	public static void stopCountdown() { // 停止Runnable任务（倒计时）
		if (scheduler != null) {
			// shutdown() stops further runs of the periodic task, so the handler receives no more
			// messages.
			scheduler.shutdown(); // 结束倒计时
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Stops the ticks once the screen is destroyed; they run on while the user reads the SMS.
		stopCountdown();

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_idandbank_back:
			finish();
			break;
		case R.id.rl_btn_idandbank_select:// 选择银行
			InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(selectBankLayout.getWindowToken(), 0);
			showBankDialog();
			break;
		case R.id.rl_btn_idandbank_branch://支行所在地
			InputMethodManager imm2 = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			imm2.hideSoftInputFromWindow(branchLayout.getWindowToken(), 0);
			showBranchDialog();
			break;
		case R.id.rl_btn_idandbank_sendcode:
			// 发送验证码
			if("".equals(realNameEdit.getText().toString())){
				Toast.makeText(this, "真实姓名不能为空", Toast.LENGTH_SHORT).show();
				break;
			}
			if("".equals(idCardEdit.getText().toString())){
				Toast.makeText(this, "身份证号不能为空", Toast.LENGTH_SHORT).show();
				break;
			}
			// "选择" is the placeholder the cancel buttons put back, so it counts as nothing
			// selected.
			if("选择".equals(bankSelectText.getText().toString())||"".equals(bankSelectText.getText().toString())){
				Toast.makeText(this, "请选择开户行", Toast.LENGTH_SHORT).show();
				break;
			}
			// Both halves of the address must be set. The cancel button clears branchText and
			// resets cityText to the placeholder, which fails this check.
			if("选择".equals(branchText.getText().toString())||"".equals(cityText.getText().toString())||"选择".equals(cityText.getText().toString())||"".equals(branchText.getText().toString())){
				Toast.makeText(this, "请选择银行地址", Toast.LENGTH_SHORT).show();
				break;
			}
			if("".equals(bankNameEdit.getText().toString())){
				Toast.makeText(this, "支行名称不能为空", Toast.LENGTH_SHORT).show();
				break;
			}
			if("".equals(bankNumEdit.getText().toString())){
				Toast.makeText(this, "银行卡号不能为空", Toast.LENGTH_SHORT).show();
				break;
			}
			//执行发送验证码动作
			startCountdown();
			sendCodeLayout.setClickable(false);
			sendCodeLayout.setBackgroundColor(Color.parseColor("#cccccc"));
			xUtilsPost xpost = new xUtilsPost();
			RequestParams params = new RequestParams();
			xpost.postWithTag(HttpModel.sendCodeUrl, params, this, "code");
			break;
		case R.id.tv_idandbank_submit:
			// 提交绑定信息
			if(!codeSent){
				Toast.makeText(this, "请先获取验证码", Toast.LENGTH_SHORT).show();
				break;
			}
			if("".equals(codeEdit.getText().toString())){
				Toast.makeText(this, "请填写验证码", Toast.LENGTH_SHORT).show();
				break;
			}
			if(codeEdit.getText().toString().length()!=6){
				Toast.makeText(this, "验证码长度有误", Toast.LENGTH_SHORT).show();
				break;
			}
			// Disabled until onPostResult answers, which turns it back on whether the request
			// succeeded or failed.
			submitText.setEnabled(false);
			submitText.setBackgroundColor(Color.parseColor("#cccccc"));
			xUtilsPost xpost2 = new xUtilsPost();
			RequestParams params2 = new RequestParams();
			params2.addBodyParameter("realName", realNameEdit.getText().toString());
			params2.addBodyParameter("idCard", idCardEdit.getText().toString());
			// The free-text branch name goes out as bankAddress. The bank label chosen in the
			// popup goes out as bankName.
			params2.addBodyParameter("bankAddress", bankNameEdit.getText().toString());
			params2.addBodyParameter("bankName", bankSelectText.getText().toString());
			params2.addBodyParameter("bankNum", bankNumEdit.getText().toString());
			// Both values come from the latest successful send-code reply, which pairs the typed
			// code with that send.
			params2.addBodyParameter("hash", codeData.getData().getHash());
			params2.addBodyParameter("time", codeData.getData().getTime());
			params2.addBodyParameter("vcode", codeEdit.getText().toString());
			params2.addBodyParameter("province", province);
			params2.addBodyParameter("city", city);
			xpost2.postWithTag(HttpModel.identityBindBankUrl, params2, this, "submit");
			break;
		case R.id.dialog_bank_cancel:
			bankSelectText.setText("选择");
			bankPopup.dismiss();
			break;
		case R.id.dialog_bank_ring:
			bankSelectText.setText(selectedBank);
			bankPopup.dismiss();
			break;
		case R.id.dialog_branch_cancel:
			branchText.setText("");
			cityText.setText("选择");
			branchPopup.dismiss();
			break;
		case R.id.dialog_branch_ring:
			// Example: province "A" and city "B" show as "A - " in cityText and "B" in branchText.
			// The raw province and city fields are what submit sends.
			cityText.setText(province+" - ");
			branchText.setText(city);
			branchPopup.dismiss();
			break;

		default:
			break;
		}
	}

	/**
	 * Each call inflates a new view and builds a new popup, so the isShowing test is always false
	 * and the popup always appears. The focusable flag set to true lets its buttons and picker
	 * take input.
	 */
	private void showBankDialog() {
		View popView = this.getLayoutInflater().inflate(R.layout.dialog_bank,
				null);
		bankPicker = (PickerView) popView.findViewById(R.id.pv_idandbank_bank);
		bankCancelText = (TextView) popView
				.findViewById(R.id.dialog_bank_cancel);
		bankRingText = (TextView) popView.findViewById(R.id.dialog_bank_ring);
		bankCancelText.setOnClickListener(this);
		bankRingText.setOnClickListener(this);

		bankPicker.setOnSelectListener(new ValuePickListener(this));
		bankPicker.setData(bankNames);
		bankPopup = new PopupWindow(popView, LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT, true);
		bankPopup.setAnimationStyle(R.style.popwin_anim_style);
		bankPopup.setBackgroundDrawable(new BitmapDrawable());
		if (!bankPopup.isShowing()) {
			bankPopup.showAtLocation(new View(this),
					Gravity.BOTTOM, 0, 0);
		}
	}

	
	/**
	 * Only the city column is filled here. The area picker has a listener but no data set in this
	 * method.
	 */
	private void showBranchDialog() {
		View popView = this.getLayoutInflater().inflate(R.layout.dialog_bank_branch, null);
		branchCityPicker = (PickerView) popView
				.findViewById(R.id.pv_idandbank_branch_city);
		branchAreaPicker = (PickerView) popView
				.findViewById(R.id.pv_idandbank_branch_area);
		branchCancelText = (TextView) popView
				.findViewById(R.id.dialog_branch_cancel);
		branchRingText = (TextView) popView.findViewById(R.id.dialog_branch_ring);

		branchCancelText.setOnClickListener(this);
		branchRingText.setOnClickListener(this);

		branchCityPicker.setOnSelectListener(new CityPickListener(this));
		branchAreaPicker.setOnSelectListener(new DistrictPickListener(this));
		branchCityPicker.setData(cityNames);
		branchPopup = new PopupWindow(popView, LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT, true);
		branchPopup.setAnimationStyle(R.style.popwin_anim_style);
		branchPopup.setBackgroundDrawable(new BitmapDrawable());
		if (!branchPopup.isShowing()) {
			branchPopup.showAtLocation(new View(this),
					Gravity.BOTTOM, 0, 0);
		}
	}

	/**
	 * "请求失败" is the failure result, which shows a toast, makes submit usable again and handles no
	 * tag. An exception while parsing either reply shows a toast.
	 */
	@Override
	public void onPostResult(String result, String tag) {
		if("请求失败".equals(result)){
			Log.i("aaa", result);
			Toast.makeText(this, "网络请求异常,请重试", Toast.LENGTH_SHORT).show();
			submitText.setEnabled(true);
			submitText.setBackgroundResource(R.drawable.selector_login_login_bk);
			return;
		}
		// The tags are tested separately. Only "submit" and "code" are acted on, and any other tag
		// is ignored.
		if(tag.equals("submit")){
			submitText.setEnabled(true);
			submitText.setBackgroundResource(R.drawable.selector_login_login_bk);
			IdentityBindBankData submitData = new IdentityBindBankData();
			try {
				submitData = JsonUtil.parseResponse(result, IdentityBindBankData.class);
				// An identityStatus of "1" means success. Both refresh flags are raised so other
				// screens reload account data, and the screen closes.
				if("1".equals(submitData.getData().getIdentityStatus())){
					Toast.makeText(this, "绑定成功", Toast.LENGTH_SHORT).show();
					LoginConstant.needRefreshAccountInfo = true;
					LoginConstant.refreshMyData = true;
					finish();
				}else{
					Toast.makeText(this, submitData.getData().getErrMsg(), Toast.LENGTH_SHORT).show();
				}
			} catch (Exception e) {
				Toast.makeText(this, "网络数据异常", Toast.LENGTH_SHORT).show();
			}
		}
		if(tag.equals("code")){
			codeData = new GetCodeData();
			// Cleared before parsing, so a failed or malformed reply blocks submit until a later
			// send succeeds. Success needs status "200" and a sendResult of "1".
			codeSent = false;
			try {
				codeData = JsonUtil.parseResponse(result, GetCodeData.class);
				if("200".equals(codeData.getStatus())){
					if("1".equals(codeData.getData().getSendResult())){
						codeSent = true;
					}else{
						Toast.makeText(this, codeData.getData().getErrMsg(), Toast.LENGTH_SHORT).show();
					}
				}else{
					Toast.makeText(this, codeData.getInfo(), Toast.LENGTH_SHORT).show();
				}
			} catch (Exception e) {
				Toast.makeText(this, "网络数据异常", Toast.LENGTH_SHORT).show();
			}
		}
	}
}
