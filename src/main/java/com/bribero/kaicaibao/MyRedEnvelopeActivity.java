/*
 * Shows the user's coupons in a pull-to-refresh list with four tabs, each posting a couponType of
 * xj, interest, withdraw or exp to hbCouponsUrl with page 1 and ten rows. setupListView builds the
 * list and adapter and also sends the first request for xj, so it must run after bindViews has
 * found listView. Tab clicks slide the quarter-width indicator, recolor the four labels and post
 * again. Every reply reaches onPostResult, which appends for replies of type "page" and otherwise
 * replaces couponList. couponList, page and couponType are the state this flow keeps.
 */
package com.bribero.kaicaibao;

import android.animation.ObjectAnimator;
import android.app.Activity;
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
import com.bribero.frame.adapter.MyCouponLVAdapter;
import com.bribero.frame.callback.xUtilsPostCallBack;
import com.bribero.frame.entity.HbCouponsData;
import com.bribero.frame.model.HttpModel;
import com.bribero.frame.model.xUtilsPost;
import com.bribero.frame.utils.common.JsonUtil;
import com.lidroid.xutils.http.RequestParams;

import java.util.ArrayList;
import java.util.List;

public class MyRedEnvelopeActivity extends Activity implements View.OnClickListener,
		xUtilsPostCallBack {

	private RelativeLayout cashButton; // 现金tab键
	private RelativeLayout interestButton; // 加息券tab键
	private RelativeLayout withdrawButton; // 提现手续费tab键
	private RelativeLayout testButton; // 体验金tab键
	// 所有导航标题栏的导航
	private TextView navIndicator;
	// 所有tab标签的文本
	private TextView cashTab, interestTab, withdrawTab, testTab;
	private ObjectAnimator navAnimator;
	private ImageView backButton; // 返回按钮
	private RelativeLayout emptyLayout;
	// 下拉刷新组件
	PullToRefreshListView listView;
	// 列表内容适配器
	private MyCouponLVAdapter adapter;
	/**
	 * Replaced on every non-page reply and handed to the adapter. Page replies append into
	 * whichever list it refers to at that moment.
	 */
	private List<HbCouponsData.Data> couponList;
	xUtilsPost httpPost;
	HbCouponsData couponData;
	// 分页功能控制变量
	int page = 1; // 当前页码
	int pageCounter = 1;
	/**
	 * Stays empty until a tab is clicked, because the first request in setupListView sends xj
	 * without storing it here.
	 */
	String couponType = "";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// requestWindowFeature has to come before setContentView, which it does here, even ahead
		// of super.onCreate.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_red_envelope);
		bindViews();
		setupListView();
		// The list starts visible; only a parse failure in onPostResult shows emptyLayout.
		emptyLayout.setVisibility(View.GONE);
		listView.setVisibility(View.VISIBLE);
	}
	private void setupListView() {
		couponList = new ArrayList<HbCouponsData.Data>();
		adapter = new MyCouponLVAdapter(couponList,this);
		listView.setAdapter(adapter); // 设置适配器
		listView.setMode(PullToRefreshBase.Mode.BOTH);
		listView.setShowIndicator(false);
		ILoadingLayout startLabels = listView
				.getLoadingLayoutProxy(true, false);
		startLabels.setPullLabel("下拉可以刷新...");// 刚下拉时，显示的提示
		startLabels.setRefreshingLabel("正在刷新...");// 刷新时
		startLabels.setReleaseLabel("松开立即刷新...");// 下来达到一定距离时，显示的提示

		ILoadingLayout endLabels = listView
				.getLoadingLayoutProxy(false, true);
		endLabels.setPullLabel("上拉加载更多...");// 刚上拉时，显示的提示
		endLabels.setRefreshingLabel("正在载入...");// 刷新时
		endLabels.setReleaseLabel("放开加载...");// 上拉达到一定距离时，显示的提示
		listView.setOnRefreshListener(new MyRedEnvelopeRefreshListener(MyRedEnvelopeActivity.this));
		
		
		// The first load is issued here rather than in onCreate. httpPost must exist before any
		// tab click posts with it.
		httpPost = new xUtilsPost();
		RequestParams params = new RequestParams();
		params.addBodyParameter("page", 1 + "");
		params.addBodyParameter("pageShow",10+"");
		params.addBodyParameter("couponType","xj");
		httpPost.post(HttpModel.hbCouponsUrl, params, this);

	}
	private void bindViews() {
		// 返回按钮
		backButton = (ImageView) findViewById(R.id.act_RedEnvelope_back);
		backButton.setOnClickListener(this);
		// 所有标签文本
		cashTab = (TextView) findViewById(R.id.tv_red_cash);
		interestTab = (TextView) findViewById(R.id.tv_red_interest);
		withdrawTab = (TextView) findViewById(R.id.tv_red_withdraw);
		testTab = (TextView) findViewById(R.id.tv_red_test);
		// 标题导航图标
		navIndicator = (TextView) findViewById(R.id.tv_red_nav);
		// 设置导航图标样式-页面宽度平分四份
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				MyApplication.screenWidth / 4, LinearLayout.LayoutParams.MATCH_PARENT);
		// The indicator is a quarter of the screen wide in integer pixels. For example, 1080 gives
		// 270, with tab offsets 0, 270, 540 and 810.
		navIndicator.setLayoutParams(params);
		// 现金券的选项卡
		cashButton = (RelativeLayout) findViewById(R.id.rl_btn_red_cash);
		cashButton.setOnClickListener(this);
		// 加息券的选项卡
		interestButton = (RelativeLayout) findViewById(R.id.rl_btn_red_interest);
		interestButton.setOnClickListener(this);
		// 提现手续费的选项卡
		withdrawButton = (RelativeLayout) findViewById(R.id.rl_btn_red_withdraw);
		withdrawButton.setOnClickListener(this);
		// 体验金的选项卡
		testButton = (RelativeLayout) findViewById(R.id.rl_btn_red_test);
		testButton.setOnClickListener(this);
		
		// 我的红包列表
		listView = (PullToRefreshListView) findViewById(R.id.lv_red_coupon);
		// 我的红包空提示页
		emptyLayout = (RelativeLayout) findViewById(R.id.rl_red_coupon);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// 返回按钮
		case R.id.act_RedEnvelope_back:
			finish();
			break;
		// 左选项卡：现金券
		case R.id.rl_btn_red_cash:
			// 设置动画
			navAnimator = ObjectAnimator.ofFloat(navIndicator,
					"TranslationX", 0);
			// 设置动画时长
			navAnimator.setDuration(200);
			// 启动动画
			navAnimator.start();
			// The chosen label turns red and the other three turn grey; every case sets all four
			// colors.
			cashTab.setTextColor(Color.parseColor("#e04031"));
			interestTab.setTextColor(Color.parseColor("#666666"));
			withdrawTab.setTextColor(Color.parseColor("#666666"));
			testTab.setTextColor(Color.parseColor("#666666"));
			// page goes back to 1 together with the new couponType, so counting restarts for this
			// tab.
			page = 1;
			couponType = "xj";
			RequestParams params = new RequestParams();
			params.addBodyParameter("page", "" + page);
			params.addBodyParameter("pageShow", "10");
			params.addBodyParameter("couponType",couponType); 
			httpPost.post(HttpModel.hbCouponsUrl, params, this);

			break;

		// 选项卡2：加息券
		case R.id.rl_btn_red_interest:
			// 设置动画
			navAnimator = ObjectAnimator.ofFloat(navIndicator,
					"TranslationX", MyApplication.screenWidth / 4);
			// 设置动画时长
			navAnimator.setDuration(200);
			// 启动动画
			navAnimator.start();
			cashTab.setTextColor(Color.parseColor("#666666"));
			interestTab.setTextColor(Color.parseColor("#e04031"));
			withdrawTab.setTextColor(Color.parseColor("#666666"));
			testTab.setTextColor(Color.parseColor("#666666"));
			page = 1;
			couponType = "interest";
			params = new RequestParams();
			params.addBodyParameter("page", "" + page);
			params.addBodyParameter("pageShow", "10");
			params.addBodyParameter("couponType",couponType); 
			httpPost.post(HttpModel.hbCouponsUrl, params, this);

			
			break;

		// 选项卡3：提现手续费
		case R.id.rl_btn_red_withdraw:
			// 设置动画
			navAnimator = ObjectAnimator.ofFloat(navIndicator,
					"TranslationX", MyApplication.screenWidth / 2);
			// 设置动画时长
			navAnimator.setDuration(200);
			// 启动动画
			navAnimator.start();
			// The third offset uses screenWidth / 2 rather than twice the quarter width. For a
			// 1002-pixel screen that gives 501, against 2 * 250 = 500.
			cashTab.setTextColor(Color.parseColor("#666666"));
			interestTab.setTextColor(Color.parseColor("#666666"));
			withdrawTab.setTextColor(Color.parseColor("#e04031"));
			testTab.setTextColor(Color.parseColor("#666666"));
			page = 1;
			couponType = "withdraw";
			params = new RequestParams();
			params.addBodyParameter("page", "" + page);
			params.addBodyParameter("pageShow", "10");
			params.addBodyParameter("couponType",couponType); 
			httpPost.post(HttpModel.hbCouponsUrl, params, this);
			
			break;
			
		// 选项卡4：体验金
		case R.id.rl_btn_red_test:
			// 设置动画
			navAnimator = ObjectAnimator.ofFloat(navIndicator,
					"TranslationX", MyApplication.screenWidth / 4 * 3);
			// 设置动画时长
			navAnimator.setDuration(200);
			// 启动动画
			navAnimator.start();
			// The last offset is screenWidth / 4 * 3, dividing first, e.g. 1080 / 4 * 3 = 810.
			cashTab.setTextColor(Color.parseColor("#666666"));
			interestTab.setTextColor(Color.parseColor("#666666"));
			withdrawTab.setTextColor(Color.parseColor("#666666"));
			testTab.setTextColor(Color.parseColor("#e04031"));
			page = 1;
			couponType = "exp";
			params = new RequestParams();
			params.addBodyParameter("page", "" + page);
			params.addBodyParameter("pageShow", "10");
			params.addBodyParameter("couponType",couponType); 
			httpPost.post(HttpModel.hbCouponsUrl, params, this);

			break;

		default:
			break;

		}

	}
	@Override
	public void onPostResult(String result, String type) {
		// 加载完毕，关闭listView上拉或下拉的状态
		listView.onRefreshComplete();
		// A failed request only shows a toast; the rows stay as they were.
		if ("请求失败".equals(result)) {
			Toast.makeText(MyRedEnvelopeActivity.this, "交易明细网络请求失败", Toast.LENGTH_SHORT)
					.show();
		} else {
			// A reply of type "page" appends; any other type rebuilds the list from this reply.
			if (type.equals("page")) {

				couponData = null;
				couponData = new HbCouponsData();
				try {
					// 得到json解析后的bean对象
					couponData = JsonUtil.parseResponse(result,
							HbCouponsData.class);

					// 得到的结果和判断值能否匹配
					if ("200".equals(couponData.getStatus())) {
						// 追加下一页的数据
						couponList.addAll(couponData.getData());
						// Handing couponList back after addAll keeps the adapter on the grown
						// list.
						adapter.setCoupons(couponList);
						adapter.notifyDataSetChanged();
					} else {
						Toast.makeText(MyRedEnvelopeActivity.this,
								couponData.getInfo(), Toast.LENGTH_SHORT)
								.show();
					}
				} catch (Exception e) {
					// 解析错误
					Log.i("aaa", "--分页功能解析异常");
				}
			} else {
				couponData = new HbCouponsData();
				try {

					// 得到json解析后的bean对象
					couponData = JsonUtil.parseResponse(result,
							HbCouponsData.class);
					// The fresh list is created only after parsing succeeds. On a parse failure,
					// couponList stays unchanged until the catch replaces it.
					couponList = new ArrayList<HbCouponsData.Data>();
					// 得到的结果和判断值能否匹配
					if ("200".equals(couponData.getStatus())) {
						// On status 200, couponList becomes the parsed list itself, which later
						// page replies extend.
						couponList = couponData.getData();

						adapter.setCoupons(couponList);
						adapter.notifyDataSetChanged();
						// 显示列表，隐藏空提示页
						emptyLayout.setVisibility(View.GONE);
						listView.setVisibility(View.VISIBLE);
					} else {
						// No rows of the type before stay shown, and later pages append to this empty list.
						adapter.setCoupons(couponList);
						adapter.notifyDataSetChanged();
						Toast.makeText(MyRedEnvelopeActivity.this,
								couponData.getInfo(), Toast.LENGTH_SHORT)
								.show();
					}
				} catch (Exception e) {
					// Only a parse failure shows the empty layout; a later status-200 reply hides
					// it again.
					couponList = new ArrayList<HbCouponsData.Data>();
					adapter.setCoupons(couponList);
					adapter.notifyDataSetChanged();
					// 显示空提示页，隐藏列表
					emptyLayout.setVisibility(View.VISIBLE);
					listView.setVisibility(View.GONE);
					Log.i("aaa", "--红包为空，解析异常");
				}
			}
		}
	}
}
