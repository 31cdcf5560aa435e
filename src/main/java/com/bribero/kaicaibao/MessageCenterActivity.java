package com.bribero.kaicaibao;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.kaicaibao2.R;
import com.bribero.frame.utils.common.LoginConstant;

/** 消息中心页面
 *
 */
public class MessageCenterActivity extends Activity implements View.OnClickListener {
	// 控件
	private ImageView backButton;// 返回按钮
	private TextView webBadge;//资讯未读小红点
	private TextView systemBadge;//系统消息未读小红点
	private RelativeLayout newsLayout;// 我的资讯
	private RelativeLayout systemLayout;// 系统消息

	/**
	 * 1 means nothing is unread and hides the badge. Any other value shows it.
	 */
	private int systemCount = 1;//未读的系统消息小红点
	private int webCount = 1;//未读的我的资讯小红点

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_message_center);
		// 绑定控件
		bindViews();

		// 从Intent获取标识
		readExtras();

	}

	/**
	 * 获取我的资讯和系统通知的未读消息标识，1代表没有未读消息.
	 */
	private void readExtras() {
		// The Intent must carry extras. A missing "System" or "Web" key reads as 0, which shows
		// the badge.
		systemCount = this.getIntent().getExtras().getInt("System");// 隐藏标识
		webCount = this.getIntent().getExtras().getInt("Web");
		updateBadges();
	}
	
	
	/**
	 * 处理未读消息小红点
	 */
	private void updateBadges(){
		if (systemCount == 1) {
			systemBadge.setVisibility(View.GONE);
		} else {
			systemBadge.setVisibility(View.VISIBLE);
		}
		if (webCount == 1) {
			webBadge.setVisibility(View.GONE);
		} else {
			webBadge.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * 控件绑定
	 */
	private void bindViews() {
		backButton = (ImageView) findViewById(R.id.iv_message_center_back);
		backButton.setOnClickListener(this);
		newsLayout = (RelativeLayout) findViewById(R.id.rl_message_news);
		newsLayout.setOnClickListener(this);
		systemLayout = (RelativeLayout) findViewById(R.id.rl_message_system);
		systemLayout.setOnClickListener(this);
		webBadge = (TextView) findViewById(R.id.tv_messagecenter_web);
		systemBadge = (TextView) findViewById(R.id.tv_messagecenter_system);
		
		
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_message_center_back:// 返回按钮事件
			this.finish();
			break;
		case R.id.rl_message_news: {// 跳转我的资讯列表界面
			Intent intent = new Intent();
			intent.setClass(MessageCenterActivity.this, NewsActivity.class);
			// Both child screens use request code 100. Their result codes tell them apart: 80 for
			// news, 90 for system messages.
			startActivityForResult(intent, 100);
			break;
		}

		case R.id.rl_message_system: {// 跳转系统消息界面
			Intent intent = new Intent();
			intent.setClass(MessageCenterActivity.this,
					SystemMessageActivity.class);
			startActivityForResult(intent, 100);
			break;
		}

		default:
			break;
		}

	}

	
	/**
	 * 标记我的消息页需要刷新
	 */
	@Override
	protected void onPause() {
		// Set on every pause while logged in, including when a child screen opens.
		super.onPause();
		LoginConstant.refreshMyData = LoginConstant.isLogin;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 100) {
			if (resultCode == 80) {
				if(data!=null){
					// 0 unread hides the news badge. Any other count sets webCount to -1 so the
					// badge shows.
					int value = data.getExtras().getInt("unReadNum");
					if (value == 0) {//value为0时表明所有的未读资讯全部已读
						webCount = 1;
					} else {
						webCount = -1;
					}
					updateBadges();
				}else{
					updateBadges();
				}
			}
			// When the system screen returns 90 its badge is always cleared. No count is read.
			if(resultCode == 90){
				systemCount=1;
				updateBadges();
			}
		} 
	}

}
