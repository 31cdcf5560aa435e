/*
 * Splash screen that plays a two-second animation on its layout and, when the animation ends,
 * picks the next screen from two saved flags, then finishes itself. A first launch goes to the
 * guide. Later launches go to the gesture check if a gesture is set, and to the main frame
 * otherwise.
 */
package com.bribero.kaicaibao;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.LinearLayout;

import com.example.kaicaibao2.R;
import com.bribero.frame.utils.share.ShareUtils;

/**
 * 欢迎页
 */
public class WelcomeActivity extends Activity {
	// 是否非首次打开
	public static final String KEY_NOT_FIRST_OPEN = "is_not_first_open";
	// 是否设置手势
	public static final String KEY_IS_SET_HAND = "isSetHand";
	// 欢迎页布局
	private LinearLayout mLayout;
	// share对象
	private ShareUtils shareUtils;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		/* 取消标题 */
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_test);
		// 初始化
		shareUtils = new ShareUtils(this);
		// 开启动画
		startWelcomeAnimation();
	}

	/* 开启欢迎页动画 */
	private void startWelcomeAnimation() {
		mLayout = (LinearLayout) findViewById(R.id.act_welcome);
		// 旋转动画
		RotateAnimation rotateAnimation = new RotateAnimation(0, 0);
		rotateAnimation.setDuration(2000);
		rotateAnimation.setFillAfter(true);
		// 开始动画
		mLayout.startAnimation(rotateAnimation);
		// 监听动画结果
		rotateAnimation.setAnimationListener(new WelcomeAnimationListener());
	}

	/**
	 * 监听动画结果
	 * 
	 */
	class WelcomeAnimationListener implements Animation.AnimationListener {
		@Override
		public void onAnimationStart(Animation animation) {
		}

		@Override
		public void onAnimationRepeat(Animation animation) {
		}

		@Override
		public void onAnimationEnd(Animation animation) {
			// 判断是否首次打开
			boolean isNotFirstOpen = shareUtils
					.getBoolean(KEY_NOT_FIRST_OPEN);
			// 判断是否设置手势
			boolean isSetHand = shareUtils.getBoolean(KEY_IS_SET_HAND);
			// 如果首次打开，跳转到引导页
			if (!isNotFirstOpen) {
				Intent guidIntent = new Intent(WelcomeActivity.this,
						GuidActivity.class);
				WelcomeActivity.this.startActivity(guidIntent);
			} else {
				if (isSetHand) {
					Intent loginIntent = new Intent(WelcomeActivity.this,
							LoginHandCheckActivity.class);
					WelcomeActivity.this.startActivity(loginIntent);
				} else {
					Intent firmeIntent = new Intent(WelcomeActivity.this,
							FrameActivity.class);
					WelcomeActivity.this.startActivity(firmeIntent);
				}
			}
			// Runs on every branch, so the splash never stays in the back stack.
			finish();
		}
	}
}
