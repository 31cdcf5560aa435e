/*
 * Shows one loan product fetched from the server, together with an interest calculator and a pager
 * of detail pages. onCreate builds the layout and posts ProductLayoutInitializer. initViews then
 * finds the views, reads the loan id from the intent and sends the "index" request. onPostResult
 * parses the reply into productData, which feeds the summary views, the buy buttons, the progress
 * bar and the detail pages built in setupFragments. The buy handlers, the calculator prefill and
 * scrollNavigation all read that shared productData. A global LoginConstant.needRefresh flag makes
 * onResume send the request again.
 */
package com.bribero.kaicaibao.product;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.ScaleAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.example.kaicaibao2.R;
import com.bribero.frame.MyApplication;
import com.bribero.frame.callback.xUtilsPostCallBack;
import com.bribero.frame.entity.ProductsIndexData;
import com.bribero.frame.model.HttpModel;
import com.bribero.frame.model.xUtilsPost;
import com.bribero.frame.utils.common.CommonUtil;
import com.bribero.frame.utils.common.JsonUtil;
import com.bribero.frame.utils.common.LoginConstant;
import com.bribero.kaicaibao.AboutWeWebViewActivity;
import com.bribero.kaicaibao.LoginActivity;
import com.bribero.kaicaibao.ProductInvestActivity;
import com.bribero.kaicaibao.Tiyanb_tzActivity;
import com.lidroid.xutils.http.RequestParams;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class MortgageCarProductActivity extends FragmentActivity implements View.OnClickListener,xUtilsPostCallBack{
	LinearLayout rootLayout;
	MyProductScrollViewGroup productScrollView;
	private RelativeLayout titleLayout;
	private GridView navigationGrid;
	private TextView loanRateView;
	private ImageView backButton;
	private ImageView computeButton;
	private ImageView cleanButton;
	private LinearLayout calculatorLayout;
	private CarTitileScrollView titleScrollView;
	TextView progressBarView;//背景
	private TextView progressBarAnimation;//前景
	/**
	 * Empty until initViews copies the "LoanId" intent extra, and it is sent as-is in every
	 * request and forwarded to the invest screens.
	 */
	private String loanId = "";
	int progressBarWidth;//背景宽度
	int progressBarHeight=0;//背景高度
	/**
	 * Whole-number percent, 0 to 100, taken from the last parsed product; it keeps its old value
	 * when reading the progress fails.
	 */
	private int biddingProgressValue=0;
	
	private int currentPage = 0;//当前页
	private boolean shouldScroll=true;//是否滚动
	private RelativeLayout touchUpDetailsLayout;
	private RelativeLayout detailsLayout;
	private RelativeLayout contentLayout;
	/**
	 * Toggled only by the compute button, and it decides whether the next tap opens or closes the
	 * calculator and which icon is shown.
	 */
	private boolean calculatorVisible=false;
	TextView buyDetailsButton;
	TextView buyButton;
	private TextView serviceContractLink;//服务合同
	private TextView titleView;//项目名称
	private TextView titleLabel;//项目标签
	private TextView loanDurationView;//项目期限
	private TextView biddingProgressView;//投资进度
	private TextView availableAmountView;//剩余金额
	private TextView investorCountView;//投资人数
	private TextView repaymentTypeView;//还款方式
	private TextView interestWayView;//计息方式
	private TextView borrowMinView;//投资起点
	private TextView experienceRateView;//年化收益率
	private RelativeLayout backgroundLayout;//背景图片
	private TextView guidanceTitle1;//第一个提示
	private TextView guidanceTitle2;//第二个提示
	private TextView guidanceTitle3;//第三个提示
	private TextView guidanceTitle4;//第四个提示
	/**
	 * The calculator reads these strings, not the edit boxes, and an empty string in any of them
	 * makes the result read zero.
	 */
	String principalInput="";//本金
	String rateInput="";//利率
	String durationInput="";//期限
	/*计算器*/
	private LinearLayout principalLayout;
	private RelativeLayout calculatorInputLayout;
	EditText principalEdit;
	EditText rateEdit;
	EditText durationEdit;
	private TextView earningsView;
	private TextView bankInterestView;
	DecimalFormat decimalFormat;
	private LinearLayout experienceTitleLayout;
	private LinearLayout normalTitleLayout;
	private LinearLayout pageLayoutUnused;
	ViewPager pager;
	CarTitleAdapter navigationAdapter;
	private ProductPagerAdapter pagerAdapter=null;
	/**
	 * Replaced by a fresh object on every "index" reply, and null until the first reply arrives.
	 */
	private ProductsIndexData productData;
	/**
	 * Both start at 0, and scrollNavigation compares them to decide whether the navigation row may
	 * scroll.
	 */
	private int baseIndex;
	private int lastIndex;
	int displayWidth;//屏幕宽度
	private int pageOffset=1;//定义初始化导航视图向左滚动一位，即避免初始化导航居中。
	/**
	 * Raw JSON of the last "index" reply that parsed, handed whole to the investor record page.
	 */
	private String responseJson;
	int displayHeight;
	private ScrollView scrollView;
	private TextView biddingProgress;
	/**
	 * Set in setupFragments, and the scroll step used by scrollNavigation.
	 */
	private int columnWidth = 0;//定义初始值列宽
	View headerView;//头部视图
	View footerView;
	private LinearLayout detailsParentLayout;
	private static final String scrollerTag = "scroller";
	DisplayMetrics displayMetrics;//获取设备独立像素

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);//不显示系统自带标题
		setContentView(R.layout.product_activity_main);
		rootLayout=(LinearLayout)findViewById(R.id.lldi);
		titleLayout=(RelativeLayout)findViewById(R.id.rl_product_title);
		headerView=new MortgageCarProductView(this).createView();
		footerView=new CarDetailsTitleController(this).createView();
		displayMetrics=new DisplayMetrics();
		this.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
		// The first load is sent by the initializer below; a refresh from onResume before it would
		// go out without the loanId.
		LoginConstant.needRefresh=false;
	
		// The initializer runs later from the UI thread queue, after onCreate returns and the root
		// layout is attached, so the view lookups and the first request happen there.
		rootLayout.post(new ProductLayoutInitializer(this));
		
	}
	@Override
	protected void onResume() {
		super.onResume();
		// The flag is static and shared across screens, so whichever screen sets it triggers one
		// reload here, and clearing it stops a second reload on the next resume.
		if(LoginConstant.needRefresh){
			requestIndexData();
			LoginConstant.needRefresh=false;
		}
	}
	final void addCalculatorListeners(){
		// Focus listeners go on first, then text watchers on duration, rate and principal, and
		// each receives this activity.
		principalEdit.setOnFocusChangeListener(new PrincipalFocusListener(this));
		rateEdit.setOnFocusChangeListener(new RateFocusListener(this));
		durationEdit.setOnFocusChangeListener(new DurationFocusListener(this));
		durationEdit.addTextChangedListener(new DurationTextWatcher(this));
		rateEdit.addTextChangedListener(new RateTextWatcher(this));
		principalEdit.addTextChangedListener(new PrincipalTextWatcher(this));

	}
	/**
	 * Earnings use simple monthly interest: rate/100*principal/12*duration, rounded to cents. With
	 * principal 10000, rate 12 and duration 6, that gives 12/100*10000/12*6 = 600, and 600*100 =
	 * 60000 rounds and scales back to 600.0. The second figure uses the fixed factor 0.35/100 in
	 * place of the entered rate, which gives 10000*0.0035/12*6 = 17.5. A value that fails to parse
	 * is caught silently, and both views keep their previous text.
	 */
	final void calculate(){
		Log.i("aaa","calculate");
		if(!"".equals(principalInput)&&!"".equals(durationInput)&&!"".equals(rateInput)){
			try{
			double principal=Double.parseDouble(principalInput);
			double duration=Double.parseDouble(durationInput);
			double rate=Double.parseDouble(rateInput);
			String earnings=decimalFormat.format(Math.round(rate/100*principal/12*duration*100)*0.01);
			String bankEarnings=decimalFormat.format(Math.round(principal*(0.35/100)/12*(duration)*100)*0.01);
			
			earningsView.setText(earnings);
			bankInterestView.setText(bankEarnings+"元");
			}catch(Exception e){
			}
		}else{
			earningsView.setText("0.00");
			bankInterestView.setText("0.00元");
		}
	}
	/**
	 * productScrollView must already hold at least two children. Child 0 carries the rate, the buy
	 * button and the progress bar, and child 1 carries the navigation grid and the pager.
	 * findViews has to run before the request, because the reply writes into the views it finds.
	 */
	final void initViews(){
		loanRateView=(TextView)productScrollView.getChildAt(0).findViewById(R.id.tv_product_loanInterestRate);
	
		navigationGrid=(GridView)productScrollView.getChildAt(1).findViewById(R.id.gv_car_navigation);
		
		buyDetailsButton=(TextView)productScrollView.getChildAt(1).findViewById(R.id.iv_mortgage_car_details_buy);
		buyDetailsButton.setOnClickListener(this);
		
		pager=(ViewPager)productScrollView.getChildAt(1).findViewById(R.id.vp_car_details);
		findViews();
		loanId=getIntent().getStringExtra("LoanId");
		requestIndexData();	
	}
	private void requestIndexData(){
		// The "index" tag comes back as the method argument of onPostResult, which routes the
		// reply. The request asks for page 1 with 15 entries.
		xUtilsPost post=new xUtilsPost();
		RequestParams params=new RequestParams();
		params.addBodyParameter("loanId",loanId);
		params.addBodyParameter("page","1");
		params.addBodyParameter("pageShow","15");
		post.postWithTag(HttpModel.productUrl,params,this,"index");
	}
	final void addGlobalLayoutListener(){
		// A global layout listener fires on every layout pass of the tree until it is removed, not
		// just once.
		progressBarView.getViewTreeObserver().addOnGlobalLayoutListener(new ProductLayoutSizeListener(MortgageCarProductActivity.this));
	}

	/*-----------更新进度条-------------*/
	private void updateProgressBar(){
		try{
			// Any failure here, including a null productData or a missing data block, leaves
			// biddingProgressValue unchanged.
			biddingProgressValue=(int)productData.getData().getBiddingProgress();
		}catch(Exception e){
		}
		// Integer arithmetic, so a 600 px bar at 45 percent gives 600*45/100 = 270 px. If
		// progressBarWidth or progressBarHeight is still 0, the foreground has no size.
		int foreWidth=progressBarWidth*biddingProgressValue/100;//前景宽度
		RelativeLayout.LayoutParams layout=new RelativeLayout.LayoutParams(foreWidth,progressBarHeight);
		// The foreground is pinned to the bottom-left of the background bar so that it grows from
		// the same edge.
		layout.addRule(RelativeLayout.ALIGN_BOTTOM,R.id.pv_progressbar); //左边文字同bottom对齐
		layout.addRule(RelativeLayout.ALIGN_LEFT,R.id.pv_progressbar); 
		layout.addRule(RelativeLayout.ALIGN_BASELINE,R.id.pv_progressbar); 
		progressBarAnimation.setLayoutParams(layout);
		if(biddingProgressValue==100){
			progressBarAnimation.setBackgroundResource(R.drawable.productlist_gray_bg);
		}
		// Scales X from 0 to 1 with Y fixed, pivoting on the left edge, so the bar sweeps
		// rightward over 2000 ms. setAnimation only schedules it for the view's next draw.
		ScaleAnimation progressBarZoomInAnim=new ScaleAnimation(0.0f,1.0f,1.0f,1.0f,ScaleAnimation.RELATIVE_TO_SELF,0.0f,ScaleAnimation.RELATIVE_TO_SELF,0.0f);
		progressBarZoomInAnim.setDuration(2000);
		progressBarAnimation.setAnimation(progressBarZoomInAnim);
	}
	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.iv_mortgage_car_back:
			finish();
			break;
		case R.id.iv_mortgage_car_computer:
			// Closing hides the keyboard before the panel goes away. Opening shows the panel
			// first, so that showCalculator can focus a visible field.
			if(calculatorVisible){
				hideKeyboard();
				calculatorLayout.setVisibility(View.GONE);
				computeButton.setImageResource(R.drawable.but_compute);
				calculatorVisible=false;
			}else{
				calculatorLayout.setVisibility(View.VISIBLE);
				computeButton.setImageResource(R.drawable.but_compute_hover);
				calculatorVisible=true;
				showCalculator();
			}
			break;
		case R.id.iv_mortgage_car_details_buy:
		// Both buy buttons share this path. It reads productData, so it assumes a reply has
		// already been parsed.
		case R.id.iv_mortgage_car_buy:if(LoginConstant.isLogin){
			// Category "4" products go to the experience-investment screen only when the user's
			// experience amount is neither "0.00" nor empty. Every other category goes to the
			// normal invest screen.
			if("4".equals(productData.getData().getLoanCategory())){//体验标

				if(!productData.getUserExperienceMoney().equals("0.00")&&!"".equals(productData.getUserExperienceMoney())){//有体验标金额
					Intent intent=new Intent(MortgageCarProductActivity.this,Tiyanb_tzActivity.class);
					intent.putExtra("LoanId",loanId);
					startActivity(intent);
				}else{//没有体验标金额
					Toast.makeText(this, "您没有可用的体验金", Toast.LENGTH_SHORT).show();
				}
			}else{
				Intent intent=new Intent(MortgageCarProductActivity.this,ProductInvestActivity.class);
				intent.putExtra("LoanId",loanId);
				startActivity(intent);
			}
		}else{//未登录
			CommonUtil.startActivity(MortgageCarProductActivity.this, 
					LoginActivity.class);
		}
			break;
		case R.id.iv_product_calculator_clean:
			// Only the principal box is cleared, and the rate and duration keep their values.
			principalEdit.setText("");
			break;
			
		case R.id.tv_serviceContract:
			Intent intent =new Intent(MortgageCarProductActivity.this,AboutWeWebViewActivity.class);
			// The contract page is a web page under HttpModel.baseUrl, shown in the generic web
			// view screen.
			intent.putExtra("url",HttpModel.baseUrl+"/About/serviceContract");
			intent.putExtra("title","服务合同（范本）");
			startActivity(intent);
			break;
		default:break;
		}
	}
	/*-------------计算器布置器-----------*/
	private void showCalculator(){
		// Focus is taken away from the container and given to the principal box, so that typing
		// starts there.
		principalLayout.setFocusable(false);//输入框失去焦点
		principalEdit.setFocusable(true);//目标输入框获取焦点即可
		principalEdit.setFocusableInTouchMode(true);
		principalEdit.requestFocus();
		principalEdit.setText("");
		// Rate and duration are prefilled only once the product has loaded; until then they are typed in.
		if(productData != null && productData.getData() != null){
			rateEdit.setText(productData.getData().getLoanInterestRate());
			durationEdit.setText(productData.getData().getLoanDurationNumber());
		}
		// The Handler is created on the UI thread, so the keyboard toggle runs there 200 ms after
		// the focus change.
		new Handler().postDelayed(new ProductKeyboardToggleRunnable(this), 200);
	}

	private void hideKeyboard(){
		InputMethodManager imm=(InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
		// This toggles the soft keyboard rather than forcing it shut, so it hides the keyboard
		// only if it is showing.
		imm.toggleSoftInput(0,InputMethodManager.HIDE_NOT_ALWAYS);
	}
	private void findViews(){
		// Views outside the scroll group are found on the activity. Those inside it are found
		// through child 0 or child 1 of productScrollView, which must already exist.
		cleanButton=(ImageView)findViewById(R.id.iv_product_calculator_clean);
		cleanButton.setOnClickListener(this);
		calculatorLayout=(LinearLayout)findViewById(R.id.product_calculator);
		principalEdit=(EditText)findViewById(R.id.et_product_calculator_mainpart);
		rateEdit=(EditText)findViewById(R.id.et_product_calculator_Rate);
		durationEdit=(EditText)findViewById(R.id.et_product_calculator_time);
		principalLayout=(LinearLayout)findViewById(R.id.ll_product_calculator_mainpart);
		cleanButtonAlt=(ImageView)findViewById(R.id.iv_product_calculator_clean);
		cleanButtonAlt.setOnClickListener(this);
		calculatorInputLayout=(RelativeLayout)findViewById(R.id.rl_product_calculator_et);
		earningsView=(TextView)findViewById(R.id.tv_product_calculator_earnings);
		bankInterestView=(TextView)findViewById(R.id.tv_product_calculator_bank);
		//购买界面
		backButton=(ImageView)findViewById(R.id.iv_mortgage_car_back);
		computeButton=(ImageView)findViewById(R.id.iv_mortgage_car_computer);
		buyButton=(TextView)productScrollView.getChildAt(0).findViewById(R.id.iv_mortgage_car_buy);
		buyButton.setOnClickListener(this);
		backButton.setOnClickListener(this);
		computeButton.setOnClickListener(this);
		progressBarView=(TextView)productScrollView.getChildAt(0).findViewById(R.id.pv_progressbar);
		progressBarAnimation=(TextView)productScrollView.getChildAt(0).findViewById(R.id.pv_progressbar_animation);
		touchUpDetailsLayout=(RelativeLayout)productScrollView.getChildAt(0).findViewById(R.id.rl_touch_up_details);
		detailsLayout=(RelativeLayout)productScrollView.getChildAt(1).findViewById(R.id.rl_product_details);
		detailsParentLayout=(LinearLayout)productScrollView.getChildAt(0).findViewById(R.id.rl_product_details_parent);
		titleView=(TextView)findViewById(R.id.tv_product_car_title);
		loanDurationView=(TextView)productScrollView.getChildAt(0).findViewById(R.id.tv_product_loanDuration);
		biddingProgressView=(TextView)productScrollView.getChildAt(0).findViewById(R.id.tv_product_biddingProgress);
		availableAmountView=(TextView)productScrollView.getChildAt(0).findViewById(R.id.tv_product_availableAmount);
		investorCountView=(TextView)productScrollView.getChildAt(0).findViewById(R.id.tv_product_investorCount);
		repaymentTypeView=(TextView)productScrollView.getChildAt(0).findViewById(R.id.tv_product_repaymentType);
		interestWayView=(TextView)productScrollView.getChildAt(0).findViewById(R.id.tv_product_interestWay);
		borrowMinView=(TextView)productScrollView.getChildAt(0).findViewById(R.id.tv_product_borrowMin);
		experienceRateView=(TextView)productScrollView.getChildAt(0).findViewById(R.id.tv_product_loanInterestRate_experience);
		backgroundLayout=(RelativeLayout)productScrollView.getChildAt(0).findViewById(R.id.rl_product_bg);
		guidanceTitle1=(TextView)productScrollView.getChildAt(0).findViewById(R.id.tv_product_guidance_title1);
		guidanceTitle2=(TextView)productScrollView.getChildAt(0).findViewById(R.id.tv_product_guidance_title2);
		guidanceTitle3=(TextView)productScrollView.getChildAt(0).findViewById(R.id.tv_product_guidance_title3);
		guidanceTitle4=(TextView)productScrollView.getChildAt(0).findViewById(R.id.tv_product_guidance_title4);
		experienceTitleLayout=(LinearLayout)productScrollView.getChildAt(0).findViewById(R.id.ll_product_titile_isexperience);
		normalTitleLayout=(LinearLayout)productScrollView.getChildAt(0).findViewById(R.id.ll_product_titile_notexperience);
		titleScrollView=(CarTitileScrollView)productScrollView.getChildAt(1).findViewById(R.id.svh_cardetailstitle);
		serviceContractLink=(TextView)productScrollView.getChildAt(0).findViewById(R.id.tv_serviceContract);
		serviceContractLink.setOnClickListener(this);
	}
@Override
		public void onPostResult(String result, String method) {
			// The callback signals a failed request with this literal string instead of an error
			// object, so only a toast is shown and the views keep their last data.
			if("请求失败".equals(result)){
				Log.i("aaa",result);
				
				Toast.makeText(MortgageCarProductActivity.this, "网络请求异常,请重试", Toast.LENGTH_SHORT).show();
			}else if(method.equals("index")){				
				Log.i("aaa","理财产品首页网络请求结果："+result);
				
				// If parsing fails, a toast is shown, but updateProgressBar still runs below with
				// whatever productData holds; the pages are set up only for a parsed product.
				productData=new ProductsIndexData();	
				try{
					productData=JsonUtil.parseResponse(result, ProductsIndexData.class);//解析数据productData
		
					responseJson=result;
					// Buttons are re-enabled on every response that carries the product, so a refreshed
					// product that is no longer sold out becomes buyable again.
					touchUpDetailsLayout.setEnabled(true);
					buyButton.setEnabled(productData.getData() != null);
					buyDetailsButton.setEnabled(productData.getData() != null);
					// Exactly 100 marks the product as sold out, and both buy buttons switch to
					// the sold-out text and background.
					if(productData.getData().getBiddingProgress() == 100){
						buyButton.setText("已售罄");
						buyButton.setEnabled(false);
						buyButton.setBackgroundResource(R.drawable.sold_out);
	
						buyDetailsButton.setText("已售罄");
						buyDetailsButton.setEnabled(false);
						buyDetailsButton.setBackgroundResource(R.drawable.sold_out);
					}
					
					// The summary views are filled the same way for every category, and some are
					// overwritten just below for category "4".
					titleView.setText(productData.getData().getLoanTitle());
					loanRateView.setText(productData.getData().getLoanInterestRate());
					experienceRateView.setText(productData.getData().getLoanInterestRate());
					loanDurationView.setText(productData.getData().getLoanDurationNumber());
					biddingProgressView.setText(productData.getData().getBiddingProgress()+"%");
					availableAmountView.setText("剩余金额："+productData.getData().getAvailableAmount()+"万");
					investorCountView.setText(productData.getData().getInvestorCount()+"人");
					repaymentTypeView.setText(productData.getData().getRepaymentType());
					interestWayView.setText(productData.getData().getInterestWay());
					borrowMinView.setText(productData.getData().getBorrowMin()+"元");
					// Categories "1", "5" and "6" differ only in background and show the normal
					// title row. Categories "2" and "3", and any other value, leave background and
					// title visibility unchanged.
					if("1".equals(productData.getData().getLoanCategory())){
						backgroundLayout.setBackgroundResource(R.drawable.bg_pro1);
						experienceTitleLayout.setVisibility(View.GONE);
						normalTitleLayout.setVisibility(View.VISIBLE);
					}else if("5".equals(productData.getData().getLoanCategory())){
						backgroundLayout.setBackgroundResource(R.drawable.bg_pro2);
						experienceTitleLayout.setVisibility(View.GONE);
						normalTitleLayout.setVisibility(View.VISIBLE);
					}else if("6".equals(productData.getData().getLoanCategory())){
						backgroundLayout.setBackgroundResource(R.drawable.bg_pro3);
						experienceTitleLayout.setVisibility(View.GONE);
						normalTitleLayout.setVisibility(View.VISIBLE);
					}else if("4".equals(productData.getData().getLoanCategory())){//体验标

						backgroundLayout.setBackgroundResource(R.drawable.bg_pro4);
						experienceTitleLayout.setVisibility(View.VISIBLE);
						normalTitleLayout.setVisibility(View.GONE);
						guidanceTitle1.setText("投资期限");
						interestWayView.setText(productData.getData().getLoanDuration());
						guidanceTitle2.setText("项目金额");
						repaymentTypeView.setText(productData.getData().getLoanBorrowMoney()+"元");
						guidanceTitle3.setText("计息方式");
						borrowMinView.setText(productData.getData().getInterestWay());
						guidanceTitle4.setText("还款方式");
						investorCountView.setText(productData.getData().getRepaymentType());
						computeButton.setVisibility(View.INVISIBLE);
					}else if("2".equals(productData.getData().getLoanCategory())){

					}else if("3".equals(productData.getData().getLoanCategory())){

					}
					// Runs only after every view update above has succeeded. Any exception before
					// this point skips the detail pages and shows the parse-error toast instead.
					setupFragments();
				}catch(Exception e){
					Toast.makeText(this, method+"数据解析异常", Toast.LENGTH_SHORT).show();
				}

				// Runs for every "index" reply, parsed or not.
				updateProgressBar();

			}
	}

	


	/*-------------ViewPager Begin-----------*/
	private void setupFragments(){
		int screenWidth = 0;
		List<String> tab_indicators = new ArrayList<String>();
		// Each URL entry gives one tab title, in server order, and the same index later selects
		// that entry's page.
		for (int i = 0; i < productData.getUrlArr().size(); ++i){
			tab_indicators.add(productData.getUrlArr().get(i).getTitle());
		}
		WindowManager windowManager=(WindowManager)this.getSystemService(Context.WINDOW_SERVICE);
		Display display = windowManager.getDefaultDisplay();
		screenWidth=display.getWidth();
		// The grid width comes from the display width, but the column width comes from
		// MyApplication.screenWidth. With a 1080 px display and 4 tabs, each column is 1080/3-40 =
		// 320 px and the grid is 1280 px wide, wider than the screen, so the title row scrolls.
		// With exactly 2 tabs, each column gets half the screen plus one pixel and the grid spans
		// the screen.
		int gvWidth = (screenWidth/3-40)*tab_indicators.size(); 
		if (productData.getUrlArr().size() == 2){
			columnWidth = MyApplication.screenWidth/2 + 1; 
			gvWidth = MyApplication.screenWidth;
		}else {
			columnWidth = MyApplication.screenWidth/3 - 40; 
		}
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(gvWidth, LinearLayout.LayoutParams.FILL_PARENT); 
		navigationGrid .setColumnWidth(columnWidth); 
		// One column per tab keeps all titles on a single row.
		navigationGrid .setNumColumns(tab_indicators.size()); 
		navigationGrid.setLayoutParams(params);
		navigationAdapter = new CarTitleAdapter(this,tab_indicators);
		navigationGrid.setAdapter(navigationAdapter);
		
		// There is one page per URL entry, and its fragment type depends on its position. With an
		// empty URL list there are no pages, so no investor record page either.
		Fragment[] pagerViews =new Fragment[tab_indicators.size()];
		for(int i = 0;i < pagerViews.length;i++){
			// Indices 0 to 5 each get their own fragment type, and any index beyond 5 gets a
			// ProjectWebFragment again. Each page gets the entry's path appended to
			// HttpModel.baseUrl.
			if(i == 0){
				ProjectWebFragment projectWebFragment  = new ProjectWebFragment();
				projectWebFragment = ProjectWebFragment.newInstance();
				Bundle args = new Bundle();
				args.putString("url", HttpModel.baseUrl+productData.getUrlArr().get(i).getUrl());
				pagerViews[i] =projectWebFragment;
				pagerViews[i].setArguments(args);
			}else if(i == 1 ){
				IntroWebFragment introWebFragment  = new IntroWebFragment();

				Bundle args = new Bundle();
				args.putString("url", HttpModel.baseUrl+productData.getUrlArr().get(i).getUrl());
				pagerViews[i] = introWebFragment;
				pagerViews[i].setArguments(args);
			}else if(i == 2){
				ProductDetailFragment productDetailFragment = new ProductDetailFragment();

				Bundle args = new Bundle();
				args.putString("url", HttpModel.baseUrl+productData.getUrlArr().get(i).getUrl());
				pagerViews[i] = productDetailFragment;
				pagerViews[i].setArguments(args);
			}else if(i == 3){
				PurposeWebFragment purposeWebFragment = new PurposeWebFragment();

				Bundle args = new Bundle();
				args.putString("url", HttpModel.baseUrl+productData.getUrlArr().get(i).getUrl());
				pagerViews[i] = purposeWebFragment;
				pagerViews[i].setArguments(args);
			}else if(i == 4){
				PictureWebFragment pictureWebFragment = new PictureWebFragment();
				
				Bundle args = new Bundle();
				args.putString("url", HttpModel.baseUrl+productData.getUrlArr().get(i).getUrl());
				pagerViews[i] = pictureWebFragment;
				pagerViews[i].setArguments(args);
			}else if(i == 5){
				BorrowerWebFragment borrowerWebFragment = new BorrowerWebFragment();
				
				Bundle args = new Bundle();
				args.putString("url", HttpModel.baseUrl+productData.getUrlArr().get(i).getUrl());
				pagerViews[i] = borrowerWebFragment;
				pagerViews[i].setArguments(args);
			}else{
				ProjectWebFragment projectWebFragment  = new ProjectWebFragment();
				projectWebFragment = ProjectWebFragment.newInstance();
				Bundle args = new Bundle();
				args.putString("url", HttpModel.baseUrl+productData.getUrlArr().get(i).getUrl());
				pagerViews[i] =projectWebFragment;
				pagerViews[i].setArguments(args);
			}
		}
		//list数组添加一个原生fragment
		if(pagerViews.length > 0){
			// The last slot is overwritten, so the final URL entry's web page is never shown. Its
			// tab title then labels the native investor record page, which is given the whole
			// reply JSON instead of a URL.
			pagerViews[pagerViews.length-1] = new InvestorRecordFragment();
			Bundle args = new Bundle();
			args.putString("Json", responseJson);
			pagerViews[pagerViews.length-1].setArguments(args);
		}

		pagerAdapter = new ProductPagerAdapter(getSupportFragmentManager(),this,pagerViews);
		// With the limit equal to the page count, every page is created up front and none is
		// destroyed while swiping.
		pager.setOffscreenPageLimit(pagerViews.length);
		pager.setAdapter(pagerAdapter);
		pager.setOnPageChangeListener(new ProductPageChangeListener(this));
		/** 点击当前标签滑动 */
		navigationGrid.setOnItemClickListener(new ProductItemClickListener(this));
	}
	public void scrollNavigation(int page) {
		// Repeating the current page does nothing. currentPage is updated only on an actual
		// change, so the next call compares against the page that was last handled.
		if (page != currentPage){
			// Because the baseIndex == 0 test comes first, the last-two-pages rule applies only
			// when baseIndex is nonzero and equal to lastIndex. Page 0 is held back only in the
			// first case.
			if (baseIndex == 0){
				if (page == 0){
					shouldScroll = false;
				}
			}else if(baseIndex == lastIndex){
				if (page == productData.getUrlArr().size() - 1 || page == productData.getUrlArr().size() - 2){
					shouldScroll = false;
				}
			}
			if (shouldScroll){
				// pageOffset keeps the chosen tab one column in from the left edge. With 320 px
				// columns, page 3 scrolls to 320*(3-1) = 640, and page 0 would give -320.
				int scrollAmount = columnWidth * (page - pageOffset); 
				titleScrollView.scrollTo(scrollAmount,0);
			}
			currentPage = page; 
			// The hold on scrolling lasts for one call only and is reset here, whichever branch
			// ran.
			this.shouldScroll = true; 
		}
	}
	private ImageView cleanButtonAlt;

}
/*-------------ViewPager End-----------*/
