/*
 * Asks for the login password and checks it with the server before the gesture-password setup
 * screen may open. The next button posts the trimmed password under the tag "next". onPostResult
 * re-enables the button, and if the server's checkResult is "1" it opens HandPasswordActivity and
 * closes this screen.
 */
package com.bribero.kaicaibao;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.example.kaicaibao2.R;
import com.bribero.frame.callback.xUtilsPostCallBack;
import com.bribero.frame.entity.PayCheckPassData;
import com.bribero.frame.model.HttpModel;
import com.bribero.frame.model.xUtilsPost;
import com.bribero.frame.utils.common.CommonUtil;
import com.bribero.frame.utils.common.JsonUtil;
import com.lidroid.xutils.http.RequestParams;

public class HandPwCheckActivity extends Activity implements View.OnClickListener,xUtilsPostCallBack{
	
	private ImageView backButton;
	private TextView nextButton;
	private EditText passwordInput;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_hand_pw_check);
        initViews();
	}
	
	private void initViews() {
		backButton = (ImageView) findViewById(R.id.iv_handpwcheck_back);
		backButton.setOnClickListener(this);
		nextButton = (TextView) findViewById(R.id.tv_handpwcheck_next);
		nextButton.setOnClickListener(this);
		passwordInput = (EditText) findViewById(R.id.et_handpwcheck_loginpass);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_handpwcheck_back:
			finish();
			break;
		case R.id.tv_handpwcheck_next:
			// A blank or whitespace-only entry is refused locally, and no request is sent.
			if("".equals(passwordInput.getText().toString().trim())){
				Toast.makeText(this, "请输入登录密码", Toast.LENGTH_SHORT).show();
			}else{
				// The button stays disabled with the sold_out background until a reply arrives, so
				// it cannot send a second request while one is pending.
				nextButton.setEnabled(false);
				nextButton.setBackgroundResource(R.drawable.sold_out);
				InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(nextButton.getWindowToken(), 10);
				xUtilsPost check = new xUtilsPost();
				RequestParams params = new RequestParams();
				params.addBodyParameter("pass", passwordInput.getText().toString().trim());
				check.postWithTag(HttpModel.checkPassUrl, params, this,"next");
			}
			break;
		}
	}

	@Override
	public void onPostResult(String result, String tag) {
		// This string is the callback's failure signal; the button is restored so the user can
		// retry.
		if("请求失败".equals(result)){
			Toast.makeText(this,"网络请求异常,请重试", Toast.LENGTH_SHORT).show();
			nextButton.setEnabled(true);
			nextButton.setBackgroundResource(R.drawable.selector_login_login_bk);
		}else if(tag.equals("next")){
			nextButton.setEnabled(true);
			nextButton.setBackgroundResource(R.drawable.selector_login_login_bk);
			PayCheckPassData data = new PayCheckPassData();
			try {
				data = JsonUtil.parseResponse(result, PayCheckPassData.class);
				if("1".equals(data.getData().getCheckResult())){
					CommonUtil.startActivity(this, HandPasswordActivity.class);
					finish();
				}else{
					// Any other checkResult shows the server's own errMsg text.
					Toast.makeText(this, data.getData().getErrMsg(), Toast.LENGTH_SHORT).show();
				}
			} catch (Exception exception) {
				Toast.makeText(this, "网络数据异常", Toast.LENGTH_SHORT).show();
			}
		}
	}

}
