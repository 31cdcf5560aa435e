package com.bribero.kaicaibao;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.example.kaicaibao2.R;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.bribero.frame.MyApplication;
import com.bribero.frame.adapter.InviteDetailsLVAdapter;
import com.bribero.frame.callback.xUtilsPostCallBack;
import com.bribero.frame.entity.InvitationFriendData;
import com.bribero.frame.entity.InvitationRewardData;
import com.bribero.frame.model.HttpModel;
import com.bribero.frame.model.xUtilsPost;
import com.bribero.frame.utils.common.JsonUtil;
import com.lidroid.xutils.http.RequestParams;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the invited-friends tab (currentTab 0) and the rewards tab (currentTab 1) in one
 * pull-to-refresh list. A reply tagged "friend" or "award" rebuilds that tab's list and adapter. A
 * reply tagged "page" adds to the list already built.
 */
public class InviteAwardActivity extends Activity implements
		View.OnClickListener, xUtilsPostCallBack {

	private ImageView backButton;
	
	private RelativeLayout inviteTabButton;
	private RelativeLayout awardTabButton;
	private TextView inviteTab;
	private TextView awardTab;
	private TextView navIndicator;
	PullToRefreshListView listView;
	private ObjectAnimator navAnimator;

	private RelativeLayout emptyLayout;
	private LinearLayout listLayout;

	
	private TextView dateTitle;
	private TextView stateTitle;
	private TextView summaryTitle;
	
	
	private TextView summaryResult;

	private InviteDetailsLVAdapter adapter;
	
	private List<InvitationFriendData.Data> friendList;
	private List<InvitationRewardData.Data> rewardList;
	
	/**
	 * Stays -1 until setupListView reads the "tag" extra. If no extra is given it stays -1, no tab
	 * branch matches, and the friend reply is parsed but not shown.
	 */
	int currentTab = -1;
	int friendPage = 1;// 标识下次获取第几页
	int rewardPage = 1;// 标识下次获取第几页

	
	InvitationFriendData friendData = new InvitationFriendData();
	InvitationRewardData rewardData = new InvitationRewardData();
	
	private String awardJson="";
	private String friendJson="";
	private boolean requestFailed=false;
	
	xUtilsPost httpPost = new xUtilsPost();
	xUtilsPost httpPost_award = new xUtilsPost();
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_invite_award);
		bindViews();
		// Must run before the currentTab check below, because it is what reads the "tag" extra
		// into currentTab.
		setupListView();
		Log.i("aaa", "跳转tag为：" + currentTab);
		if (currentTab == 1) {
			inviteTab.setTextColor(Color.parseColor("#666666"));
			awardTab.setTextColor(Color.parseColor("#e04031"));

			// Puts the indicator under the right half, matching the half-screen width set in
			// bindViews. On a 1080 px wide screen it moves 540 px.
			navIndicator.setTranslationX(MyApplication.screenWidth / 2);

			dateTitle.setText("奖励日期");
			
			stateTitle.setText("奖励金额");

			summaryTitle.setText("已获得奖励：");
			summaryResult.setText("0" + "元");
			// 调用奖励明细接口
			loadAwardData();
		} else {
			loadFriendData();
		}
		emptyLayout.setVisibility(View.GONE);
		listLayout.setVisibility(View.VISIBLE);

	}

	/**
	 * Asks for the first page of 20 rewards. The reply is tagged "award", so onPostResult replaces
	 * the list instead of adding to it.
	 */
	private void loadAwardData() {
		RequestParams params = new RequestParams();
		params.addBodyParameter("page", "1");
		params.addBodyParameter("pageShow", "20");
		httpPost.postWithTag(HttpModel.getRewardUrl, params, this, "award");
		rewardPage = 1;
	}

	private void loadFriendData() {
		RequestParams params = new RequestParams();
		params.addBodyParameter("page", "1");
		params.addBodyParameter("pageShow", "20");
		httpPost.postWithTag(HttpModel.invitedFriendsUrl, params, this, "friend");
		friendPage = 1;

	}

	/**
	 * 初始化ListView相关操作
	 */
	private void setupListView() {
		currentTab = getIntent().getIntExtra("tag", -1);// 获取跳转标识

		// 下拉刷新上拉加载
		listView.setMode(PullToRefreshBase.Mode.BOTH);
		listView.setShowIndicator(false);

		listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
			@Override
			public void onPullDownToRefresh(
					PullToRefreshBase<ListView> refreshView) {

				// Pull-down resets that tab's page to 1. The reply uses the "friend" or "award"
				// tag, so onPostResult rebuilds the list instead of adding to it.
				if (currentTab == 0) {
					// 请求新的数据
					friendPage = 1;

					// 调用数据接口
					Log.i("aaa", "请求新的数据");
					RequestParams params = new RequestParams();
					params.addBodyParameter("page", String.valueOf(friendPage));
					params.addBodyParameter("pageShow", "20");
					httpPost.postWithTag(HttpModel.invitedFriendsUrl, params, InviteAwardActivity.this, "friend");
				}
				
				if (currentTab == 1) {
					// 请求新的数据
					rewardPage = 1;

					// 调用数据接口
					Log.i("aaa", "请求新的数据");
					RequestParams params = new RequestParams();
					params.addBodyParameter("page", String.valueOf(rewardPage));
					params.addBodyParameter("pageShow", "20");
					httpPost.postWithTag(HttpModel.getRewardUrl, params, InviteAwardActivity.this, "award");
				}
			}

			@Override
			public void onPullUpToRefresh(
					PullToRefreshBase<ListView> refreshView) {
				// 请求更多内容

				if (currentTab == 0) {
					// Incremented before sending, so the first pull-up asks for page 2. After that
					// the field holds the last page requested.
					friendPage++;

					// 调用接口取下一页的数据
					RequestParams params = new RequestParams();
					params.addBodyParameter("page", String.valueOf(friendPage));
					params.addBodyParameter("pageShow", "20");
					httpPost.postWithTag(HttpModel.invitedFriendsUrl, params, InviteAwardActivity.this, "page");
				}

				if (currentTab == 1) {
					rewardPage++;

					// 调用接口取下一页的数据
					RequestParams params = new RequestParams();
					params.addBodyParameter("page", String.valueOf(rewardPage));
					params.addBodyParameter("pageShow", "20");
					httpPost.postWithTag(HttpModel.getRewardUrl, params, InviteAwardActivity.this, "page");
				}

			}
		});

	}

	private void bindViews() {
		backButton = (ImageView) findViewById(R.id.iv_invite_award_back);
		backButton.setOnClickListener(this);
		
		navIndicator = (TextView) findViewById(R.id.tv_invite_award_nav);
		// At half the screen width, a translation of 0 or screenWidth / 2 puts the indicator under
		// one tab. Integer division drops an odd pixel, so 1081 gives 540.
		LinearLayout.LayoutParams navParam = new LinearLayout.LayoutParams(
				MyApplication.screenWidth / 2, LinearLayout.LayoutParams.MATCH_PARENT);
		navIndicator.setLayoutParams(navParam);

		inviteTabButton = (RelativeLayout) findViewById(R.id.rl_btn_invite_details);
		awardTabButton = (RelativeLayout) findViewById(R.id.rl_btn_award_details);
		inviteTabButton.setOnClickListener(this);
		awardTabButton.setOnClickListener(this);

		inviteTab = (TextView) findViewById(R.id.tv_invite_details);
		awardTab = (TextView) findViewById(R.id.tv_award_details);

		listView = (PullToRefreshListView) findViewById(R.id.lv_invite_details);
		
		dateTitle = (TextView) findViewById(R.id.tv_title_date_invite);
		stateTitle = (TextView) findViewById(R.id.tv_title_state_invite);
		summaryTitle=(TextView) findViewById(R.id.tv_title_friendandawrad);
		
		summaryResult = (TextView) findViewById(R.id.tv_title_friendandawrad_result);
	
		emptyLayout = (RelativeLayout) findViewById(R.id.rl_invite_award);
		listLayout = (LinearLayout) findViewById(R.id.ll_invite_award);

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_invite_award_back:
			finish();
			break;
		case R.id.rl_btn_invite_details:
			currentTab = 0;
			inviteTab.setTextColor(Color.parseColor("#e04031"));
			awardTab.setTextColor(Color.parseColor("#666666"));
			navAnimator = ObjectAnimator.ofFloat(navIndicator,
					"TranslationX", 0);
			navAnimator.setDuration(200);
			navAnimator.start();
			loadFriendData();
			break;

		case R.id.rl_btn_award_details :
			currentTab = 1;
			inviteTab.setTextColor(Color.parseColor("#666666"));
			awardTab.setTextColor(Color.parseColor("#e04031"));
			navAnimator = ObjectAnimator.ofFloat(navIndicator,
					"TranslationX", MyApplication.screenWidth/2);
			navAnimator.setDuration(200);
			navAnimator.start();
			loadAwardData();
			break;
		
		default:
			break;
		}
	}

	@Override
	public void onPostResult(String response, String type) {
		// Sent for every reply, failures included, before anything is parsed.
		sendBroadcast(new Intent("com.sxt.frame.prg"));
		// Ends the refresh animation for every reply, so a failed request does not leave the list
		// spinning.
		listView.onRefreshComplete();
		// The callback reports a failed request with this exact string instead of a body.
		if ("请求失败".equals(response)) {// 如果网络请求异常
			Log.i("aaa", response);
			requestFailed=true;
			Toast.makeText(InviteAwardActivity.this, "网络请求异常",
					Toast.LENGTH_SHORT).show();
		} else {
			Log.i("aaa", "邀请页网络请求：" + response);
			//分页相关
			if (type.equals("page")) {
				// The target list is chosen by currentTab when the reply arrives, not when the
				// request was sent.
				if (currentTab == 0) {
					this.friendData = null;
					this.friendData = new InvitationFriendData();
					try {
						this.friendData = JsonUtil.parseResponse(
								response, InvitationFriendData.class);

						// Only status "200" adds rows. Any other status shows the server's info
						// text.
						if ("200".equals(friendData.getStatus())) {

							// Needs friendList from an earlier "friend" reply. While it is null
							// the add throws, and only the log line in the catch runs.
							friendList.addAll(friendData.getData());
							adapter.updateData(friendList, 0);
							adapter.notifyDataSetChanged();
						} else {
							Toast.makeText(InviteAwardActivity.this, friendData.getInfo(),
									Toast.LENGTH_SHORT).show();
							
						}
					} catch (Exception e) {
						Log.i("aaa", "--分页功能解析异常");
					}
				}
				if (currentTab == 1) {
					this.rewardData = null;
					this.rewardData = new InvitationRewardData();
					try {
						this.rewardData = JsonUtil.parseResponse(
								response, InvitationRewardData.class);

						if ("200".equals(rewardData.getStatus())) {

							rewardList.addAll(rewardData.getData());
							adapter.updateData(rewardList, 1);
							adapter.notifyDataSetChanged();
						} else {
							Toast.makeText(InviteAwardActivity.this, rewardData.getInfo(),
									Toast.LENGTH_SHORT).show();
							
						}
					} catch (Exception e) {
						Log.i("aaa", "--分页功能解析异常");
					}
				}
			
			}//分页结束
			//用户已获得的好友邀请数
			if (type.equals("friend")) {
				
				this.friendJson = response;
				try {
					this.friendData = JsonUtil.parseResponse(
							friendJson, InvitationFriendData.class);

					friendList = new ArrayList<InvitationFriendData.Data>();
					// A reply with any other status has no list, so the tab shows the empty one.
					if ("200".equals(friendData.getStatus())) friendList = friendData.getData();
					// The reply is parsed whichever tab is showing, but the list and summary are
					// only shown if the friends tab is still current.
					if(currentTab == 0){
						adapter = new InviteDetailsLVAdapter(InviteAwardActivity.this,
								friendList,0);
						listView.setAdapter(adapter);

						dateTitle.setText("注册日期");
						stateTitle.setText("状态");
						summaryTitle.setText("成功邀请好友：");

						// An empty list shows the empty layout and "0人" instead of the server
						// total. Otherwise a total of 12 displays "12人".
						if (friendList.size() > 0) {
							summaryResult.setText(friendData.getTotalNum() + "人");
							emptyLayout.setVisibility(View.GONE);
							listLayout.setVisibility(View.VISIBLE);
						} else {
							summaryResult.setText("0人");
							emptyLayout.setVisibility(View.VISIBLE);
							listLayout.setVisibility(View.GONE);
						}

					}

					
					this.requestFailed=false;
				} catch (Exception e) {
					this.requestFailed=true;
				}
			}
			
			//用户的邀请奖励金额
			if (type.equals("award")) {
				this.awardJson = response;
				try {
					this.rewardData = JsonUtil.parseResponse(
							awardJson, InvitationRewardData.class);

					rewardList = new ArrayList<InvitationRewardData.Data>();
					if ("200".equals(rewardData.getStatus())) rewardList = rewardData.getData();
					if(currentTab == 1){
						adapter = new InviteDetailsLVAdapter(InviteAwardActivity.this,
								rewardList,1);
						listView.setAdapter(adapter);

						// The headings are set again so they match the rewards tab even when it is
						// reached by a tab click rather than the "tag" extra.
						dateTitle.setText("奖励日期");
						stateTitle.setText("奖励金额");
						summaryTitle.setText("已获得奖励：");

						if (rewardList.size() > 0) {
							// A total of 35.5 reads "35.5元". String.valueOf keeps whatever form
							// getTotalMoney returns.
							summaryResult.setText(rewardData.getTotalMoney() + "元");
							emptyLayout.setVisibility(View.GONE);
							listLayout.setVisibility(View.VISIBLE);
						} else {
							summaryResult.setText("0元");
							emptyLayout.setVisibility(View.VISIBLE);
							listLayout.setVisibility(View.GONE);
						}
					}
					
					this.requestFailed=false;
				} catch (Exception e) {
					this.requestFailed=true;
				}
			}
		}

	}
}
