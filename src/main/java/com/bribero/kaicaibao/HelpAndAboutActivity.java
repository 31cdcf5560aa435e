/*
 * Shows the help-and-about menu. initViews wires each row to this activity's single onClick, which
 * opens web pages, the phone and WeChat dialogs, QQ, feedback, the calculator or the help center.
 * onCreate reads the customer phone number from ShareUtils and places it both on the page and in
 * the phone dialog, falling back to a fixed number when it is null or empty. Both dialogs' buttons
 * also route to onClick, so one switch on view id handles page rows and dialog buttons alike.
 * initViews must run before initPhoneDialog, because initPhoneDialog writes to serverPhoneView.
 */
package com.bribero.kaicaibao;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.example.kaicaibao2.R;
import com.bribero.frame.model.HttpModel;
import com.bribero.frame.utils.common.CommonUtil;
import com.bribero.frame.utils.common.LoginConstant;
import com.bribero.frame.utils.share.ShareUtils;

public class HelpAndAboutActivity extends Activity implements View.OnClickListener {
	
	//返回按钮
	private ImageView backButton;
	
	//关于我们关于安全保证按钮
	private RelativeLayout weRow,safetyRow;	
	
	//客服电话一行
	private RelativeLayout phoneRow;
	//弹出自定义，拨打客服电话提示框
	private Dialog phoneDialog;
	/**
	 * Views inside the phone dialog layout; dialogPhoneText holds the number that the ring button
	 * later dials.
	 */
	private TextView dialogPhoneText,dialogRingButton,dialogCancelButton;				//自定义弹窗
	private TextView serverPhoneView;													//显示客服电话号码
	private String serverPhone = "";													//客服电话号码
	private ShareUtils shareUtils;
	
	//客服微信号
	private RelativeLayout weixinRow;
	//客服微信相关
	private Dialog cardDialog;															//自定义dialog
	/**
	 * Views inside the WeChat dialog; initCardDialog replaces them each time it inflates a new
	 * layout, so onClick always acts on the dialog built last.
	 */
	private TextView cardNoView,cardYesView,cardMessageView;
	
	//客服QQ 用户反馈 计算器  帮助中心
	private RelativeLayout qqRow,feedbackRow,calculatorRow,helpRow;

	/**=========================================页面OnCreat===========================================*/
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_helpandabout);
		shareUtils = new ShareUtils(this);
		serverPhone = shareUtils.getString("ServerPhone");
		initViews();
		Log.i("aaa",serverPhone);
		//客服电话dialog
		initPhoneDialog();
	}
	
	/**
	 * 初始化客服电话dialog对象
	 */
	private void initPhoneDialog() {
		//初始化客服电话Dialog
		View layout = getLayoutInflater().inflate(R.layout.dialog_custom, null);
		dialogPhoneText =  (TextView) layout.findViewById(R.id.dialog_custom_phone);
		dialogRingButton =  (TextView) layout.findViewById(R.id.dialog_custom_ring);
		dialogCancelButton =  (TextView) layout.findViewById(R.id.dialog_custom_cancel);
		dialogRingButton.setOnClickListener(this);
		dialogCancelButton.setOnClickListener(this);
		if(serverPhone != null && !"".equals(serverPhone)){
			serverPhoneView.setText(serverPhone);
			dialogPhoneText.setText(serverPhone);
		}else{
			serverPhoneView.setText("400-000-0000");
			dialogPhoneText.setText("400-000-0000");
		}
		
		// The dialog is built once here and reused; showPhoneDialog only shows it, so the number
		// set above stays for the life of the activity.
		phoneDialog = new AlertDialog.Builder(this).setView(layout).create();
	}
	/**
	 * 初始化客服微信dialog对象
	 */
	private void initCardDialog(){
		// Unlike the phone dialog, a fresh layout and dialog are built and shown on every
		// WeChat-row click; the caller sets the texts after this returns, on views of the dialog
		// already showing.
		View cardLayout = getLayoutInflater().inflate(R.layout.dialog_meafter_card, null);
		cardYesView = (TextView) cardLayout.findViewById(R.id.dialog_meafter_card_yes);
		cardNoView = (TextView) cardLayout.findViewById(R.id.dialog_meafter_card_no);
		cardMessageView = (TextView) cardLayout.findViewById(R.id.tv_dialog_meafter_card);
		cardYesView.setOnClickListener(this);
		cardNoView.setOnClickListener(this);
		cardDialog = new AlertDialog.Builder(this).setView(cardLayout).create();
		if(!cardDialog.isShowing()){
			cardDialog.show();
		}
	}
	
	/**
	 * 初始化View布局控件
	 */
	private void initViews() {
		//返回
		backButton = (ImageView) findViewById(R.id.iv_helpandabout_back);
		backButton.setOnClickListener(this);
		//关于我们
		weRow = (RelativeLayout) findViewById(R.id.rl_help_we);
		weRow.setOnClickListener(this);
		//安全保障
		safetyRow = (RelativeLayout) findViewById(R.id.rl_help_safety);
		safetyRow.setOnClickListener(this);
		//客服电话
		phoneRow = (RelativeLayout) findViewById(R.id.rl_help_phone);
		phoneRow.setOnClickListener(this);
		
		//客服微信
		weixinRow = (RelativeLayout) findViewById(R.id.rl_help_weixin);
		weixinRow.setOnClickListener(this);
		
		//客服QQ
		qqRow = (RelativeLayout) findViewById(R.id.rl_help_qq);
		qqRow.setOnClickListener(this);
		
		//用户反馈
		feedbackRow = (RelativeLayout) findViewById(R.id.rl_help_fankui);
		feedbackRow.setOnClickListener(this);
		
		//计算器
		calculatorRow = (RelativeLayout) findViewById(R.id.rl_help_jisuan);
		calculatorRow.setOnClickListener(this);
				
		//帮助中心
		helpRow = (RelativeLayout) findViewById(R.id.rl_help_help);
		helpRow.setOnClickListener(this);
		
		//客服电话号显示
		serverPhoneView = (TextView) findViewById(R.id.tv_help_serverphone);
	}

	@Override
	public void onClick(View v) {
		Intent it ;
		switch (v.getId()) {
		//返回当前页面
		case R.id.iv_helpandabout_back:
			finish();
			break;
		//关于我们
		case R.id.rl_help_we:
			it = new Intent(this,AboutWeWebViewActivity.class);
			// Both web rows reuse AboutWeWebViewActivity, passing a full URL built from
			// HttpModel.baseUrl plus a path, and a page title.
			it.putExtra("url", HttpModel.baseUrl+"/about/aboutus");
			it.putExtra("title", "关于我们");
			startActivity(it);
			break;
		//安全保障
		case R.id.rl_help_safety:
			it = new Intent(this,AboutWeWebViewActivity.class);
			it.putExtra("url", HttpModel.baseUrl+"/about/safety");
			it.putExtra("title", "安全保障");
			startActivity(it);
			break;
		//客服电话
		case R.id.rl_help_phone:
			showPhoneDialog();
			break;
		//客服微信
		case R.id.rl_help_weixin:
			initCardDialog();
			cardYesView.setText("去微信");
			cardNoView.setText("取消");
			cardMessageView.setText("已将客服微信号复制到系统粘贴板");
			// The account name is put on the system clipboard so the user can paste it into WeChat
			// after tapping the yes button.
			ClipboardManager cbm = (ClipboardManager) this.getSystemService(Context.CLIPBOARD_SERVICE);
			cbm.setText("support_account");
			break;
		//客服QQ
		case R.id.rl_help_qq:
			try {
					// Opens QQ chat through its URI scheme; if no installed app handles it,
					// startActivity throws ActivityNotFoundException, which is caught and shown as
					// a toast.
					startActivity(new Intent("android.intent.action.VIEW", Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=123456789")));
			} catch (Exception e) {
				Toast.makeText(this, "无法打开QQ", Toast.LENGTH_SHORT).show();
			}
			
			break;
		//用户反馈
		case R.id.rl_help_fankui:
			// Feedback needs a logged-in user; otherwise the login screen opens instead.
			if(LoginConstant.isLogin){
				CommonUtil.startActivity(this, HelpFeedBackActivity.class);
			}else{
				CommonUtil.startActivity(this, LoginActivity.class);
			}
			break;
		//计算器
		case R.id.rl_help_jisuan:
			CommonUtil.startActivity(this, CalculatorActivity.class);
			break;
		//帮助中心
		case R.id.rl_help_help:
			CommonUtil.startActivity(this, HelpHelpActivity.class);
			break;

		/**
		 * 客服电话dialog
		 */
		//取消，关闭dialog
		case R.id.dialog_custom_cancel:
			phoneDialog.dismiss();
			break;
		//拨打电话，关闭dialog
		case R.id.dialog_custom_ring:
			phoneDialog.dismiss();
			// The number is read back from the dialog text rather than serverPhone, so the
			// fallback number is dialed when no stored number exists.
			String phone = dialogPhoneText.getText().toString().trim();
			Intent intent = new Intent(Intent.ACTION_DIAL);
			// ACTION_DIAL only fills in the dialer and does not place the call; resolveActivity
			// skips the start on devices with no dialer, where startActivity would throw.
			intent.setData(Uri.parse("tel:" + phone));
			if (intent.resolveActivity(getPackageManager()) != null) { // 如果不为空
				startActivity(intent);
			}
			break;
		/**
		 * 客服微信 dialog
		 */
		//取消
		case R.id.dialog_meafter_card_no:
			cardDialog.dismiss();
			break;
		//去微信
		case R.id.dialog_meafter_card_yes:
			try {
				Intent intent1 = new Intent();
			    // Explicitly targets WeChat's launcher activity; when WeChat is missing the start
			    // fails and a toast appears, and the dialog is dismissed in both cases.
			    ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
			    intent1.setAction("android.intent.action.MAIN");
			    intent1.addCategory("android.intent.category.LAUNCHER");
			    intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			    intent1.setComponent(cmp);
			    startActivityForResult(intent1, 0);
			} catch (Exception e) {
				Toast.makeText(this, "无法打开微信", Toast.LENGTH_SHORT).show();
			}
			cardDialog.dismiss();
			break;
		}
		
	}
	/**
	 * 显示电话dialog
	 */
	private void showPhoneDialog(){
		// Prevents showing the same dialog twice on repeated taps.
		if (!phoneDialog.isShowing()) {
			phoneDialog.show();
		}
	}
}
