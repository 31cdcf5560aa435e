/*
 * Lets the user change their nickname and submit it to updateNicknameUrl. onClick checks that the
 * input is not empty, posts it, and disables the submit button until onPostResult re-enables it,
 * so repeated taps cannot send a second request while one is pending. A status-200 reply flags the
 * account data for refresh and closes the screen; any other outcome shows a toast and leaves the
 * screen open for another try.
 */
package com.bribero.kaicaibao;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.example.kaicaibao2.R;
import com.bribero.frame.callback.xUtilsPostCallBack;
import com.bribero.frame.entity.NickNameData;
import com.bribero.frame.model.HttpModel;
import com.bribero.frame.model.xUtilsPost;
import com.bribero.frame.utils.common.JsonUtil;
import com.bribero.frame.utils.common.LoginConstant;
import com.lidroid.xutils.http.RequestParams;

public class NickNameActivity extends Activity implements View.OnClickListener,
		xUtilsPostCallBack {

	// 昵称编辑框
	private EditText nickNameInput;
	// 返回按钮
	private ImageView backButton;
	// 提交按钮
	private TextView submitButton; // 提交按钮
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_nick_name);
		bindViews();
		// 监听编辑框的输入
		nickNameInput.addTextChangedListener(new NickNameLengthWatcher(this));
	}

	private void bindViews() {
		// 返回按钮
		backButton = (ImageView) findViewById(R.id.iv_info_nickname_back);
		backButton.setOnClickListener(this);
		// 提交按钮
		submitButton = (TextView) findViewById(R.id.tv_nickname_submit);
		submitButton.setOnClickListener(this);
		// 昵称输入编辑框
		nickNameInput = (EditText) findViewById(R.id.et_nickname);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// 返回
		case R.id.iv_info_nickname_back:
			finish();
			break;
		// 提交
		case R.id.tv_nickname_submit:
			// Only emptiness is checked: a single space passes and is sent as typed.
			if (nickNameInput.getText().toString().length() >= 1) {
				// 提交修改后的昵称
				xUtilsPost post = new xUtilsPost();
				RequestParams params = new RequestParams();
				params.addBodyParameter("nickName", nickNameInput.getText()
						.toString());
				post.post(HttpModel.updateNicknameUrl, params, this);
				// Disabling submit here blocks repeat taps while the request is pending.
				submitButton.setEnabled(false);
			} else {
				Toast.makeText(NickNameActivity.this, "请输入昵称",
						Toast.LENGTH_SHORT).show();
			}
			break;

		default:
			break;

		}

	}

	@Override
	public void onPostResult(String result, String type) {
		// Submit is re-enabled first, so the user can retry after either failure toast.
		submitButton.setEnabled(true);
		if ("请求失败".equals(result)) {
			Log.i("aaa", result);
			Toast.makeText(NickNameActivity.this, "网络请求异常",
					Toast.LENGTH_SHORT).show();
		} else {
			// 得到json解析后的bean对象
			NickNameData nameData;
			try {
				nameData = new NickNameData();
				// Success here means that a reply with status "200" parsed; any other status goes to
				// the failure branch below. The shared needRefresh and needRefreshAccountInfo flags
				// are then set before the screen closes.
				nameData = JsonUtil.parseResponse(result, NickNameData.class);
				if (!"200".equals(nameData.getStatus())) throw new IllegalStateException(nameData.getStatus());
				LoginConstant.needRefresh = true;
				LoginConstant.needRefreshAccountInfo = true;
				Toast.makeText(NickNameActivity.this, "保存昵称成功",
						Toast.LENGTH_SHORT).show();
				finish();
			} catch (Exception e) {
				// A parse error and a non-200 status both land here. Both keep the screen open
				// with the typed nickname still in the field.
				Toast.makeText(NickNameActivity.this, "保存昵称失败",
						Toast.LENGTH_SHORT).show();

			}

		}
	}
}
