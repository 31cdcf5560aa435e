/*
 * Hosts the app's four main pages in a ViewPager driven by a bottom bar of four tabs, and checks
 * for a newer app version at start-up. initView builds the views and binds the pager, then posts
 * the installed versionCode to the version-check URL. The reply comes back through onPostResult,
 * which may offer an update dialog. Tab clicks and the bar styling share one index, 0 to 3, that
 * must match the order of the fragments array. Static setters let other classes register callbacks
 * held in static fields, so those callbacks are shared by every instance of this activity.
 */
package com.bribero.kaicaibao;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.kaicaibao2.R;
import com.bribero.frame.baseHandler.BaseHandler;
import com.bribero.frame.basefragmentActivity.BaseFragmentActivity;
import com.bribero.frame.callback.IndexBtnTransitionCallBack;
import com.bribero.frame.callback.IndexBtnTransitionF0CallBack;
import com.bribero.frame.callback.IndexBtnTransitionF1CallBack;
import com.bribero.frame.callback.IndexBtnTransitionF2CallBack;
import com.bribero.frame.callback.ProductAnimCallBack;
import com.bribero.frame.callback.UpDataIndexWindowsCallBack;
import com.bribero.frame.callback.xUtilsPostCallBack;
import com.bribero.frame.entity.CheckVersionData;
import com.bribero.frame.fragment.Choiceness_F1;
import com.bribero.frame.fragment.Invite_F3;
import com.bribero.frame.fragment.My_F5;
import com.bribero.frame.fragment.Product_F2;
import com.bribero.frame.model.HttpModel;
import com.bribero.frame.model.xUtilsPost;
import com.bribero.frame.utils.common.JsonUtil;
import com.bribero.frame.viewpager.adapter.MainFragmentAdapter;
import com.lidroid.xutils.http.RequestParams;
import com.umeng.socialize.UMShareAPI;

public class FrameActivity extends BaseFragmentActivity implements View.OnClickListener, xUtilsPostCallBack{
	/**
	 * Array order is the page order: index 0 to 3 here must match the tab indexes used in onClick
	 * and highlightTab, e.g. tapping the product tab selects index 1, Product_F2.
	 */
	private Fragment[] fragments = {new Choiceness_F1(), new Product_F2(), new Invite_F3(), new My_F5()};	// 主界面页签容器-按顺序匹配导航条
	private android.support.v4.app.FragmentPagerAdapter pagerAdapter;	// 主界面viewpager适配器
	private ViewPager viewPager;// 主界面viewpager
	private LinearLayout 
			choicenessTab,	// 精选
			productTab,// 产品
			inviteTab,// 邀请
			myTab;				// 我的

	private ImageView // 导航条图标
			choicenessIcon,// 精选
			productIcon,// 产品
			inviteIcon,// 邀请
			myIcon;    // 我的
	private TextView // 导航条标题
    		choicenessText,// 精选
			productText,// 产品
			inviteText,// 邀请
			myText;			 // 我的

	/**
	 * These callbacks are static, so one registered through its setter stays set across instances
	 * of this activity until it is replaced.
	 */
	private static ProductAnimCallBack productAnimCallBack;	// 产品动画回调接口
	static UpDataIndexWindowsCallBack upDataIndexWindowsCallBack;	// 刷新首页窗口回调接口
	static IndexBtnTransitionF0CallBack indexBtnTransitionF0CallBack;	// 页签0按钮切换回调接口
	static IndexBtnTransitionF1CallBack indexBtnTransitionF1CallBack;	// 页签1按钮切换回调接口
	static IndexBtnTransitionF2CallBack indexBtnTransitionF2CallBack;	// 页签2按钮切换回调接口
	static IndexBtnTransitionCallBack indexBtnTransitionCallBack;	// 主界面按钮切换回调接口
	View tagUpView,tagDownView;
	CheckVersionData checkVersionData;
	/**
	 * Index of the page last chosen by a tab tap, 0 to 3; in this file only onClick writes it.
	 */
	int currentTab;

	@Override
	protected void initView() {
		// Must come before setContentView, because Android rejects window features requested after
		// the content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.act_main);
		// Runs before the pager setup below because viewPager is only assigned inside initViews.
		initViews(); // 初始化组件定义
		pagerAdapter = new MainFragmentAdapter(getSupportFragmentManager(), this, fragments); // 绑定viewpager适配器
		// With four pages, a limit of 3 keeps every other page alive, so no fragment is torn down
		// and rebuilt when switching tabs.
		viewPager.setOffscreenPageLimit(3);	// 设置缓存数目
		viewPager.setAdapter(pagerAdapter);
		viewPager.setOnPageChangeListener(new FramePageChangeListener(FrameActivity.this));
		// Posted to the tab's queue, so the runnable runs on the UI thread after initView has
		// returned, not during setup.
		choicenessTab.post(new FrameIndicatorOffsetRunnable(this));
		// 获取当前版本号
		PackageManager pm = getPackageManager();
		PackageInfo info = null;
		try {
			info = pm.getPackageInfo(getPackageName(), PackageManager.GET_CONFIGURATIONS);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		// Appending "" converts the integer build number to text for the request body, e.g. 12
		// becomes "12".
		String versionCode = info.versionCode+"";
		xUtilsPost xUtilsPost = new xUtilsPost();
		RequestParams params = new RequestParams();
		params.addBodyParameter("versionCode",versionCode);
		// Sent without a tag; the reply arrives in onPostResult because this activity is passed as
		// the callback.
		xUtilsPost.post(HttpModel.checkVersionUrl,params,this);
	}

	/**
	 * Each static setter replaces the single stored callback of its type; registering again
	 * overwrites the earlier one rather than adding a second.
	 */
	public static void setIndexBtnTransitionF0CallBack(IndexBtnTransitionF0CallBack indexBtnTransitionF0CallBack) {
		FrameActivity.indexBtnTransitionF0CallBack = indexBtnTransitionF0CallBack;
	}

	public static void setIndexBtnTransitionF1CallBack(IndexBtnTransitionF1CallBack indexBtnTransitionF1CallBack) {
		FrameActivity.indexBtnTransitionF1CallBack = indexBtnTransitionF1CallBack;
	}

	public static void setIndexBtnTransitionF2CallBack(IndexBtnTransitionF2CallBack indexBtnTransitionF2CallBack) {
		FrameActivity.indexBtnTransitionF2CallBack = indexBtnTransitionF2CallBack;
	}

	public static void setIndexBtnTransitionCallBack(IndexBtnTransitionCallBack indexBtnTransitionCallBack) {
		FrameActivity.indexBtnTransitionCallBack = indexBtnTransitionCallBack;
	}

	public static void setUpDataIndexWindowsCallBack(UpDataIndexWindowsCallBack callBack) {
		FrameActivity.upDataIndexWindowsCallBack = callBack;
	}
	
	public static void setProductAnimCallBack(ProductAnimCallBack productAnimCallBack) {
		FrameActivity.productAnimCallBack = productAnimCallBack;
	}

	/**
	 * Gives the tab at index its _curr icon and red #e04031 title, and the other three the plain
	 * icon and grey #666666, without moving the pager. An index outside 0 to 3 matches no case and
	 * changes nothing.
	 */
	void highlightTab(final int index) {// 通用viewpager主导航按钮切换效果
		switch (index) {
		case 0:
			choicenessIcon.setImageResource(R.drawable.nav_icon01_curr);productIcon.setImageResource(R.drawable.nav_icon02);inviteIcon.setImageResource(R.drawable.nav_icon03);myIcon.setImageResource(R.drawable.nav_icon05);
			choicenessText.setTextColor(Color.parseColor("#e04031"));productText.setTextColor(Color.parseColor("#666666"));inviteText.setTextColor(Color.parseColor("#666666"));myText.setTextColor(Color.parseColor("#666666"));break;
		case 1:
			choicenessIcon.setImageResource(R.drawable.nav_icon01);productIcon.setImageResource(R.drawable.nav_icon02_curr);inviteIcon.setImageResource(R.drawable.nav_icon03);myIcon.setImageResource(R.drawable.nav_icon05);
			choicenessText.setTextColor(Color.parseColor("#666666"));productText.setTextColor(Color.parseColor("#e04031"));inviteText.setTextColor(Color.parseColor("#666666"));myText.setTextColor(Color.parseColor("#666666"));break;
		case 2:
			choicenessIcon.setImageResource(R.drawable.nav_icon01);productIcon.setImageResource(R.drawable.nav_icon02);inviteIcon.setImageResource(R.drawable.nav_icon03_curr);myIcon.setImageResource(R.drawable.nav_icon05);
			choicenessText.setTextColor(Color.parseColor("#666666"));productText.setTextColor(Color.parseColor("#666666"));inviteText.setTextColor(Color.parseColor("#e04031"));myText.setTextColor(Color.parseColor("#666666"));break;
		case 3:
			choicenessIcon.setImageResource(R.drawable.nav_icon01);productIcon.setImageResource(R.drawable.nav_icon02);inviteIcon.setImageResource(R.drawable.nav_icon03);myIcon.setImageResource(R.drawable.nav_icon05_curr);
			choicenessText.setTextColor(Color.parseColor("#666666"));productText.setTextColor(Color.parseColor("#666666"));inviteText.setTextColor(Color.parseColor("#666666"));myText.setTextColor(Color.parseColor("#e04031"));break;}
	}
	
	private void initViews() {
		// 1、导航条
		choicenessTab = (LinearLayout) findViewById(R.id.ll_tb_1_choiceness);
		productTab = (LinearLayout) findViewById(R.id.ll_tb_2_product);
		inviteTab = (LinearLayout) findViewById(R.id.ll_tb_3_invite);
		myTab = (LinearLayout) findViewById(R.id.ll_tb_5_my);
		choicenessIcon = (ImageView) findViewById(R.id.iv_main_cho);productIcon = (ImageView) findViewById(R.id.iv_main_pro);inviteIcon = (ImageView) findViewById(R.id.iv_main_invite);myIcon = (ImageView) findViewById(R.id.iv_main_my);
		choicenessText = (TextView) findViewById(R.id.tv_main_cho);productText = (TextView) findViewById(R.id.tv_main_pro);inviteText = (TextView) findViewById(R.id.tv_main_invite);myText = (TextView) findViewById(R.id.tv_main_my);
		// All four tabs share this activity as their listener; onClick tells them apart by view
		// id.
		choicenessTab.setOnClickListener(this);productTab.setOnClickListener(this);inviteTab.setOnClickListener(this);myTab.setOnClickListener(this);
		// 2、viewpager
		viewPager = (ViewPager) findViewById(R.id.vp_fragment_main);
		// Only looked up and stored here; this file does not read them itself.
		tagUpView = findViewById(R.id.main_tag_up);
		tagDownView = findViewById(R.id.main_tag_down);
	}

	@Override
	protected void refreshData() {}

	@Override
	protected void onActivityResult( int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 转交友盟分享处理回调结果
		UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onClick(View v) {// 重写的全局onclick监听器
		// Maps each tab's view id to its page index, e.g. ll_tb_5_my gives 3. It then jumps there
		// with smoothScroll false, so the pager does not animate through the pages in between. The
		// bar is restyled the same way highlightTab does for that index.
		switch (v.getId()) {
		case R.id.ll_tb_1_choiceness:currentTab=0;viewPager.setCurrentItem(currentTab, false);
			choicenessIcon.setImageResource(R.drawable.nav_icon01_curr);productIcon.setImageResource(R.drawable.nav_icon02);inviteIcon.setImageResource(R.drawable.nav_icon03);myIcon.setImageResource(R.drawable.nav_icon05);
			choicenessText.setTextColor(Color.parseColor("#e04031"));productText.setTextColor(Color.parseColor("#666666"));inviteText.setTextColor(Color.parseColor("#666666"));myText.setTextColor(Color.parseColor("#666666"));break;
		case R.id.ll_tb_2_product:currentTab=1;viewPager.setCurrentItem(currentTab, false);
			choicenessIcon.setImageResource(R.drawable.nav_icon01);productIcon.setImageResource(R.drawable.nav_icon02_curr);inviteIcon.setImageResource(R.drawable.nav_icon03);myIcon.setImageResource(R.drawable.nav_icon05);
			choicenessText.setTextColor(Color.parseColor("#666666"));productText.setTextColor(Color.parseColor("#e04031"));inviteText.setTextColor(Color.parseColor("#666666"));myText.setTextColor(Color.parseColor("#666666"));break;
		case R.id.ll_tb_3_invite:currentTab=2;viewPager.setCurrentItem(currentTab, false);
			choicenessIcon.setImageResource(R.drawable.nav_icon01);productIcon.setImageResource(R.drawable.nav_icon02);inviteIcon.setImageResource(R.drawable.nav_icon03_curr);myIcon.setImageResource(R.drawable.nav_icon05);
			choicenessText.setTextColor(Color.parseColor("#666666"));productText.setTextColor(Color.parseColor("#666666"));inviteText.setTextColor(Color.parseColor("#e04031"));myText.setTextColor(Color.parseColor("#666666"));break;
		case R.id.ll_tb_5_my:currentTab=3;viewPager.setCurrentItem(currentTab, false);
			choicenessIcon.setImageResource(R.drawable.nav_icon01);productIcon.setImageResource(R.drawable.nav_icon02);inviteIcon.setImageResource(R.drawable.nav_icon03);myIcon.setImageResource(R.drawable.nav_icon05_curr);
			choicenessText.setTextColor(Color.parseColor("#666666"));productText.setTextColor(Color.parseColor("#666666"));inviteText.setTextColor(Color.parseColor("#666666"));myText.setTextColor(Color.parseColor("#e04031"));break;}
	}

	 
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {// 退出程序处理
		// Only the back key sets the base class's double-back flag. Every key, back included, is
		// still passed on to the base onKeyDown, which decides what happens.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			setDoubleBackToExit(true);// 按返回键退出
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onPostResult(String result,String tag) {
		// The callback signals failure with this exact string instead of a response body; a
		// failure is only logged, so no dialog appears.
		if("请求失败".equals(result)){
			Log.i("aaa","检测更新"+result);
		}else{
			try {
				checkVersionData = JsonUtil.parseResponse(result, CheckVersionData.class);
				// An update is offered only when isUpdate equals "1"; any other value, or a parse
				// error caught below, leaves the screen unchanged.
				if("1".equals(checkVersionData.getData().getIsUpdate())){
					// Confirming hands off to FrameDownloadClickListener with this activity.
					// Cancel has no listener and just dismisses the dialog.
					Dialog alertDialog = new AlertDialog.Builder(this).setTitle("提示").setMessage("检查到新版本,是否更新？").setPositiveButton("确定", new FrameDownloadClickListener(this)).setNegativeButton("取消", null).create();
					if(!alertDialog.isShowing()){
						alertDialog.show();
					}
				}
			} catch (Exception exception) {
			}
		}
	}
	/**
	 * Built with this activity while the instance is constructed, before initView runs.
	 */
	BaseHandler handler = new FrameMessageHandler(this);
	/**
	 * Package-private two-slot arrays, reachable from other classes in this package.
	 */
	int[] tagUpLocation = new int[2];
	int[] tagDownLocation = new int[2];
}
