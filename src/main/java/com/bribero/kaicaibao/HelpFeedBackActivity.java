/*
 * Lets a user write feedback and send it to HttpModel.feedbackUrl. Submit checks a minimum length,
 * then posts the text as the "content" body parameter through xUtilsPost, with this activity as
 * the callback that receives the reply in onPostResult. A successful reply opens a thanks dialog
 * whose button is handled by HelpFeedBackDismissListener; other outcomes show a toast or are only
 * logged.
 */
package com.bribero.kaicaibao;

import android.app.Activity;
import android.app.AlertDialog;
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
import com.bribero.frame.entity.FeedBackData;
import com.bribero.frame.model.HttpModel;
import com.bribero.frame.model.xUtilsPost;
import com.bribero.frame.utils.common.JsonUtil;
import com.lidroid.xutils.http.RequestParams;

public class HelpFeedBackActivity extends Activity implements View.OnClickListener,xUtilsPostCallBack {

	//返回按钮
	private ImageView backButton;
	//提交
	private TextView submitView;
	//字数
	TextView wordCountView;
	//文本框
	private EditText feedbackInput;
	//字数限制数
	int maxLength = 100;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_help_feed_back);
		initViews();
		// The watcher is attached after initViews, since feedbackInput is null before it.
		feedbackInput.addTextChangedListener(new HelpFeedBackCountWatcher(this));
	}
	private void initViews() {
		//返回
		backButton = (ImageView) findViewById(R.id.iv_helpfeedback_back);
		backButton.setOnClickListener(this);
		//提交
		submitView = (TextView) findViewById(R.id.tv_feedback_submit);
		submitView.setOnClickListener(this);
		//字数
		wordCountView = (TextView) findViewById(R.id.tv_feedback_num);
		//文本框
		feedbackInput = (EditText) findViewById(R.id.et_feedback);
	}
	
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		//返回当前页面
		case R.id.iv_helpfeedback_back:
			finish();
			break;
		//提交意见
		case R.id.tv_feedback_submit:
			// The length counts raw characters including spaces, so "abcd" is rejected and "abcde"
			// is sent.
			if(feedbackInput.getText().toString().length() < 5){
				Toast.makeText(this, "最少输入5个字", Toast.LENGTH_SHORT).show();
			}else{
				xUtilsPost post = new xUtilsPost();
				RequestParams params = new RequestParams();
				Log.i("aaa", "反馈内容："+feedbackInput.getText());
				params.addBodyParameter("content", ""+feedbackInput.getText());
				post.post(HttpModel.feedbackUrl, params, this);
			}
			break;
		default:
			break;
		}
	}
	public void showThanksDialog(){
		new AlertDialog.Builder(this).setIcon(android.R.drawable.ic_menu_info_details)
		.setMessage("感谢您的宝贵意见，我们会加倍努力！")
		.setPositiveButton("确定", new HelpFeedBackDismissListener(this)).create().show();
	}
	@Override
	public void onPostResult(String result, String tag) {
		// A reply equal to this literal text is treated as a failed request and only logged; the
		// user sees no message.
		if("请求失败".equals(result)){
			Log.i("aaa", result);
		}else{
			Log.i("aaa", "意见反馈结果："+result);
			try {
				FeedBackData data = new FeedBackData();
				data = JsonUtil.parseResponse(result, FeedBackData.class);
				// Only a submitResult of "1" counts as success; a parse failure or missing data
				// throws into the catch, which shows the same toast as a non-"1" result.
				if("1".equals(data.getData().getSubmitResult())){
					showThanksDialog();
				}else{
					Toast.makeText(this, "反馈功能异常", Toast.LENGTH_SHORT).show();
				}
			} catch (Exception e) {
				Toast.makeText(this, "反馈功能异常", Toast.LENGTH_SHORT).show();
			}
		}
	}
}
