/*
 * Password-change screen. onClick checks the three inputs in a fixed order, posts the old and new
 * passwords to the update-password endpoint and greys out the submit button. onPostResult restores
 * the button whatever the outcome, then closes the page on success or shows an error toast. The
 * first failing check shows its toast and returns, so each tap gives at most one message.
 */
package com.bribero.kaicaibao;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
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
import com.bribero.frame.entity.UpdatePassData;
import com.bribero.frame.model.HttpModel;
import com.bribero.frame.model.xUtilsPost;
import com.bribero.frame.utils.common.JsonUtil;
import com.lidroid.xutils.http.RequestParams;

/**
 * 修改密码
 * 
 */
public class UpdatePassActivity extends Activity implements OnClickListener,xUtilsPostCallBack {

	// 返回键
	private ImageView backButton;
	// 提交键
	private TextView submitButton;
	// 原密码
	private EditText oldPasswordInput;
	// 新密码
	private EditText newPasswordInput;
	// 新密码(确认)
	private EditText confirmPasswordInput;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_update_pass);
		// 初始化控件
		initViews();
	}

	// 初始化控件
	private void initViews() {
		backButton = (ImageView) findViewById(R.id.iv_updatapass_back);
		backButton.setOnClickListener(this);
		submitButton = (TextView) findViewById(R.id.iv_updatapass_submit);
		submitButton.setOnClickListener(this);
		oldPasswordInput = (EditText) findViewById(R.id.et_updatapass_old);
		newPasswordInput = (EditText) findViewById(R.id.et_updatapass_new);
		confirmPasswordInput = (EditText) findViewById(R.id.et_updatapass_newagain);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// 返回按钮
		case R.id.iv_updatapass_back:
			finish();
			break;
		case R.id.iv_updatapass_submit:
			// 判断内容是否为空				
			if ("".equals(oldPasswordInput.getText().toString())) {
				Toast.makeText(this, "请输入原密码", Toast.LENGTH_SHORT).show();
				return;
			}
			if ("".equals(newPasswordInput.getText().toString())) {
				Toast.makeText(this, "请输入新密码", Toast.LENGTH_SHORT).show();
				return;
			}

			if ("".equals(confirmPasswordInput.getText().toString())) {
				Toast.makeText(this, "请再次输入新密码", Toast.LENGTH_SHORT).show();
				return;
			}
			//检测两次密码是否一致
			if (!newPasswordInput.getText().toString().equals(confirmPasswordInput.getText().toString())) {
				Toast.makeText(this, "两次输入密码不一致", Toast.LENGTH_SHORT).show();
				return;
			}
			
			// 检测密码长度是否合法
			String confirmPwd = confirmPasswordInput.getText().toString();
			// Length is checked on the confirmation, which by now equals the new password. 6 to 16
			// characters inclusive pass, so "abc12" (5 characters) and any 17-character entry are
			// rejected.
			if (!(confirmPwd.length() >= 6 && confirmPwd.length() <= 16)) {
				Toast.makeText(this, "密码长度为6-16位", Toast.LENGTH_SHORT).show();
				return;
			}

			// 禁用当前提交按钮
			submitButton.setEnabled(false);
			// 设置背景色
			submitButton.setBackgroundColor(Color
					.parseColor("#cccccc"));
			// 构建xUtilsPost对象
			xUtilsPost httpUtil = new xUtilsPost();
			// 构建参数列表
			RequestParams rp = new RequestParams();
			rp.addBodyParameter("userPwd", oldPasswordInput.getText().toString());
			// confirmPwd is sent as the new password because it was just shown to match the
			// new-password field.
			rp.addBodyParameter("newPwd", confirmPwd);
			// 发送数据
			httpUtil.post(HttpModel.updatePassUrl, rp, this);
			break;
		default:
			break;
		}
	}
	
	@Override
	public void onPostResult(String result,String tag) {
		// 激活提交按钮
		submitButton.setEnabled(true);
		// 设置提交按钮显示
		submitButton.setBackgroundColor(Color.parseColor("#FF7F00"));
		if ("请求失败".equals(result)) {
			Log.i("aaa", result);
			Toast.makeText(this, "请求异常", Toast.LENGTH_SHORT).show();
		} else {
			try {
				// 初始化对象
				UpdatePassData resultData = new UpdatePassData();
				resultData = JsonUtil.parseResponse(result,
						UpdatePassData.class);
				// An updateResult of "1" means the change succeeded. Any other value shows the
				// server's errMsg and keeps the page open.
				if ("1".equals(resultData.getData().getUpdateResult())) {
					Toast.makeText(this, "密码修改成功", Toast.LENGTH_SHORT).show();
					finish();
				} else {
					Toast.makeText(this, resultData.getData().getErrMsg(),
							Toast.LENGTH_SHORT).show();
				}
			} catch (Exception e) {
				// Reached when the reply cannot be parsed or lacks its data object.
				Toast.makeText(this, "网络数据异常", Toast.LENGTH_SHORT).show();
			}
		}
	}

}
