/*
 * Shows the user's investments in a pull-to-refresh list split into three status tabs, each
 * posting status 1, 4 or 5 to myInvestmentUrl with page 1 and ten rows per page. onCreate binds
 * the views, builds the list and adapter, then posts the first request for status 1. Each tab
 * click slides the indicator, recolors the three labels, resets page and statusFilter and posts
 * again. Every reply comes back to onPostResult, which appends rows when the reply type is "page"
 * and otherwise replaces the list, falling back to the empty layout when the reply cannot be
 * parsed. investList, page and statusFilter are the state this flow shares.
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
import com.bribero.frame.adapter.MyInvestLVAdapter;
import com.bribero.frame.callback.xUtilsPostCallBack;
import com.bribero.frame.entity.HomeMyInvestData;
import com.bribero.frame.model.HttpModel;
import com.bribero.frame.model.xUtilsPost;
import com.bribero.frame.utils.common.CommonUtil;
import com.bribero.frame.utils.common.JsonUtil;
import com.lidroid.xutils.http.RequestParams;

import java.util.ArrayList;
import java.util.List;

public class MyInvestActivity extends Activity implements View.OnClickListener,
		xUtilsPostCallBack {

	private RelativeLayout investButton; // 投资中tab键
	private RelativeLayout holdButton; // 持有中tab键
	private RelativeLayout repaymentButton; // 已还款tab键
	// 三个选项卡的导航图标
	private TextView navIndicator;
	// 三个选项卡的文字
	private TextView investTab, holdTab, repaymentTab;
	private ObjectAnimator navAnimator;
	private ImageView backButton; // 返回按钮
	private RelativeLayout emptyLayout;
	// 下拉刷新组件
	PullToRefreshListView listView;
	// 列表内容适配器
	private MyInvestLVAdapter adapter;
	/**
	 * Backs the adapter. It is replaced on each non-page reply, so later page replies append to
	 * whatever list the last such reply left here.
	 */
	private List<HomeMyInvestData.Data> investList;
	xUtilsPost httpPost;
	HomeMyInvestData investData;
	// 分页功能控制变量
	int page = 1; // 当前页码
	int pageCounter = 1;
	/**
	 * Holds the status code sent by the last tab click (1, 4 or 5). It starts at -1, because the
	 * first request in onCreate sends 1 without storing it here; these fields have no private
	 * modifier, so other classes in the package can reach them.
	 */
	int statusFilter = -1;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_my_invest);
		bindViews();
		// setupListView must follow bindViews, since it uses the listView found there.
		setupListView();
		emptyLayout.setVisibility(View.GONE);
		listView.setVisibility(View.VISIBLE);

		// httpPost is created here, before any tab click can reuse it in onClick.
		httpPost = new xUtilsPost();
		RequestParams params = new RequestParams();
		params.addBodyParameter("page", 1 + "");
		params.addBodyParameter("pageShow",10+"");
		params.addBodyParameter("status",1+"");
		httpPost.post(HttpModel.myInvestmentUrl, params, this);
	}
	private void setupListView() {
		investList = new ArrayList<HomeMyInvestData.Data>();
		adapter = new MyInvestLVAdapter(investList,this);
		listView.setAdapter(adapter); // 设置适配器
		// BOTH turns on pull-down refresh at the top and pull-up loading at the bottom, each with
		// the labels set below.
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
		listView.setOnRefreshListener(new MyInvestRefreshListener(MyInvestActivity.this));
	}
	private void bindViews() {
		// 返回按钮
		backButton = (ImageView) findViewById(R.id.iv_my_invest_back);
		backButton.setOnClickListener(this);
		// 投资中的选项卡
		investButton = (RelativeLayout) findViewById(R.id.rl_btn_myinvest_invest);
		investButton.setOnClickListener(this);
		// 持有中的选项卡
		holdButton = (RelativeLayout) findViewById(R.id.rl_btn_myinvest_hold);
		holdButton.setOnClickListener(this);
		// 已还款的选项卡
		repaymentButton = (RelativeLayout) findViewById(R.id.rl_btn_myinvest_repayment);
		repaymentButton.setOnClickListener(this);
		// 标题导航图标
		navIndicator = (TextView) findViewById(R.id.tv_my_invest_nav);
		// 设置导航图标样式-页面宽度平分三份
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				MyApplication.screenWidth / 3, LinearLayout.LayoutParams.MATCH_PARENT);
		// The indicator is a third of the screen wide in integer pixels, so it covers one tab; a
		// 1080-pixel screen gives 360.
		navIndicator.setLayoutParams(params);
		// 三个文本
		investTab = (TextView) findViewById(R.id.tv_myinvest_invest);
		holdTab = (TextView) findViewById(R.id.tv_myinvest_hold);
		repaymentTab = (TextView) findViewById(R.id.tv_myinvest_repayment);
		// 投资列表
		listView = (PullToRefreshListView) findViewById(R.id.lv_my_invest);
		// 投资为空提示页
		emptyLayout = (RelativeLayout) findViewById(R.id.rl_my_invest);
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// 返回按钮
		case R.id.iv_my_invest_back:
			finish();
			break;
		// 左选项卡：投资中
		case R.id.rl_btn_myinvest_invest:
			// 设置动画
			navAnimator = ObjectAnimator.ofFloat(navIndicator,
					"TranslationX", 0);
			// 设置动画时长
			navAnimator.setDuration(200);
			// 启动动画
			navAnimator.start();
			// Each case sets all three colors, so exactly one label stays red and the other two
			// grey.
			investTab.setTextColor(Color.parseColor("#e04031"));
			holdTab.setTextColor(Color.parseColor("#666666"));
			repaymentTab.setTextColor(Color.parseColor("#666666"));
			// page goes back to 1 together with the new status, so counting restarts from this
			// tab's first page.
			page = 1;
			statusFilter = 1;
			RequestParams params = new RequestParams();
			params.addBodyParameter("page", "" + page);
			params.addBodyParameter("pageShow", "10");
			params.addBodyParameter("status",""+statusFilter); 
			httpPost.post(HttpModel.myInvestmentUrl, params, this);

			break;

		// 中间选项卡：持有中
		case R.id.rl_btn_myinvest_hold:
			// 设置动画
			navAnimator = ObjectAnimator.ofFloat(navIndicator,
					"TranslationX", MyApplication.screenWidth / 3);
			// 设置动画时长
			navAnimator.setDuration(200);
			// 启动动画
			navAnimator.start();
			// The slide above ends at screenWidth / 3, e.g. 360 on a 1080-pixel screen, which puts
			// the indicator under the middle tab.
			investTab.setTextColor(Color.parseColor("#666666"));
			holdTab.setTextColor(Color.parseColor("#e04031"));
			repaymentTab.setTextColor(Color.parseColor("#666666"));
			page = 1;
			statusFilter = 4;
			params = new RequestParams();
			params.addBodyParameter("page", "" + page);
			params.addBodyParameter("pageShow", "10");
			params.addBodyParameter("status",""+statusFilter); 
			httpPost.post(HttpModel.myInvestmentUrl, params, this);
			break;

		// 右选项卡：已还款
		case R.id.rl_btn_myinvest_repayment:
			// 设置动画
			navAnimator = ObjectAnimator.ofFloat(navIndicator,
					"TranslationX", MyApplication.screenWidth / 3 * 2);
			// 设置动画时长
			navAnimator.setDuration(200);
			// 启动动画
			navAnimator.start();
			// The right tab's offset divides before multiplying: 1000 / 3 * 2 = 333 * 2 = 666,
			// which lines up with an indicator 333 wide.
			investTab.setTextColor(Color.parseColor("#666666"));
			holdTab.setTextColor(Color.parseColor("#666666"));
			repaymentTab.setTextColor(Color.parseColor("#e04031"));
			page = 1;
			statusFilter = 5;
			params = new RequestParams();
			params.addBodyParameter("page", "" + page);
			params.addBodyParameter("pageShow", "10");
			params.addBodyParameter("status",""+statusFilter); 
			httpPost.post(HttpModel.myInvestmentUrl, params, this);
			break;
		default:
			break;

		}

	}
	@Override
	public void onPostResult(String result, String type) {
		// 是否完成了网络访问并得到结果
		CommonUtil.responded = true;
		// 发送请求完成的广播
		Intent intent = new Intent("com.sxt.frame.prg");
		// The static responded flag is set and an intent with this action is broadcast before the
		// reply is read. Any registered receiver therefore learns that a request finished,
		// whatever its outcome.
		sendBroadcast(intent);
		// 加载完毕，关闭listView上拉或下拉的状态
		listView.onRefreshComplete();

		// A failed request arrives as this literal result string. Only a toast follows, and the
		// list keeps its current rows.
		if ("请求失败".equals(result)) {
			Toast.makeText(MyInvestActivity.this, "网络请求失败", Toast.LENGTH_SHORT)
					.show();
		} else {
			// type comes from the xUtilsPost callback. "page" replies extend the list; any other
			// type starts it over.
			if (type.equals("page")) {

				investData = null;
				investData = new HomeMyInvestData();
				try {
					// 得到json解析后的bean对象
					investData = JsonUtil.parseResponse(result,
							HomeMyInvestData.class);

					// 得到的结果和判断值能否匹配
					if ("200".equals(investData.getStatus())) {
						// 追加下一页的数据
						investList.addAll(investData.getData());
						// After the append, the adapter is handed investList again so that it
						// holds the grown list.
						adapter.replaceInvests(investList);
						adapter.notifyDataSetChanged();
					} else {
						Toast.makeText(MyInvestActivity.this,
								investData.getInfo(), Toast.LENGTH_SHORT)
								.show();
					}
				} catch (Exception e) {
					// 解析错误
					Log.i("aaa", "--分页功能解析异常");
				}
			} else {
				// If the reply cannot be parsed, the call below throws into the catch before
				// investList is touched in this branch.
				investData = new HomeMyInvestData();
				try {

					// 得到json解析后的bean对象
					investData = JsonUtil.parseResponse(result,
							HomeMyInvestData.class);
					investList = new ArrayList<HomeMyInvestData.Data>();
					// 得到的结果和判断值能否匹配
					if ("200".equals(investData.getStatus())) {
						// investList now refers to the parsed list itself, so the next page reply
						// appends into the object that came from this reply.
						investList = investData.getData();

						adapter.replaceInvests(investList);
						adapter.notifyDataSetChanged();
						// 显示列表，隐藏空提示页
						emptyLayout.setVisibility(View.GONE);
						listView.setVisibility(View.VISIBLE);
					} else {
						// Any other status clears the rows of the tab before; later pages append to the empty list.
						adapter.replaceInvests(investList);
					}
				} catch (Exception e) {
					// A parse failure clears the rows and swaps the list for the empty layout.
					// This is the only path that shows emptyLayout, and a later status-200 reply
					// hides it again.
					investList = new ArrayList<HomeMyInvestData.Data>();
					adapter.replaceInvests(investList);
					adapter.notifyDataSetChanged();
					// 显示空提示页，隐藏列表
					emptyLayout.setVisibility(View.VISIBLE);
					listView.setVisibility(View.GONE);
					Log.i("aaa", "--我的投资为空，解析异常");
				}
			}
		}
	}
}
