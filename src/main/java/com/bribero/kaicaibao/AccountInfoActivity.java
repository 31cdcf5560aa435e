/*
 * Account screen that fetches the user's profile, shows nickname, ID card, bank card and
 * pay-password fields, and routes taps to the editing screens. Every server call goes through
 * xUtilsPost.postWithTag with this activity as the callback, and onPostResult tells replies apart
 * by tag ("index", "check", "updateavatar"). The "index" reply sets checkStatus, which gates most
 * taps: while it is still -1, a tap re-sends both requests instead of navigating. An avatar change
 * runs from camera or gallery to the system crop activity, then to a PNG saved on external
 * storage, then to an upload.
 */
package com.bribero.kaicaibao;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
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
import com.bribero.frame.MyApplication;
import com.bribero.frame.callback.xUtilsPostCallBack;
import com.bribero.frame.entity.AccountInfoIndexData;
import com.bribero.frame.entity.UpDateAvatarData;
import com.bribero.frame.model.HttpModel;
import com.bribero.frame.model.xUtilsPost;
import com.bribero.frame.utils.common.CommonUtil;
import com.bribero.frame.utils.common.JsonUtil;
import com.bribero.frame.utils.common.LoginConstant;
import com.bribero.frame.utils.share.ShareUtils;
import com.bribero.frame.view.CircleImageView;
import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.http.RequestParams;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class AccountInfoActivity extends Activity implements
		OnClickListener, xUtilsPostCallBack {

	private CircleImageView headImageView; // 头像

	private TextView petNameView; // 昵称
	private TextView nameView; // 姓名
	private TextView cardView; // 银行卡
	private TextView headTextView;
	private TextView lineView;
	private TextView hideLineView;
	private TextView handPasswordStatus;
	/**
	 * Last parsed "index" reply. It is null until the first reply arrives, and the pin-password
	 * tap reads it.
	 */
	private AccountInfoIndexData accountInfo;
	private ShareUtils shareUtils;
	/**
	 * Re-read from ShareUtils on every onResume, so it reflects changes made on the
	 * gesture-password screen.
	 */
	private boolean handPasswordEnabled;
	private RelativeLayout headImgLayout;
	private RelativeLayout nicknameLayout;
	private RelativeLayout realNameLayout;
	private RelativeLayout updatePassLayout;
	private RelativeLayout bindBankLayout;
	private RelativeLayout pinPassLayout;
	private RelativeLayout handPassLayout;
	private TextView payPwView;

	/** 弹出窗口设置头像 */
	private Dialog headIconDialog;
	private TextView takePhotoView;
	private TextView pickPhotoView;
	private TextView cancelView;
	private TextView exitView;

	private ImageView backButton;

	/**
	 * Request codes that onActivityResult uses to tell camera, gallery and crop results apart, so
	 * they must stay distinct.
	 */
	private final int REQUEST_CAMERA = 1;
	private final int REQUEST_PICK = 2;
	private final int REQUEST_CROP = 3;

	/**
	 * Set once the avatar row has been made 20 px taller, so repeated "index" replies do not keep
	 * growing it.
	 */
	private boolean avatarLayoutAdjusted = false;

	/**
	 * Name of the camera output in the public DCIM folder. The same path is rebuilt in onClick,
	 * onActivityResult and handleCropResult, so all three must agree.
	 */
	private final String AVATAR_FILE_NAME = "avatarphoto.jpg";

	/**
	 * Raw body of the latest "check" reply, handed on to whichever bind-card screen opens.
	 */
	private String checkJson = "";
	/**
	 * Stays -1 until an "index" reply is parsed, then becomes 0 or 1 from its check field. It goes
	 * back to -1 when parsing fails. The avatar, nickname, password and pin rows act only when it
	 * is not -1.
	 */
	private int checkStatus = -1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Android requires window features to be requested before setContentView, or it throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_account_info);
		initViews();

		// Starts the first profile request. shareUtils is created afterwards, but onResume, which
		// reads it, only runs after onCreate returns.
		loadAccountInfo();
		shareUtils = new ShareUtils(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The flag is read but not cleared here, so every resume re-fetches the profile while it
		// stays true.
		if (LoginConstant.needRefreshAccountInfo) {
			refreshAccountInfo();
		}

		handPasswordEnabled = shareUtils.getBoolean("handPassword");
		if (handPasswordEnabled) {
			handPasswordStatus.setText("已开启");
		} else {
			handPasswordStatus.setText("未开启");
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		// After logout isLogin is already false, so this keeps the false that the exit branch
		// wrote.
		LoginConstant.refreshMyData = LoginConstant.isLogin;
	}

	/** 加载用户基本信息 */
	private void loadAccountInfo() {
		xUtilsPost post = new xUtilsPost();
		RequestParams params = new RequestParams();
		post.postWithTag(HttpModel.personalIndexUrl, params, this, "index");
	}

	/** 刷新用户信息 */
	private void refreshAccountInfo() {
		// Sends the same request as loadAccountInfo. The reply lands in the same "index" branch
		// and overwrites accountInfo and checkStatus.
		xUtilsPost post = new xUtilsPost();
		RequestParams params = new RequestParams();
		post.postWithTag(HttpModel.personalIndexUrl, params, this, "index");
	}

	/** 检查用户绑定银行卡状态 */
	private void checkBindStatus() {
		// The reply to this request does not change checkStatus. Navigation uses the value already
		// set by the last "index" reply.
		xUtilsPost post = new xUtilsPost();
		RequestParams params = new RequestParams();
		post.postWithTag(HttpModel.checkIdentityBindBankUrl, params, this,
				"check");
	}

	/** 初始化 */
	private void initViews() {
		backButton = (ImageView) findViewById(R.id.iv_accountinfo_back);
		backButton.setOnClickListener(this);

		exitView = (TextView) findViewById(R.id.iv_exit);
		exitView.setOnClickListener(this);

		realNameLayout = (RelativeLayout) findViewById(R.id.rl_btn_account_realname);
		realNameLayout.setOnClickListener(this);

		headImgLayout = (RelativeLayout) findViewById(R.id.rl_btn_info_headimg);
		headImgLayout.setOnClickListener(this);
		headImageView = (CircleImageView) findViewById(R.id.iv_info_head);
		headTextView = (TextView) findViewById(R.id.tv_account_info_head);
		nicknameLayout = (RelativeLayout) findViewById(R.id.rl_btn_info_nickname);
		nicknameLayout.setOnClickListener(this);
		updatePassLayout = (RelativeLayout) findViewById(R.id.rl_btn_info_updatepass);
		updatePassLayout.setOnClickListener(this);
		bindBankLayout = (RelativeLayout) findViewById(R.id.rl_btn_account_bindbank);
		bindBankLayout.setOnClickListener(this);
		lineView = (TextView) findViewById(R.id.tv_account_info_line);
		hideLineView = (TextView) findViewById(R.id.tv_account_info_hideline);
		petNameView = (TextView) findViewById(R.id.tv_account_info_petname);
		nameView = (TextView) findViewById(R.id.tv_account_info_name);
		cardView = (TextView) findViewById(R.id.tv_account_info_card);
		payPwView = (TextView) findViewById(R.id.tv_account_info_pay_pw);
		pinPassLayout = (RelativeLayout) findViewById(R.id.rl_btn_info_pinpass);
		pinPassLayout.setOnClickListener(this);
		handPassLayout = (RelativeLayout) findViewById(R.id.rl_btn_info_handpass);
		handPassLayout.setOnClickListener(this);

		handPasswordStatus = (TextView) findViewById(R.id.tv_account_info_hand_pw);

	}

	@Override
	public void onClick(View v) {
		// One listener serves both the screen rows and the avatar dialog's three options, because
		// showHeadIconDialog registers this activity on them too.
		switch (v.getId()) {
		case R.id.iv_accountinfo_back:
			finish();
			break;
		case R.id.rl_btn_info_headimg:
			// With checkStatus at -1 (no profile parsed yet, or the last parse failed), the tap
			// shows a retry toast and re-sends both requests instead of opening the dialog.
			if (checkStatus == -1) {
				Toast.makeText(this, "网络异常,请重试", Toast.LENGTH_SHORT).show();
				refreshAccountInfo();
				checkBindStatus();
			} else {
				showHeadIconDialog();
			}
			break;
		case R.id.rl_btn_info_nickname:
			if (checkStatus == -1) {
				Toast.makeText(this, "网络异常,请重试", Toast.LENGTH_SHORT).show();
				refreshAccountInfo();
				checkBindStatus();
			} else {
				CommonUtil.startActivity(AccountInfoActivity.this,
						NickNameActivity.class);
			}
			break;
		case R.id.rl_btn_account_realname:
			// The real-name and bank-card rows always re-query, and the reply branch decides which
			// screen opens.
			checkBindStatus();
			break;
		case R.id.rl_btn_account_bindbank:
			checkBindStatus();
			break;
		case R.id.rl_btn_info_updatepass:
			if (checkStatus == -1) {
				Toast.makeText(this, "网络异常,请重试", Toast.LENGTH_SHORT).show();
				refreshAccountInfo();
				checkBindStatus();
			} else {
				CommonUtil.startActivity(AccountInfoActivity.this,
						UpdatePassActivity.class);
			}
			break;
		case R.id.rl_btn_info_pinpass:
			if (checkStatus == -1) {
				Toast.makeText(this, "网络异常,请重试", Toast.LENGTH_SHORT).show();
				refreshAccountInfo();
				checkBindStatus();
			} else {
				Intent intent = new Intent(AccountInfoActivity.this,
						SetPinPasswordActivity.class);
				// accountInfo is non-null here, because checkStatus only becomes 0 or 1 right
				// after a reply has been parsed into it and its data read.
				intent.putExtra("isPinpass", accountInfo.getData().getPinPass());
				startActivity(intent);
			}

			break;
		case R.id.rl_btn_info_handpass:
			// The gesture-password screen opens whatever checkStatus is.
			CommonUtil.startActivity(AccountInfoActivity.this,
					SetHandPasswordActivity.class);
			break;
		case R.id.iv_exit:

			// Logout clears the in-memory session and the stored login keys, including the gesture
			// and pin flags, so neither memory nor ShareUtils still holds the session.
			MyApplication.userId = "";
			MyApplication.sessionId = "";

			ShareUtils shareUtils = new ShareUtils(AccountInfoActivity.this);
			shareUtils.remove("userId");
			shareUtils.remove("sessionId");
			shareUtils.remove("isSetHand");
			shareUtils.remove("handPassword");
			shareUtils.remove("isPinPass");

			LoginConstant.isLogin = false;
			LoginConstant.refreshMyData = false;
			LoginConstant.refreshInvite = true;
			finish();

			break;
		// 以下为处理头像点击
		case R.id.dialog_write_headicon_take:
			headIconDialog.dismiss();
			Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			// The camera writes the full picture to this DCIM file. With EXTRA_OUTPUT set, the
			// result Intent may carry no data, so onActivityResult rebuilds the same path to find
			// the picture.
			intent.putExtra(MediaStore.EXTRA_OUTPUT,
					Uri.fromFile(new File(Environment
							.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM),
							AVATAR_FILE_NAME)));
			startActivityForResult(intent, REQUEST_CAMERA);
			break;

		case R.id.dialog_write_headicon_photo:
			headIconDialog.dismiss();
			// The picked image's content URI comes back in data.getData().
			Intent intent2 = new Intent(Intent.ACTION_PICK, null);
			intent2.setDataAndType(
					MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
			startActivityForResult(intent2, REQUEST_PICK);
			break;

		case R.id.dialog_write_headicon_cancel:
			headIconDialog.dismiss();
			break;

		default:
			break;
		}
	}

	// 显示修改头像dialog
	private void showHeadIconDialog() {
		// A new view and dialog are built on every tap, and the three option fields are
		// overwritten each time.
		View view = getLayoutInflater().inflate(R.layout.dialog_write_headicon,
				null);

		takePhotoView = (TextView) view
				.findViewById(R.id.dialog_write_headicon_take);
		pickPhotoView = (TextView) view
				.findViewById(R.id.dialog_write_headicon_photo);
		cancelView = (TextView) view
				.findViewById(R.id.dialog_write_headicon_cancel);

		takePhotoView.setOnClickListener(this);
		pickPhotoView.setOnClickListener(this);
		cancelView.setOnClickListener(this);

		headIconDialog = new AlertDialog.Builder(AccountInfoActivity.this)
				.setView(view).create();

		if (!headIconDialog.isShowing()) {
			headIconDialog.show();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		case REQUEST_CAMERA:
			File file = new File(Environment
					.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM),
					AVATAR_FILE_NAME);

			// Needs both RESULT_OK and the file on disk. A cancelled capture leaves no file to
			// crop.
			if (resultCode == RESULT_OK && file.exists()) {
				cropImage(Uri.fromFile(file));
			} else {
				System.out.println("get image err");
			}
			break;
		case REQUEST_PICK:
			// A cancelled pick or crop returns null data, which ends the chain here.
			if (data != null) {
				Uri uri = data.getData();
				cropImage(uri);
			}
			break;
		case REQUEST_CROP:
			if (data != null) {
				handleCropResult(data);
			}
			break;
		default:
			break;
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	// 剪切图片
	public void cropImage(Uri uri) {
		// Asks the system crop activity for a 1:1 crop scaled to 300x300. Because return-data is
		// true, the bitmap comes back inline in the result's "data" extra, which handleCropResult
		// reads.
		Intent intent = new Intent("com.android.camera.action.CROP");

		intent.setDataAndType(uri, "image/*").putExtra("crop", "true")
				.putExtra("aspectX", 1).putExtra("aspectY", 1)
				.putExtra("outputX", 300).putExtra("outputY", 300)
				.putExtra("return-data", true);

		startActivityForResult(intent, REQUEST_CROP); // startActivityForResult()
														// 传递结果
	}

	public void handleCropResult(Intent data) {
		Bundle bundle = data.getExtras();

		if (bundle != null) {

			// The cropped 300x300 bitmap is shown at once, before it is saved or uploaded.
			Bitmap avatar = bundle.getParcelable("data");

			headImageView.setImageBitmap(avatar);
			headImageView.setVisibility(View.VISIBLE);

			File file = new File(Environment
					.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM),
					AVATAR_FILE_NAME);
			// Removes the temporary camera file once the crop is done. For a gallery pick the file
			// exists only if an earlier capture left it behind.
			if (file.exists()) {
				file.delete();
				Log.v("delete photo", "down");
			}
			// Saving also starts the upload. An IOException from writing the file ends in the
			// save-failed toast.
			try {
				saveAvatarBitmap("userAvatar", avatar);
			} catch (Exception e) {
				e.printStackTrace();
				Toast.makeText(this, "头像保存失败", Toast.LENGTH_SHORT).show();
			}
		}
	}

	// 保存头像
	public String saveAvatarBitmap(String bitName, Bitmap mBitmap)
			throws IOException {

		// Written to a fixed folder on external storage as bitName plus ".png", for example
		// userAvatar.png, replacing the previous avatar.
		File f = new File(Environment.getExternalStorageDirectory() + "/kaicaibao/" + bitName + ".png");

		f.mkdirs();
		f.createNewFile();

		if (f.exists()) {
			f.delete();
			f.createNewFile();
		}

		FileOutputStream fOut = null;
		try {
			fOut = new FileOutputStream(f);
		} catch (FileNotFoundException e) {

			e.printStackTrace();
			throw e;
		}

		// The quality value 100 has no effect for PNG, which is lossless.
		mBitmap.compress(Bitmap.CompressFormat.PNG, 100, fOut);
		try {
			fOut.flush();
		} catch (IOException e) {

			e.printStackTrace();
		}
		try {
			fOut.close();
		} catch (IOException e) {

			e.printStackTrace();
		}

		String avatarPath = f.getAbsolutePath();

		// Every successful save is uploaded from here, and the reply comes back in onPostResult
		// under the "updateavatar" tag.
		uploadAvatar(avatarPath);

		return avatarPath;

	}

	/** 上传头像 */
	private void uploadAvatar(String avatarPath) {
		File file = new File(avatarPath);
		// Nothing is sent if the save produced no file.
		if (!file.exists()) {
			return;
		}
		xUtilsPost post = new xUtilsPost();
		RequestParams params = new RequestParams();
		params.addBodyParameter("avatar", file);
		post.postWithTag(HttpModel.updateAvatarUrl, params, this, "updateavatar");
	}

	@Override
	public void onPostResult(String result, String tag) {
		// A result equal to the literal "请求失败" marks a failed request whatever the tag. Every
		// other result is treated as a reply body.
		if ("请求失败".equals(result)) {
			Log.i("aaa", result);
			Toast.makeText(this, "网络请求异常", Toast.LENGTH_SHORT).show();
		} else {

			if ("check".equals(tag)) {
				checkJson = result;
				// The screen to open depends on checkStatus from the last "index" reply, not on
				// this reply's contents. 0 opens IdEntityBindBankActivity, 1 opens
				// FinishBindBankActivity, and both receive the raw JSON.
				if (checkStatus == 0) {
					Intent intent = new Intent(AccountInfoActivity.this,
							IdEntityBindBankActivity.class);
					intent.putExtra("checkJson", checkJson);
					startActivity(intent);
				}

				if (checkStatus == 1) {
					Intent intent = new Intent(AccountInfoActivity.this,
							FinishBindBankActivity.class);
					intent.putExtra("checkJson", checkJson);
					startActivity(intent);
				}

				if (checkStatus == -1) {
					Toast.makeText(this, "网络异常,请重试", Toast.LENGTH_SHORT).show();
				}
			}

			if ("updateavatar".equals(tag)) {
				try {

					UpDateAvatarData data = new UpDateAvatarData();
					data = JsonUtil.parseResponse(result,
							UpDateAvatarData.class);
					// Any other status goes to the failure branch below, as a reply that cannot be read does.
					if (!"200".equals(data.getStatus())) throw new IllegalStateException(data.getStatus());
					Toast.makeText(this, "上传完成", Toast.LENGTH_SHORT).show();
					// onPause later replaces this with LoginConstant.isLogin.
					LoginConstant.refreshMyData = true;

				} catch (Exception e) {
					Toast.makeText(this, "头像上传异常", Toast.LENGTH_SHORT).show();
				}

			}

			if ("index".equals(tag)) {
				try {
					// A parse failure or a reply without data goes to the catch, which puts
					// checkStatus back to -1 so the next tap retries.
					accountInfo = new AccountInfoIndexData();
					accountInfo = JsonUtil.parseResponse(result,
							AccountInfoIndexData.class);
					petNameView.setText(accountInfo.getData().getNickName());
					nameView.setText(accountInfo.getData().getIdCard());
					cardView.setText(accountInfo.getData().getBankCard());
					payPwView.setText(accountInfo.getData().getPinPass());

					// A check value other than "0" or "1" leaves checkStatus at whatever the
					// previous reply set.
					if ("0".equals(accountInfo.getData().getCheck())) {
						checkStatus = 0;
					}

					if ("1".equals(accountInfo.getData().getCheck())) {
						checkStatus = 1;
					}

					// An avatar value of "0" shows placeholder text. Any other value is passed to
					// BitmapUtils as an image source, with myphoto_default shown if loading fails.
					if ("0".equals(accountInfo.getData().getAvatar())) {

						headTextView.setVisibility(View.VISIBLE);
						headImageView.setVisibility(View.GONE);
						headTextView.setText("未设置");
					} else {
						headTextView.setVisibility(View.GONE);
						headImageView.setVisibility(View.VISIBLE);

						BitmapUtils utils = new BitmapUtils(
								AccountInfoActivity.this);
						utils.configDefaultLoadFailedImage(R.drawable.myphoto_default);
						utils.display(headImageView, accountInfo.getData()
								.getAvatar());

						if (!avatarLayoutAdjusted) {
							// Takes the row's current height plus 20 px, so a 120 px row becomes
							// 140 px. It runs only once, because a second pass would add another
							// 20.
							int height = headImgLayout.getHeight();
							LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
									LinearLayout.LayoutParams.FILL_PARENT,
									height + 20);
							headImgLayout.setLayoutParams(params);
							hideLineView.setVisibility(View.VISIBLE);
							avatarLayoutAdjusted = true;
						}

					}

				} catch (Exception e) {
					checkStatus = -1;
					Toast.makeText(this, "网络请求异常", Toast.LENGTH_SHORT).show();
				}
			}

		}

	}
}
