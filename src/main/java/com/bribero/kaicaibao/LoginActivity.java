package com.bribero.kaicaibao;

import android.app.Activity;
import android.os.Bundle;
import android.text.InputType;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.example.kaicaibao2.R;
import com.bribero.frame.MyApplication;
import com.bribero.frame.callback.xUtilsPostCallBack;
import com.bribero.frame.entity.Login_Data;
import com.bribero.frame.model.HttpModel;
import com.bribero.frame.model.xUtilsPost;
import com.bribero.frame.utils.common.CommonUtil;
import com.bribero.frame.utils.common.JsonUtil;
import com.bribero.frame.utils.common.LoginConstant;
import com.bribero.frame.utils.share.ShareUtils;
import com.lidroid.xutils.http.RequestParams;

/**
 * Phone and password login. A successful reply stores the user id, session id and isPinPass, sets
 * the refresh flags and closes the screen.
 */
public class LoginActivity extends Activity implements View.OnClickListener,
		xUtilsPostCallBack {

	// 控件
	private ImageView backButton;// 返回键
	private ImageView phoneRightButton;// 右边清除键
	private ImageView pswRightButton;// 右边隐藏明文

	private LinearLayout rootLayout;// 根布局

	private TextView loginButton;// 登录
	private TextView registerButton;// 注册
	private TextView forgetButton;// 忘记密码

	private EditText phoneEdit;
	private EditText passwordEdit;

	private ShareUtils shareUtils;

	private String phoneNumber;
	private String password;

	private boolean psdIShow = false;// 是否正显示着密码为明文

	View phoneLine;
	View passwordLine;
	ImageView phoneIcon;
	ImageView passwordIcon;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView, because Android rejects window features requested after
		// the content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_login);
		// 绑定控件
		bindViews();

		phoneEdit.setOnFocusChangeListener(new LoginPhoneFocusListener(this));
		passwordEdit.setOnFocusChangeListener(new LoginPasswordFocusListener(this));

	}

	/**
	 * 控件绑定
	 */
	private void bindViews() {

		phoneEdit = (EditText) findViewById(R.id.act_login_phone);
		passwordEdit = (EditText) findViewById(R.id.act_login_password);

		backButton = (ImageView) findViewById(R.id.act_login_back);
		backButton.setOnClickListener(this);

		phoneRightButton = (ImageView) findViewById(R.id.act_login_phoneright);
		phoneRightButton.setOnClickListener(this);

		pswRightButton = (ImageView) findViewById(R.id.act_login_pswright);
		pswRightButton.setOnClickListener(this);

		loginButton = (TextView) findViewById(R.id.act_login_login);
		loginButton.setOnClickListener(this);

		registerButton = (TextView) findViewById(R.id.act_login_register);
		registerButton.setOnClickListener(this);

		forgetButton = (TextView) findViewById(R.id.act_login_forget);
		forgetButton.setOnClickListener(this);

		rootLayout = (LinearLayout) findViewById(R.id.ll_login_hidekeyboard);
		rootLayout.setOnClickListener(this);

		phoneLine = findViewById(R.id.view_loginphone_line);
		passwordLine = findViewById(R.id.view_loginpw_line);
		phoneIcon = (ImageView) findViewById(R.id.iv_login_phone);
		passwordIcon = (ImageView) findViewById(R.id.iv_login_pw);

		shareUtils = new ShareUtils(this);// 偏好设置

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.act_login_back:
			this.finish();
			break;

		case R.id.ll_login_hidekeyboard:
			InputMethodManager imm = (InputMethodManager) this
					.getSystemService(INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(rootLayout.getWindowToken(), 0);

			break;
		case R.id.act_login_phoneright:
			// The clear button empties both fields, not only the phone number.
			phoneEdit.setText("");
			passwordEdit.setText("");
			break;
		case R.id.act_login_pswright:// 显示和隐藏密码
			if (psdIShow) {
				// 密码隐藏
				passwordEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
				pswRightButton.setImageResource(R.drawable.icon_display);
				psdIShow = false;
			} else {// 密码显示
				passwordEdit.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
				pswRightButton.setImageResource(R.drawable.icon_hidden);
				psdIShow = true;
			}
			break;

		case R.id.act_login_login:

			InputMethodManager input = (InputMethodManager) this
					.getSystemService(INPUT_METHOD_SERVICE);
			input.hideSoftInputFromWindow(rootLayout.getWindowToken(), 0);

			// 获取账号密码
			// 非空验证
			phoneNumber = phoneEdit.getText().toString().trim();
			// Both values are trimmed, so input made only of spaces counts as empty and is
			// rejected.
			password = passwordEdit.getText().toString().trim();

			if ("".equals(phoneNumber)) {
				Toast.makeText(this, "请输入账号", Toast.LENGTH_SHORT).show();
				return;
			}
			if ("".equals(password)) {
				Toast.makeText(this, "请输入密码", Toast.LENGTH_SHORT).show();
				return;
			}

			// 手机号长度验证
			if (phoneNumber.length() != 11) {
				Toast.makeText(this, "手机号输入不正确", Toast.LENGTH_SHORT)
						.show();
				return;
			}

			// Stays disabled until onPostResult runs, which re-enables it for every reply,
			// failures included.
			loginButton.setEnabled(false);// 避免并发操作
			xUtilsPost mPost = new xUtilsPost();

			RequestParams params = new RequestParams();
			params.addBodyParameter("userMobile", phoneNumber);
			params.addBodyParameter("userPwd", password);

			mPost.post(HttpModel.loginUrl, params, LoginActivity.this);

			break;
		case R.id.act_login_register:// 注册页面
			CommonUtil.startActivity(this, RegistActivity.class);
			break;
		case R.id.act_login_forget:// 忘记密码
			CommonUtil.startActivity(this, ForgotPassWordActivity.class);
			break;
		default:
			break;
		}
	}

	@Override
	public void onPostResult(String response, String type) {
		Log.i("aaa", "----登录响应结果：" + response.toString());
		
		loginButton.setEnabled(true);// 恢复登录点击状态
		if ("请求失败".equals(response)) {// 如果网络请求异常
			Log.i("aaa", response);
			Toast.makeText(LoginActivity.this, "网络请求异常", Toast.LENGTH_SHORT)
					.show();
		} else {
			try {
				Login_Data loginBean = JsonUtil
						.parseResponse(response, Login_Data.class);
				if (loginBean.getStatus().equals("200")) {
					// Status "200" only means the call went through. loginResult "1" marks a
					// successful login, and any other value shows errMsg.
					if (loginBean.getData().getLoginResult().equals("1")) {
						// 1代表登录成功
						// 保存信息
						shareUtils.saveString(new String[] { "userId",
								loginBean.getData().getUserID().toString() });
						shareUtils.saveString(new String[] { "sessionId",
								loginBean.getData().getUserSessionId().toString() });
						shareUtils.saveString(new String[] { "isPinPass",
								loginBean.getData().getIsPinPass().toString() });

						// Also held in MyApplication. The preferences copy is what logout removes.
						MyApplication.userId = loginBean.getData()
								.getUserID().toString();
						MyApplication.sessionId = loginBean
								.getData().getUserSessionId().toString()
								.toString();

						// 恢复登录状态标识
						LoginConstant.isLogin = true;
						LoginConstant.refreshMyData = true;
						LoginConstant.refreshInvite = true;
						LoginConstant.refreshIndex = true;
						LoginActivity.this.finish();
					}
					// 登录失败情况
					else {
						Toast.makeText(LoginActivity.this, loginBean.getData()
								.getErrMsg().toString(), Toast.LENGTH_SHORT)
								.show();
					}
				} else {
					Toast.makeText(LoginActivity.this, loginBean.getInfo()
							.toString(), Toast.LENGTH_SHORT).show();
				}
			} catch (Exception e) {
				Toast.makeText(LoginActivity.this, "网络数据异常",
						Toast.LENGTH_SHORT).show();
			}

		}
	}
}
