/*
 * Lets the user pick one coupon from a server list and return it to the caller. The first load
 * asks for couponType "0" and sends the loan amount from the "money" extra. Tapping a tab slides
 * the indicator, recolours the tab labels, resets to page 1, clears the selection and reloads for
 * type "0" or "3". onPostResult appends the list for replies tagged "page" and replaces it for all
 * others. Confirm returns the chosen entry's id, coupon and type with result code 100, and refuses
 * when nothing is selected.
 */
package com.bribero.kaicaibao;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.example.kaicaibao2.R;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.bribero.frame.MyApplication;
import com.bribero.frame.adapter.SelectCouponLVAdapter;
import com.bribero.frame.callback.xUtilsPostCallBack;
import com.bribero.frame.entity.HbCouponsData;
import com.bribero.frame.model.HttpModel;
import com.bribero.frame.model.xUtilsPost;
import com.bribero.frame.utils.common.JsonUtil;
import com.lidroid.xutils.http.RequestParams;

import java.util.ArrayList;
import java.util.List;

public class SelectCouponActivity extends Activity implements OnClickListener, xUtilsPostCallBack
{
	// couponType: 0：现金券  3：加息券
	private TextView navLine;//导航条
	private RelativeLayout cashTab;//现金券点击区域
	private RelativeLayout interestTab;//加息券点击区域
	private TextView confirm;//确定
	private ImageView backButton;//返回按钮
	private TextView cashText;
	private TextView interestText;
	/**
	 * Replaced by a new animator on every tab tap.
	 */
	private ObjectAnimator navAnim;//导轨卷动动画
	PullToRefreshListView listView;
	
	xUtilsPost httpPost;
	HbCouponsData couponsData;
	private List<HbCouponsData.Data> couponList;
	SelectCouponLVAdapter adapter;
	//--------------
	int page = 1;
	int pageCounter = 1;
	String couponType="0";//优惠券类型
	String money="0";//传当前借款金额
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_select_coupon);
		
		// initViews must run first, because initData sets the adapter and listeners on listView,
		// which is null until initViews finds it.
		initViews();
		initData();
		
	}
	private void initData()
	{
		couponList = new ArrayList<HbCouponsData.Data>();
		adapter = new SelectCouponLVAdapter(couponList, this);
		listView.setAdapter(adapter);
		listView.setShowIndicator(false);
		
		// The loan amount is read once here and sent with every coupon request, including both tab
		// reloads.
		money = getIntent().getExtras().getString("money");
		//添加xutil访问
		httpPost = new xUtilsPost();
		RequestParams param = new RequestParams();
		param.addBodyParameter("page", "1");//要查看第几页数据
		param.addBodyParameter("pageShow", "10");
		param.addBodyParameter("couponType", "0");
		param.addBodyParameter("money", money);
		// The first load asks for page 1 of type "0", matching couponType's initial value.
		httpPost.post(HttpModel.selectCouponUrl, param, this);
		
		listView.setOnItemClickListener(new SelectCouponItemClickListener(this));
		//下拉刷新
		listView.setMode(Mode.BOTH);
		listView.setOnRefreshListener(new SelectCouponRefreshListener(this));
	}
	private void initViews()
	{
		backButton = (ImageView) findViewById(R.id.act_select_coupon_back);
		backButton.setOnClickListener(this);
		
		navLine = (TextView) findViewById(R.id.tv_select_coupon_nav);
		// The indicator is half the screen wide, so it covers one of the two tabs. For example, on
		// a 1080 px screen it is 540 px wide.
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(MyApplication.screenWidth/2, LinearLayout.LayoutParams.MATCH_PARENT);
		navLine.setLayoutParams(params);
		
		cashTab = (RelativeLayout) findViewById(R.id.rl_select_coupon_cash);
		cashTab.setOnClickListener(this);
		
		interestTab = (RelativeLayout) findViewById(R.id.rl_select_coupon_interest);
		interestTab.setOnClickListener(this);
		
		cashText = (TextView) findViewById(R.id.tv_select_coupon_cash);
		interestText = (TextView) findViewById(R.id.tv_select_coupon_interest);
		
		listView = (PullToRefreshListView) findViewById(R.id.lv_select_coupon_coupon);
		confirm = (TextView) findViewById(R.id.tv_select_coupon_succeed);
		confirm.setOnClickListener(this);
	}
	
	
	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
		case R.id.act_select_coupon_back://顶部返回
			finish();
			break;
		case R.id.rl_select_coupon_cash://现金券
			
			//导航条滚动
			navAnim = ObjectAnimator.ofFloat(navLine , "TranslationX", 0 );
			navAnim.setDuration(200);
			navAnim.start();
			//字体色变化
			cashText.setTextColor(Color.parseColor("#e04031"));
			interestText.setTextColor(Color.parseColor("#666666"));
			//重新请求数据
			page=1;
			couponType = "0";
			// Clears the selection before reloading, so confirm cannot return an index that
			// belongs to the previous tab's list.
			adapter.toggleSelection(-1);
			RequestParams cashParams = new RequestParams();
			cashParams.addBodyParameter("page", page+"");//要查看第几页数据
			cashParams.addBodyParameter("pageShow", 10+"");
			cashParams.addBodyParameter("couponType", couponType);
			cashParams.addBodyParameter("money", money);
			httpPost.post(HttpModel.selectCouponUrl, cashParams, this);
			
			
			break;
		case R.id.rl_select_coupon_interest://加息券
			
			//导航条滚动
			navAnim = ObjectAnimator.ofFloat(navLine , "TranslationX", MyApplication.screenWidth/2 );
			navAnim.setDuration(200);
			navAnim.start();
			//字体色变化
			cashText.setTextColor(Color.parseColor("#666666"));
			interestText.setTextColor(Color.parseColor("#e04031"));
			//重新请求数据
			page=1;
			couponType = "3";
			adapter.toggleSelection(-1);
			RequestParams interestParams = new RequestParams();
			interestParams.addBodyParameter("page", page+"");//要查看第几页数据
			interestParams.addBodyParameter("pageShow", 10+"");
			interestParams.addBodyParameter("couponType", couponType);
			interestParams.addBodyParameter("money", money);
			httpPost.post(HttpModel.selectCouponUrl, interestParams, this);
			
			break;
		case R.id.tv_select_coupon_succeed://确定
			// -1 means no coupon is selected. The index is read from couponList, the same list
			// object last passed to the adapter, so the positions line up.
			if (adapter.getSelectedPosition()!=-1) {
				Intent intent = new Intent();
				intent.putExtra("couponId", couponList.get(adapter.getSelectedPosition()).getId());
				intent.putExtra("coupon", couponList.get(adapter.getSelectedPosition()).getCoupon());
				intent.putExtra("couponType", couponList.get(adapter.getSelectedPosition()).getCouponType());
				setResult(100,intent);
				finish();
			}else {
				Toast.makeText(this, "请选择优惠券", Toast.LENGTH_SHORT).show();
			}
			
			break;
		}
	}
	@Override
	public void onPostResult(String result, String tag)
	{
		Log.i("aaa", "红包优惠券界面请求结果"+result);
		// Runs before the failure check, so the refresh header also retracts when the request
		// fails.
		listView.onRefreshComplete();//刷新后收回
		
		// A failed request arrives as this exact string. The list and the selection are left as
		// they were.
		if ("请求失败".equals(result))
		{
			Toast.makeText(this, "交易明细网络请求失败", Toast.LENGTH_SHORT).show();
		}
		else
		{
			// Responses tagged "page" are appended to the list. Every other response replaces the
			// whole list.
			if (!tag.equals("page")) {//刷新请求
				couponsData = new HbCouponsData();
				try
				{
					couponsData = JsonUtil.parseResponse(result,HbCouponsData.class);
					// A fresh list is built so the list already held by the adapter is not
					// changed. On a non-200 status, this empty list is what the adapter receives.
					couponList = new ArrayList<HbCouponsData.Data>();
					
					// Only status "200" replaces the list. Any other status empties it, clears the
					// selection and shows the server's info text.
					if("200".equals(couponsData.getStatus())){
						
						couponList = couponsData.getData();
						adapter.setCoupons(couponList);
						adapter.notifyDataSetChanged();
					}else{
						adapter.setCoupons(couponList);
						adapter.toggleSelection(-1);
						Toast.makeText(this, couponsData.getInfo(), Toast.LENGTH_SHORT).show();
					}
				}
				catch (Exception e)
				{
					// Parse failures also empty the list, so coupons from the previous load are
					// not left on screen.
					couponList = new ArrayList<HbCouponsData.Data>();
					adapter.setCoupons(couponList);
					adapter.notifyDataSetChanged();
					adapter.toggleSelection(-1);
					Toast.makeText(this, "无数据", Toast.LENGTH_SHORT).show();
					Log.i("aaa", "--红包为空，解析异常");
				}
			} else {//分页请求
				try
				{
					couponsData = JsonUtil.parseResponse(result,HbCouponsData.class);
					// Appends in place, which relies on couponList being the same object last
					// given to setCoupons. A parse error or null data throws here and is only
					// logged, so the list stays unchanged.
					couponList.addAll(couponsData.getData());
					adapter.notifyDataSetChanged();
				}
				catch (Exception e)
				{
					Log.i("aaa", "--分页功能解析异常");
				}
			}
			
		}
		
	}
}
