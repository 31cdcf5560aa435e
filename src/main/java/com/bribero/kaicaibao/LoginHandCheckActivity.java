package com.bribero.kaicaibao;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import com.example.kaicaibao2.R;
import com.bribero.frame.MyApplication;
import com.bribero.frame.utils.common.LoginConstant;
import com.bribero.frame.utils.share.ShareUtils;
import com.bribero.frame.view.CircleImageView;
import com.bribero.frame.view.LockPatternView;
import com.lidroid.xutils.BitmapUtils;

import java.util.List;

/**
 * 手势密码解锁界面
 *
 */
public class LoginHandCheckActivity extends Activity implements android.view.View.OnClickListener,LockPatternView.OnPatternListener {

	private static final String TAG = "LockActivity";
	
	// 控件
	private TextView otherAccountButton;// 其他账号登录
	private CircleImageView avatarView;//自己头像 
	private TextView nameText;// 用户昵称
	private LockPatternView patternView;//手势视图
	private TextView helloText;// 提示文字
	
	// 存储登录后的参数与数据
	private ShareUtils shareUtils;
	
	/**
	 * Counts down on each wrong pattern. The first miss shows 4 tries left, and the fifth miss
	 * reaches 0 and logs out.
	 */
	private int triesLeft = 5;//手势密码可尝试的次数

	private SharedPreferences prefs = null;
	
	// 保存的手势密码
	private List<LockPatternView.Cell> savedPattern;
	
	//晃动动画
	private TranslateAnimation  helloanimation;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_login_hand_check);
		// 绑定控件
		bindViews();
		
		// Must run before the lock_key lookup below, because it is what creates prefs.
		initUserInfo();
		
		String key = prefs.getString("lock_key", null);// 得到用户保存过的手势密码串
		if (key == null) {
			// With no saved pattern there is nothing to check, so the screen closes and
			// savedPattern stays null.
			finish();
		} else {
			savedPattern = LockPatternView.stringToPattern(key);
		}
	
	}

	/**
	 * 初始化用户数据
	 */
	private void initUserInfo() {
		shareUtils = new ShareUtils(LoginHandCheckActivity.this);
		
		prefs = getSharedPreferences("lock", MODE_PRIVATE);
		
		// 读取用户信息
		String avatar = shareUtils.getString("Avatar");
		String nickName = shareUtils.getString("nickName");
		if (!"".equals(avatar)) {
			BitmapUtils bmpUtil = new BitmapUtils(LoginHandCheckActivity.this);
			bmpUtil.configDefaultLoadFailedImage(R.drawable.myphoto_default);// 设置加载失败的图片
			bmpUtil.display(avatarView, avatar);
		} else {
			avatarView.setImageResource(R.drawable.touxiang);// 默认头像
		}
		if (!"".equals(nickName)) {
			nameText.setText(nickName);
		} else {
			nameText.setText("");
		}
		
		// Shakes the hint 5 px left and back. Each pass takes 100 ms, and 3 reversing repeats make
		// about 400 ms in all.
		helloanimation = new TranslateAnimation(0, -5, 0, 0);
		helloanimation.setInterpolator(new OvershootInterpolator());
		helloanimation.setDuration(100);
		helloanimation.setRepeatCount(3);
		helloanimation.setRepeatMode(Animation.REVERSE);
		
	}

	/**
	 * 控件绑定
	 */
	private void bindViews() {

		otherAccountButton = (TextView) findViewById(R.id.tv_logincheck_other);
		otherAccountButton.setOnClickListener(this);
		
		avatarView = (CircleImageView) findViewById(R.id.iv_loginhandcheck_icon);
		nameText = (TextView) findViewById(R.id.tv_loginhandcheck_name);
		
		patternView = (LockPatternView) findViewById(R.id.lock_logincheck);
		patternView.setOnPatternListener(this);
		
		helloText = (TextView) findViewById(R.id.tv_loginhandcheck_hello);

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		
		case R.id.tv_logincheck_other:
			logout();
			break;

		default:
			break;
		}
	}
	
	
	/**
	 * 退出
	 */
	private void logout() {
		// 清空账号信息
		MyApplication.userId = "";
		MyApplication.sessionId = "";

		// 删除存储的登录信息
		ShareUtils shareUtils = new ShareUtils(LoginHandCheckActivity.this);
		// Removes the keys LoginActivity saves, plus the gesture keys.
		shareUtils.remove("userId");
		shareUtils.remove("sessionId");
		shareUtils.remove("isSetHand");
		shareUtils.remove("handPassword");
		shareUtils.remove("isPinPass");

		// 初始化登录状态，标识
		LoginConstant.isLogin = false;
		LoginConstant.refreshMyData = false;
		LoginConstant.refreshInvite = true;
		
		
		// 删除手势密码串
		SharedPreferences.Editor edit = prefs.edit();
		edit.remove("lock_key");
		// commit writes synchronously, so the pattern is gone before the next screen starts.
		edit.commit();

		// 跳转FrameActivity
		startActivity(new Intent(LoginHandCheckActivity.this, FrameActivity.class));
		startActivity(new Intent(LoginHandCheckActivity.this, LoginActivity.class));
		
		
		LoginHandCheckActivity.this.finish();
	}
	
	
	 @Override
	     public void onPatternStart() {
	     }


	     @Override
	     public void onPatternCleared() {
	     }

	     @Override
	     public void onPatternCellAdded(List<LockPatternView.Cell> pattern) {
	     }


	     @Override
	     public void onPatternDetected(List<LockPatternView.Cell> pattern) {
	    	  // 与保存的手势密码比对
	          if(pattern.equals(savedPattern)) {
	        	  
	        	  Intent intent = new Intent(LoginHandCheckActivity.this, FrameActivity.class);
	    			startActivity(intent);
	    			LoginHandCheckActivity.this.finish();
	    		
				}else{
					patternView.setDisplayMode(LockPatternView.DisplayMode.Wrong);
					patternView.clearPattern(); // 清除之前绘制的图案
					triesLeft = triesLeft - 1;
					helloText.setText("密码错误，您还可以重试" + triesLeft + "次");
					helloText.setTextColor(Color.RED);
					helloText.startAnimation(helloanimation);
		
					
					// 手势密码尝试次数达到上限自动登出
					if (triesLeft == 0) {
						//自动登出
						logout();
					}
					
				}

	      }

}
