/*
 * Shows transaction details as a five-tab bar over a pull-to-refresh list whose rows are fetched
 * by POST from HttpModel.detailedUrl. onCreate finds the views, then builds the list and adapter,
 * then requests page 1 with 20 rows and an empty recordType. Each tab click moves the indicator,
 * recolors the labels, resets page to 1 and posts again with that tab's recordType. Every reply
 * arrives in onPostResult, which parses it into HomeDetailedData and either appends rows (tag
 * "page") or replaces the whole list. dataList, adapter and the empty-state layout are shared by
 * both paths, and the adapter is always handed the current dataList before notifyDataSetChanged.
 */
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
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.example.kaicaibao2.R;
import com.handmark.pulltorefresh.library.ILoadingLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.bribero.frame.MyApplication;
import com.bribero.frame.adapter.HomeDetailedLVAdapter;
import com.bribero.frame.callback.xUtilsPostCallBack;
import com.bribero.frame.entity.HomeDetailedData;
import com.bribero.frame.model.HttpModel;
import com.bribero.frame.model.xUtilsPost;
import com.bribero.frame.utils.common.CommonUtil;
import com.bribero.frame.utils.common.JsonUtil;
import com.lidroid.xutils.http.RequestParams;

import java.util.ArrayList;
import java.util.List;

/*
 * 交易明细页
 */
public class HomeDetailedActivity extends Activity implements View.OnClickListener,xUtilsPostCallBack{
	private ImageView backButton;//返回
	private TextView navIndicator;//导航条
	private RelativeLayout allButton,payButton,withdrawButton,
						   buyButton,earningsButton;//导航按钮
	private TextView allTabText,payTabText,withdrawTabText,
					 buyTabText,earningsTabText;//导航标签
	/**
	 * Shown in place of the list only when a replacing reply fails to parse; onCreate and a
	 * successful replacement hide it.
	 */
	private RelativeLayout emptyLayout;
	PullToRefreshListView listView;//明细列表
	private HomeDetailedLVAdapter adapter;//适配器
	/**
	 * The list the adapter was last given; onPostResult either appends to it or swaps in a new
	 * one, and passes it to adapter.setData each time.
	 */
	private List<HomeDetailedData.Data> dataList;//适配器数据集合			 
	private ObjectAnimator indicatorAnimator;//导航条动画属性
	
	/**
	 * Last parsed reply, overwritten on every parse attempt and read only for its status, info and
	 * data.
	 */
	HomeDetailedData response;
	xUtilsPost httpPost;
	/**
	 * Page number sent with each request; every tab click resets it to 1.
	 */
	int page = 1;
	int pageCounter = 1;
	/**
	 * Code of the selected tab: -1 for the all tab, which is sent as an empty string rather than
	 * this number, and 3, 4, 6 or 38 for the other tabs.
	 */
	int recordType = -1;
	/***************************************************************************************************
	 * onCreate
	 ***************************************************************************************************/
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView, because window features can't be requested once content
		// is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_home_detailed);
		// initViews has to run first: initPullToRefresh sets the adapter on listView, which is
		// only assigned in initViews.
		initViews();//初始化界面
		initPullToRefresh();//初始化PullToRefresh和ListView
		
		emptyLayout.setVisibility(View.GONE);
		listView.setVisibility(View.VISIBLE);
		
		// httpPost is created here and reused by every tab click. The first request matches the
		// all tab: page 1, 20 rows and an empty recordType, with the reply delivered to
		// onPostResult.
		httpPost = new xUtilsPost();
		RequestParams params = new RequestParams();
		params.addBodyParameter("page", page+"");
		params.addBodyParameter("pageShow", "20");
		params.addBodyParameter("recordType", "");
		httpPost.post(HttpModel.detailedUrl, params, this);
	}
	//初始化PullToRefresh和ListView
	private void initPullToRefresh() {
		// The same list object goes to the adapter, so rows appended in onPostResult show after
		// notifyDataSetChanged.
		dataList = new ArrayList<HomeDetailedData.Data>();
		adapter=new HomeDetailedLVAdapter(this, dataList);
		listView.setAdapter(adapter);
		
		// BOTH enables pull-down at the top and pull-up at the bottom; both gestures go to
		// HomeDetailedRefreshListener.
		listView.setMode(PullToRefreshBase.Mode.BOTH);
		// 设置在下拉和上拉时分页加载的提示
		listView.setShowIndicator(false);
		// getLoadingLayoutProxy(true, false) targets only the header shown on pull-down; the
		// (false, true) call below targets only the footer shown on pull-up.
		ILoadingLayout startLabels = listView.getLoadingLayoutProxy(true, false);
		startLabels.setPullLabel("下拉可以刷新...");// 刚下拉时，显示的提示
		startLabels.setRefreshingLabel("正在刷新...");// 刷新时
		startLabels.setReleaseLabel("松开立即刷新...");// 下拉达到一定距离时，显示的提示
		ILoadingLayout loadLabels = listView.getLoadingLayoutProxy(false, true);
		loadLabels.setPullLabel("上拉加载更多...");// 刚上拉时，显示的提示
		loadLabels.setRefreshingLabel("正在载入...");// 载入时
		loadLabels.setReleaseLabel("放开加载...");// 上拉达到一定距离时，显示的提示
		listView.setOnRefreshListener(new HomeDetailedRefreshListener(this));
	}
	//初始化界面
	private void initViews() {
		backButton = (ImageView)findViewById(R.id.act_home_detailed_back);
		backButton.setOnClickListener(this);
		navIndicator = (TextView)findViewById(R.id.tv_home_detailed_nav);//初始化导航条
		// The indicator is one fifth of the screen wide, one slot per tab; with screenWidth 1080
		// each slot is 216 px, and onClick moves it in those steps.
		LinearLayout.LayoutParams navLayoutParams = 
				new LinearLayout.LayoutParams(MyApplication.screenWidth/5,LinearLayout.LayoutParams.MATCH_PARENT);
		navIndicator.setLayoutParams(navLayoutParams);
		allButton = (RelativeLayout)findViewById(R.id.rl_btn_all_detailed);//初始化“全部”按钮
		allButton.setOnClickListener(this);
		payButton = (RelativeLayout)findViewById(R.id.rl_btn_pay_detailed);//初始化“收支”按钮
		payButton.setOnClickListener(this);
		withdrawButton = (RelativeLayout) findViewById(R.id.rl_btn_withdraw_detailed);//初始化“提现”按钮
		withdrawButton.setOnClickListener(this);
		buyButton = (RelativeLayout)findViewById(R.id.rl_btn_buy_detailed);//初始化“购买”按钮
		buyButton.setOnClickListener(this);
		earningsButton = (RelativeLayout) findViewById(R.id.rl_btn_earnings_detailed);//初始化“收益”按钮
		earningsButton.setOnClickListener(this);
		
		allTabText = (TextView)findViewById(R.id.tv_detailed_all);//全部标签
		payTabText = (TextView)findViewById(R.id.tv_detailed_pay);//收支标签
		withdrawTabText = (TextView)findViewById(R.id.tv_detailed_withdraw);//提现标签
		buyTabText = (TextView)findViewById(R.id.tv_detailed_buy);//购买标签
		earningsTabText = (TextView)findViewById(R.id.tv_detailed_earnings);//收益标签
		
		listView = (PullToRefreshListView) findViewById(R.id.lv_home_detailed);//明细列表
		
		emptyLayout = (RelativeLayout)findViewById(R.id.rl_home_detailed);
	}
	/***************************************************************************************************
	 * onClick
	 ***************************************************************************************************/
	@Override
	public void onClick(View v) {
		switch(v.getId()){
		//回退按钮
		case R.id.act_home_detailed_back:
			this.finish();
			
			break;
		//全部按钮
		case R.id.rl_btn_all_detailed:
			// Back to x 0, the first slot.
			indicatorAnimator = ObjectAnimator.ofFloat(navIndicator, "TranslationX", 0);
			indicatorAnimator.setDuration(200);
			indicatorAnimator.start();
			
			// The selected label gets #e04031 and the other four #666666; each case repeats this
			// for its own label.
			allTabText.setTextColor(Color.parseColor("#e04031"));
			payTabText.setTextColor(Color.parseColor("#666666"));
			withdrawTabText.setTextColor(Color.parseColor("#666666"));
			buyTabText.setTextColor(Color.parseColor("#666666"));
			earningsTabText.setTextColor(Color.parseColor("#666666"));
			
			page = 1;
			recordType = -1;
			
			{
			RequestParams params = new RequestParams();
			params.addBodyParameter("page", page+"");
			params.addBodyParameter("pageShow", "20");
			// The all tab sends recordType as an empty string, not the -1 kept in the field.
			params.addBodyParameter("recordType", "");
			httpPost.post(HttpModel.detailedUrl, params, this);
			}
			break;
			//收支
		case R.id.rl_btn_pay_detailed:
			// Second slot: with screenWidth 1080 this is 1080/5 = 216.
			indicatorAnimator = ObjectAnimator.ofFloat(navIndicator, "TranslationX", MyApplication.screenWidth/5);
			indicatorAnimator.setDuration(200);
			indicatorAnimator.start();
			
			allTabText.setTextColor(Color.parseColor("#666666"));
			payTabText.setTextColor(Color.parseColor("#e04031"));
			withdrawTabText.setTextColor(Color.parseColor("#666666"));
			buyTabText.setTextColor(Color.parseColor("#666666"));
			earningsTabText.setTextColor(Color.parseColor("#666666"));
			
			page = 1;
			recordType = 3;
			
			{
			RequestParams params = new RequestParams();
			params.addBodyParameter("page", page+"");
			params.addBodyParameter("pageShow", "20");
			params.addBodyParameter("recordType", recordType+"");
			httpPost.post(HttpModel.detailedUrl, params, this);
			}
			break;
			//提现
		case R.id.rl_btn_withdraw_detailed:
			// Third slot, as screenWidth minus three slots: 1080 - 216*3 = 432, which is two
			// slots. Because of integer division, a width of 1082 gives 434 here while two slots
			// are 432.
			indicatorAnimator = ObjectAnimator.ofFloat(navIndicator, "TranslationX", MyApplication.screenWidth-MyApplication.screenWidth/5*3);
			indicatorAnimator.setDuration(200);
			indicatorAnimator.start();
			
			allTabText.setTextColor(Color.parseColor("#666666"));
			payTabText.setTextColor(Color.parseColor("#666666"));
			withdrawTabText.setTextColor(Color.parseColor("#e04031"));
			buyTabText.setTextColor(Color.parseColor("#666666"));
			earningsTabText.setTextColor(Color.parseColor("#666666"));
			
			page = 1;
			recordType = 4;
			
			{
			RequestParams params = new RequestParams();
			params.addBodyParameter("page", page+"");
			params.addBodyParameter("pageShow", "20");
			params.addBodyParameter("recordType", recordType+"");
			httpPost.post(HttpModel.detailedUrl, params, this);
			}
			break;
			//购买
		case R.id.rl_btn_buy_detailed:
			// Fourth slot: 1080 - 216*2 = 648.
			indicatorAnimator = ObjectAnimator.ofFloat(navIndicator, "TranslationX", MyApplication.screenWidth-MyApplication.screenWidth/5*2);
			indicatorAnimator.setDuration(200);
			indicatorAnimator.start();
			
			allTabText.setTextColor(Color.parseColor("#666666"));
			payTabText.setTextColor(Color.parseColor("#666666"));
			withdrawTabText.setTextColor(Color.parseColor("#666666"));
			buyTabText.setTextColor(Color.parseColor("#e04031"));
			earningsTabText.setTextColor(Color.parseColor("#666666"));
			
			page = 1;
			recordType = 6;
			
			{
			RequestParams params = new RequestParams();
			params.addBodyParameter("page", page+"");
			params.addBodyParameter("pageShow", "20");
			params.addBodyParameter("recordType", recordType+"");
			httpPost.post(HttpModel.detailedUrl, params, this);
			}
			break;
			//收益
		case R.id.rl_btn_earnings_detailed:
			// Last slot: 1080 - 216 = 864, so the indicator's right edge meets the screen's.
			indicatorAnimator = ObjectAnimator.ofFloat(navIndicator, "TranslationX", MyApplication.screenWidth-MyApplication.screenWidth/5);
			indicatorAnimator.setDuration(200);
			indicatorAnimator.start();
			
			allTabText.setTextColor(Color.parseColor("#666666"));
			payTabText.setTextColor(Color.parseColor("#666666"));
			withdrawTabText.setTextColor(Color.parseColor("#666666"));
			buyTabText.setTextColor(Color.parseColor("#666666"));
			earningsTabText.setTextColor(Color.parseColor("#e04031"));
			
			page = 1;
			recordType = 38;
			
			{
			RequestParams params = new RequestParams();
			params.addBodyParameter("page", page+"");
			params.addBodyParameter("pageShow", "20");
			params.addBodyParameter("recordType", recordType+"");
			httpPost.post(HttpModel.detailedUrl, params, this);
			}
			break;
		}
	}
	@Override
	public void onPostResult(String response, String tag) {
		// Runs for success and failure alike: it sets CommonUtil.responded, broadcasts action
		// com.sxt.frame.prg, and ends the pull-to-refresh animation so a pending pull finishes
		// even on errors.
		CommonUtil.responded = true;
		Intent intent = new Intent("com.sxt.frame.prg");  
	    sendBroadcast(intent); 
		listView.onRefreshComplete();
		// The string 请求失败 is the failure reply; the list is cleared and the same broadcast is sent
		// once more.
		if("请求失败".equals(response)){
			Toast.makeText(HomeDetailedActivity.this, "交易明细网络请求失败", Toast.LENGTH_SHORT).show();
		    sendBroadcast(intent); 
		    dataList = new ArrayList<HomeDetailedData.Data>();
		    adapter.setData(dataList);
			adapter.notifyDataSetChanged();
		}else{
			// Tag "page" appends the parsed rows to the current list; any other tag replaces the
			// list.
			if(tag.equals("page")){
				this.response = null;
				this.response = new HomeDetailedData();
				try {
					// If parsing throws, the catch only logs and the shown rows stay; a non-200
					// status shows the server's info text and appends nothing.
					this.response = JsonUtil.parseResponse(response, HomeDetailedData.class);
					if("200".equals(this.response.getStatus())){
						// Appends to the list the adapter already holds; for example 20 rows shown
						// plus a page of 20 gives 40.
						dataList.addAll(this.response.getData());
						adapter.setData(dataList);
						adapter.notifyDataSetChanged();
					}else{
						Toast.makeText(this, this.response.getInfo(), Toast.LENGTH_SHORT).show();
					}
				} catch (Exception e) {
					Log.i("aaa", "--分页功能解析异常");
				}
			}else{
				this.response = new HomeDetailedData();
				try {
					this.response = JsonUtil.parseResponse(response, HomeDetailedData.class);
					// A fresh list is made before the status check so the non-200 branch below
					// hands the adapter an empty one.
					dataList = new ArrayList<HomeDetailedData.Data>();
					if("200".equals(this.response.getStatus())){
						// The parsed list itself becomes dataList, so later "page" replies append
						// into it.
						dataList = this.response.getData();
						adapter.setData(dataList);
						adapter.notifyDataSetChanged();
						// The empty-state layout is hidden again here, since it may still be
						// showing from an earlier parse failure.
						emptyLayout.setVisibility(View.GONE);
						listView.setVisibility(View.VISIBLE);
					}else{
						// No rows of the tab before stay shown, and later pages append to this empty list.
						adapter.setData(dataList);
						adapter.notifyDataSetChanged();
						Toast.makeText(this, this.response.getInfo(), Toast.LENGTH_SHORT).show();
					}
				} catch (Exception e) {
					// A parse failure is the only case that shows the empty-state layout instead
					// of the list; a 200 reply with no rows still shows the list, empty.
					dataList = new ArrayList<HomeDetailedData.Data>();
					adapter.setData(dataList);
					adapter.notifyDataSetChanged();
					emptyLayout.setVisibility(View.VISIBLE);
					listView.setVisibility(View.GONE);
					Log.i("aaa", "--全部明细为空，解析异常");
				}
			}
		}
	}
}
