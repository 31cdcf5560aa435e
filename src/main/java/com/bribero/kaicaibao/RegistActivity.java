/*
 * Registers a new account with a phone number, an SMS code, a password and an optional inviter's
 * number. Tapping the code button checks the number, starts a one-second countdown on a scheduled
 * executor whose task posts messages to handler, and posts the number with tag "code"; tapping
 * register validates the fields and posts them with tag "register". onPostResult branches on the
 * tag, undoing the countdown when a code is not sent and opening LoginActivity after a successful
 * registration. The phone field holds the number captured at the last code request and is shared
 * by both steps.
 */
package com.bribero.kaicaibao;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.example.kaicaibao2.R;
import com.bribero.frame.callback.xUtilsPostCallBack;
import com.bribero.frame.entity.GetCodeData;
import com.bribero.frame.entity.registerData;
import com.bribero.frame.model.HttpModel;
import com.bribero.frame.model.xUtilsPost;
import com.bribero.frame.utils.common.CommonUtil;
import com.bribero.frame.utils.common.JsonUtil;
import com.bribero.frame.utils.common.RegexUtil;
import com.lidroid.xutils.http.RequestParams;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class RegistActivity extends Activity implements OnClickListener,xUtilsPostCallBack {
	private EditText phoneEdit;
	private EditText codeEdit;
	private EditText pswEdit;
	private EditText inviteEdit;
	TextView getCodeButton;
	private TextView registerButton;
	private TextView protocolButton;
	private ImageView backButton;
	View phoneView;
	View getCodeView;
	View pswView;
	View inviteView;
	
	private String phone;//手机号码
	private final int codeLength = 6;//验证码长度
	/**
	 * Static so stopCountdown can run without an instance; each startCountdown replaces it with a
	 * new executor.
	 */
	public static ScheduledExecutorService countdownExecutor;
	/**
	 * Decremented on the executor thread; reset to 60 when a code send fails.
	 */
	int countdownSeconds = 60;//倒计时开始
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_regist);
		initViews();
		initFocusListeners();
	}
	
	/**
	 * 监听文本框焦点
	 */
	private void initFocusListeners(){
		phoneEdit.setOnFocusChangeListener(new RegistFieldOneFocusListener(this));
		codeEdit.setOnFocusChangeListener(new RegistFieldTwoFocusListener(this));
		pswEdit.setOnFocusChangeListener(new RegistFieldThreeFocusListener(this));
		inviteEdit.setOnFocusChangeListener(new RegistFieldFourFocusListener(this));
	}
	
	private void initViews() {
		phoneView = findViewById(R.id.act_regist_view_phone);
		getCodeView = findViewById(R.id.act_regist_view_getcode);
		pswView = findViewById(R.id.act_regist_view_psw);
		inviteView = findViewById(R.id.act_regist_view_invite);
		
		phoneEdit = (EditText) findViewById(R.id.act_register_phone);
		codeEdit = (EditText) findViewById(R.id.act_register_code);
		pswEdit = (EditText) findViewById(R.id.act_register_psw);
		inviteEdit = (EditText) findViewById(R.id.act_register_invite);
		
		getCodeButton = (TextView) findViewById(R.id.act_register_getcode);
		getCodeButton.setOnClickListener(this);
		registerButton = (TextView) findViewById(R.id.act_register_register);
		registerButton.setOnClickListener(this);
		
		backButton = (ImageView) findViewById(R.id.act_regist_back);
		backButton.setOnClickListener(this);
		
		protocolButton = (TextView) findViewById(R.id.act_register_protocol);
		protocolButton.setOnClickListener(this);
		
	}
	
	/**
	 * 开始倒计时
	 */
	private void startCountdown() {
		countdownExecutor = Executors.newSingleThreadScheduledExecutor();
		// Runs the task at once and then every second until stopCountdown shuts the executor down.
		countdownExecutor.scheduleAtFixedRate(new RegistCountdownTask(), 0, 1,
				TimeUnit.SECONDS);
	}

	/**
	 * 结束倒计时
	 */
	public static void stopCountdown() {
		// The null check covers a screen closed before any code was requested.
		if (countdownExecutor != null ) {
			countdownExecutor.shutdown();
		}
	}
	
	// Shut at destroy only, so the countdown runs on while the user reads the SMS elsewhere.
	@Override
	protected void onDestroy() {
		super.onDestroy();
		stopCountdown();
	}
	
	/**
	 * Receives message 1 on each tick and message 2 once the count has reached zero.
	 */
	private Handler handler = new RegistCountdownHandler(this);
	 private class RegistCountdownTask implements Runnable {
	        @Override
	        public void run() {
	            // Locks on the task instance; from 60 it sends message 1 sixty times, then message
	            // 2 on every later tick until the executor is shut down.
	            synchronized(this) {
	                if (countdownSeconds > 0) {
	                	--countdownSeconds;
	                    handler.sendEmptyMessage(1);
	                } else {
	                	handler.sendEmptyMessage(2);
	                }
	            }
	        }
	    }
	//监听点击事件
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.act_regist_back: //点击返回
			finish();
			break;
			
		case R.id.act_register_getcode: //点击获取验证码
			phone = phoneEdit.getText().toString().trim();
			// RegexUtil decides what counts as a mobile number; an invalid one only shows a toast
			// and starts nothing.
			if (RegexUtil.isMobileNumber(phone)) {
				// The countdown and the unclickable button start before the request, so a failed
				// send has to undo both in onPostResult.
				startCountdown();//倒计时开始
				getCodeButton.setClickable(false);//标记发送验证码
				xUtilsPost xUtilsPost = new xUtilsPost();
				RequestParams params = new RequestParams();
				params.addBodyParameter("userMobile", phone);
				xUtilsPost.postWithTag(HttpModel.getRegCodeUrl, params, this,"code");
			} else {
				Toast.makeText(this, "输入手机号码有误", Toast.LENGTH_SHORT).show();
			}
			
			break;
			
		case R.id.act_register_register: //点击注册
			String code = codeEdit.getText().toString().trim();
			String psw = pswEdit.getText().toString().trim();
			String invite = inviteEdit.getText().toString().trim();
			
			// phone is the number captured at the last code tap, not what is typed now; a null
			// phone passes the first test because "".equals(null) is false, then fails the null
			// check and asks for a code first.
			if (!"".equals(phone)&&phone!=null) {
				if (RegexUtil.isMobileNumber(phone)) {
					// The password must be 6 to 16 characters after trimming, so "12345" and a
					// 17-character password are both rejected.
					if (psw.length() >= 6 && psw.length() <= 16) {
							if (code.length() == codeLength) {
								// Stays disabled until onPostResult gets the register reply or a
								// failed request, which prevents a second submit.
								registerButton.setEnabled(false);
								requestRegister(phone,code,psw,invite);
							} else {
								Toast.makeText(this, "验证码输入有误", Toast.LENGTH_SHORT).show();
							}
					} else {
						Toast.makeText(this, "请输入6-16位密码", Toast.LENGTH_SHORT).show();
					}
				} else {
					Toast.makeText(this, "输入手机号码有误", Toast.LENGTH_SHORT).show();
				}
			} else {
				Toast.makeText(this, "请先获取验证码", Toast.LENGTH_SHORT).show();
			}
			break;
			
		case R.id.act_register_protocol: //点击用户协议
			Intent intent = new Intent(this, AboutWeWebViewActivity.class);
			// Passes the protocol URL and title to AboutWeWebViewActivity as extras.
			intent.putExtra("url", HttpModel.baseUrl + "/about/userProtocol");
			intent.putExtra("title", "示例理财服务协议");
			startActivity(intent);
			break;

		default:
			break;
		}

	}
	
	/**
	 * 向服务器请求注册
	 * @param phone 手机号码
	 * @param code 验证码
	 * @param psw 密码
	 * @param invite 邀请人手机
	 */
	private void requestRegister(String phone, String code,
			String psw, String invite) {
		xUtilsPost xUtilsPost = new xUtilsPost();
		RequestParams params = new RequestParams();
		params.addBodyParameter("userMobile", phone);
		params.addBodyParameter("userPwd", psw);
		params.addBodyParameter("userVcode", code);
		params.addBodyParameter("recommendUserMobile", invite);
		xUtilsPost.postWithTag(HttpModel.registerUrl, params, this,"register");
	}

	@Override
	public void onPostResult(String result, String tag) {
		// A failed request of either tag re-enables the register button, but a running code
		// countdown keeps going.
		if ("请求失败".equals(result)) {
				Log.i("aaa", result);
				Toast.makeText(this, "验证码网络请求失败", Toast.LENGTH_SHORT).show();
				registerButton.setEnabled(true);
		} else {
			//获取验证码
			if(tag.equals("code")){
				GetCodeData codeData = new GetCodeData();
				try {
					codeData = JsonUtil.parseResponse(result, GetCodeData.class);
					// sendResult is checked only under status "200"; anything but "1" shows errMsg
					// and undoes the countdown and the disabled button.
					if ("200".equals(codeData.getStatus())) {
						if(!"1".equals(codeData.getData().getSendResult())){
							Toast.makeText(this, codeData.getData().getErrMsg(), Toast.LENGTH_SHORT).show();
							stopCountdown();
							countdownSeconds = 60;
							getCodeButton.setText("发送验证码");
							getCodeButton.setClickable(true);
						}
					} else {
						//错误消息是info
						Toast.makeText(this, codeData.getInfo(), Toast.LENGTH_SHORT).show();
					}
				} catch (Exception e) {
					// A parse failure shows the tag in a data-error toast, and the countdown keeps
					// running.
					Toast.makeText(this, tag+"数据异常", Toast.LENGTH_SHORT).show();
				}
				
			}
			
			//注册结果
			if(tag.equals("register")){
				// Re-enabled before parsing, so the user can retry whatever the reply holds.
				registerButton.setEnabled(true);
				registerData registerData = new registerData();
				try {
					registerData = JsonUtil.parseResponse(result, registerData.class);
					if ("200".equals(registerData.getStatus())) {
						// Any regResult other than "1" shows errMsg and keeps the form filled for
						// another try.
						if("1".equals(registerData.getData().getRegResult())){
							Toast.makeText(this, "注册成功！", Toast.LENGTH_SHORT).show();
							CommonUtil.startActivity(this, LoginActivity.class);
							finish();
						} else {
							Toast.makeText(this, registerData.getData().getErrMsg(), Toast.LENGTH_SHORT).show();
						}
					} else {
						Toast.makeText(this, registerData.getInfo(), Toast.LENGTH_SHORT).show();
					}
				} catch (Exception e) {
					Toast.makeText(this, tag+"数据异常", Toast.LENGTH_SHORT).show();
				}
			}
		}

	}

}
