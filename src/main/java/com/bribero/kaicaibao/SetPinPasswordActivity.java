/*
 * Sets or changes the transaction password in two steps. First the user enters the login password,
 * and Next posts it with the tag "next". A checkResult of "1" opens a full-screen PayKeyboard
 * popup with payBg shown behind it, titled for set or change mode. Replies tagged "tpass" carry
 * the update result: "1" marks the password as set and opens the success screen, and any other
 * value shows the server's message.
 */
package com.bribero.kaicaibao;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.example.kaicaibao2.R;
import com.bribero.frame.callback.xUtilsPostCallBack;
import com.bribero.frame.entity.PayCheckPassData;
import com.bribero.frame.entity.UpDateTransactionPassData;
import com.bribero.frame.model.HttpModel;
import com.bribero.frame.model.xUtilsPost;
import com.bribero.frame.utils.common.CommonUtil;
import com.bribero.frame.utils.common.JsonUtil;
import com.bribero.frame.utils.common.LoginConstant;
import com.bribero.frame.utils.share.ShareUtils;
import com.bribero.kaicaibao.payui.PayKeyboard;
import com.lidroid.xutils.http.RequestParams;

public class SetPinPasswordActivity extends Activity implements OnClickListener,xUtilsPostCallBack
{

	//-------
	private ShareUtils shareUtils;
	
	private ImageView backButton;//返回按钮
	private TextView titleText;//字幕
	private TextView nextButton;//下一步
	private EditText passwordInput;//密码输入框
	TextView payTitle;//键盘界面的字幕
	
	//popupWindow界面
	PopupWindow popupWindow;
	PayKeyboard payPopup;
	private LinearLayout tradeShowLayout;
	//动画
	TranslateAnimation animation;
	
	View payBg;//popwin背景
	
	boolean awaitingFirstEntry = true;
	boolean mismatchShown = false;
	String pinCache = "";
	
	//验证密码模式
	private int pinpassMode = -1;//0，设置密码  1,修改密码
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_set_pin_password);
		initViews();
		initMode();//判断进入模式
		// The backdrop starts hidden and is shown only while the keyboard popup is up.
		payBg.setVisibility(View.GONE);//背后
		//动画------
		animation = new TranslateAnimation(0, -5, 0, 0);
		animation.setInterpolator(new OvershootInterpolator());
		animation.setDuration(100);
		animation.setRepeatCount(3);
		animation.setRepeatMode(Animation.REVERSE);
		
	}
	private void initMode()
	{
		shareUtils = new ShareUtils(this);
		
		try
		{
			// If the intent has no extras, getExtras() returns null and this call throws, so the
			// catch picks set mode. A bundle without "isPinpass" gives null here and falls through
			// to change mode.
			String status = getIntent().getExtras().getString("isPinpass");
			
			if ("未设置".equals(status))
			{//设置密码模式
				pinpassMode = 0;
			}
			else
			{
				titleText.setText("修改交易密码");
				pinpassMode = 1;//1,修改密码
			}
			
		}
		catch (Exception e)
		{
			pinpassMode = 0;
		}
	}
	private void initViews()
	{
		backButton = (ImageView) findViewById(R.id.iv_setpinpassword_back);
		backButton.setOnClickListener(this);
		
		titleText = (TextView) findViewById(R.id.tv_setpinpassword_title);
		
		nextButton = (TextView) findViewById(R.id.tv_pinpass_next);
		nextButton.setOnClickListener(this);
		
		passwordInput = (EditText) findViewById(R.id.et_pinpass_loginpass);
		
		payBg = findViewById(R.id.setpinpassword_bg);
		
	}
	
	/**
	 * Builds a new keyboard each time the check succeeds. The title depends on pinpassMode, so
	 * initMode must already have run.
	 */
	protected View createPayView()
	{
		payPopup = new PayKeyboard("", this, new SetPinPasswordListener(this));
		View layout = payPopup.getRootView();
		
		//详细信息框
		tradeShowLayout = (LinearLayout) layout.findViewById(R.id.pay_ll_tradeshow);
		tradeShowLayout.setVisibility(View.GONE);
		payTitle = (TextView) layout.findViewById(R.id.pay_title);//字幕
		if (pinpassMode==1)
		{//修改密码
			payTitle.setText("请输入新的交易密码");
		}
		else
		{//设置密码
			payTitle.setText("请输入交易密码");
		}
		
		return layout;
	}
	
	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
		case R.id.iv_setpinpassword_back://顶部返回
			finish();
			break;
		case R.id.tv_pinpass_next:
			// Input that is empty or only whitespace counts as empty, and nothing is sent.
			if(("").equals(passwordInput.getText().toString().trim()))
			{
				Toast.makeText(SetPinPasswordActivity.this, "请输入登录密码", Toast.LENGTH_SHORT).show();
				return;
			}else{
				
				// Next is disabled and greyed until the reply arrives, so the check cannot be sent
				// twice. onPostResult re-enables it on a failed request or on a "next" reply.
				nextButton.setEnabled(false);
				nextButton.setBackgroundResource(R.drawable.sold_out);
				
				InputMethodManager imm=(InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(nextButton.getWindowToken(), 10);
				
				xUtilsPost http = new xUtilsPost();
				RequestParams params = new RequestParams();
				params.addBodyParameter("pass", passwordInput.getText().toString().trim());
				// The "next" tag routes the reply to the password-check branch of onPostResult.
				http.postWithTag(HttpModel.checkPassUrl, params, this,"next");
				
			}
			
			break;
		}
	}
	@Override
	public void onPostResult(String result, String tag)
	{
		// Every reply first closes an open keyboard popup and hides its backdrop, whatever its
		// tag.
		if(popupWindow!=null&&popupWindow.isShowing()){
			payBg.setVisibility(View.GONE);
			popupWindow.dismiss();
		}
		
		if ("请求失败".equals(result))
		{
			Toast.makeText(SetPinPasswordActivity.this, "网络请求异常,请重试", Toast.LENGTH_SHORT).show();
			// In the failure case, only this branch re-enables Next. A "tpass" reply never
			// re-enables it.
			nextButton.setEnabled(true);
			nextButton.setBackgroundResource(R.drawable.selector_login_login_bk);
		}
		else
		{
			if(tag.equals("tpass")){
				UpDateTransactionPassData passData = new UpDateTransactionPassData();
				try
				{
					// A parse error or a missing data object is caught and ignored, and the user
					// sees no message.
					passData = JsonUtil.parseResponse(result, UpDateTransactionPassData.class);
					// Only updateResult "1" counts as success. It asks the account info to refresh,
					// marks the password as set in stored "isPinPass", then opens the success screen.
					if ("1".equals(passData.getData().getUpdateResult()) )
					{
						LoginConstant.needRefreshAccountInfo = true;
						shareUtils.saveString("isPinPass","1");
						
						CommonUtil.startActivity(SetPinPasswordActivity.this,PayPasswordSuccessActivity.class);
						
						finish();
					}else
					{
						Toast.makeText(SetPinPasswordActivity.this,passData.getData().getErrMsg(), Toast.LENGTH_SHORT).show();
					}
				}
				catch (Exception e)
				{
				}
				
			}
			if(tag.equals("next")){
				// Next is re-enabled before parsing, so it works again even if parsing throws.
				nextButton.setEnabled(true);
				nextButton.setBackgroundResource(R.drawable.selector_login_login_bk);
				PayCheckPassData checkPassData = new PayCheckPassData();
				
				try
				{
					checkPassData = JsonUtil.parseResponse(result, PayCheckPassData.class);
					if ("1".equals(checkPassData.getData().getCheckResult()))
					{
						//创建并弹出键盘--------------------------------------------------
						View layout = createPayView();
						// A focusable, full-screen popup. nextButton only supplies the window it
						// is shown in, at the bottom.
						popupWindow = new PopupWindow(layout, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, true);
						popupWindow.setAnimationStyle(R.style.popwin_anim_style);
						popupWindow.showAtLocation(nextButton, Gravity.BOTTOM, 0, 0);
						
						payBg.setVisibility(View.VISIBLE);
					}
					else
					{
						Toast.makeText(SetPinPasswordActivity.this, checkPassData.getData().getErrMsg(), Toast.LENGTH_SHORT).show();
					}
					
				}
				catch (Exception e)
				{
				}
				
				
			}
			
		}
	}

}
