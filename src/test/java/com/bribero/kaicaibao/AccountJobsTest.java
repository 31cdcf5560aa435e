/*
 * Robolectric tests that drive the account screens through their real views against the local
 * server from TestSupport. Each test registers a fresh user over HTTP, logs in through
 * LoginRegisterTest.login, and reaches later screens by clicking, then building the started
 * activity with next, which also waits for replies. State carries between steps in the static
 * frame controller, in the config and lock preference files, and in static login fields such as
 * LoginConstant.isLogin and MyApplication.userId. Helpers must therefore run in the order the
 * tests use them. Toasts, titles and row texts are checked as a user would read them.
 */
package com.bribero.kaicaibao;

import static com.bribero.kaicaibao.LoginRegisterTest.click;
import static com.bribero.kaicaibao.LoginRegisterTest.login;
import static com.bribero.kaicaibao.LoginRegisterTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.bribero.TestSupport;
import com.bribero.frame.MyApplication;
import com.bribero.frame.model.HttpModel;
import com.bribero.frame.model.xUtilsPost;
import com.bribero.frame.utils.common.LoginConstant;
import com.example.kaicaibao2.R;
import com.lidroid.xutils.http.RequestParams;

import java.io.File;
import java.nio.file.Files;
import java.util.Random;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The account jobs from the "my" tab and the account info screen, against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

	@BeforeClass
	public static void startServer() {
		// Runs before any test, so the app's URLs, which are built when their class loads, point
		// at the server.
		TestSupport.server();
	}

	/** A new user with password 123456, registered through the server's API. */
	static String register() {
		// %07d pads the random part with zeros, so the number always has eleven digits; a fresh
		// one per call keeps tests from sharing a user.
		String phone = "1366" + String.format("%07d", new Random().nextInt(10000000));
		RequestParams p = new RequestParams();
		p.addBodyParameter("userMobile", phone);
		// The code request comes first so the server holds an SMS code for this phone; its reply
		// is ignored.
		new xUtilsPost().post(HttpModel.getRegCodeUrl, p, (result, tag) -> { });
		TestSupport.waitForReplies();
		p = new RequestParams();
		p.addBodyParameter("userMobile", phone);
		p.addBodyParameter("userPwd", "123456");
		// The code is read back from the server instead of from a real SMS.
		p.addBodyParameter("userVcode", TestSupport.server().smsCode(phone));
		new xUtilsPost().post(HttpModel.registerUrl, p, (result, tag) -> { });
		// Waits for the registration reply so the user exists before the caller logs in.
		TestSupport.waitForReplies();
		return phone;
	}

	static <T extends Activity> ActivityController<T> next(Activity from, Class<T> cls) {
		Intent i = shadowOf(from).getNextStartedActivity();
		// Fails at once when a different screen was started; with no started screen the null
		// intent throws here.
		assertEquals(cls.getName(), i.getComponent().getClassName());
		// setup runs create, start and resume; the wait then lets the screen's first requests be
		// answered.
		ActivityController<T> c = Robolectric.buildActivity(cls, i).setup();
		TestSupport.waitForReplies();
		return c;
	}

	/**
	 * The main screen from the latest myTab call; later steps pause and resume it to make it
	 * reload.
	 */
	static ActivityController<FrameActivity> frame;

	/** Logs in and opens the "my" tab of the main screen (kept in frame). */
	static FrameActivity myTab(String phone) {
		// login returns the login screen, and its finishing means the credentials were accepted.
		assertTrue(login(phone, "123456").isFinishing());
		frame = Robolectric.buildActivity(FrameActivity.class).setup();
		click(frame.get(), R.id.ll_tb_5_my);
		return frame.get();
	}

	/** Logs in and opens the account info screen from the "my" tab. */
	static ActivityController<AccountInfoActivity> accountInfo(String phone) {
		click(myTab(phone), R.id.rl_my_info);
		return next(frame.get(), AccountInfoActivity.class);
	}

	static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	/** Draws cells 0..8 (row * 3 + column) on the pattern view with one finger. */
	static void draw(Activity a, int id, int... cells) {
		View v = a.findViewById(id);
		long t = SystemClock.uptimeMillis();
		for (int k = 0; k < cells.length; k++) {
			// Puts cell k at the centre of its third: column c gives x = width*(2c+1)/6 and row r
			// gives y likewise. Cell 5 (row 1, column 2) on a 600px view gives x=500, y=300, which
			// matches LockPatternView's dot centres when it has no padding.
			float x = v.getWidth() * (cells[k] % 3 * 2 + 1) / 6f, y = v.getHeight() * (cells[k] / 3 * 2 + 1) / 6f;
			// The first point presses and the rest move; equal timestamps are enough for the view.
			v.dispatchTouchEvent(MotionEvent.obtain(t, t, k == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, x, y, 0));
		}
		// The lift position does not matter; the pattern is reported on ACTION_UP.
		v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 0, 0, 0));
	}

	@Test
	public void gestureLockIsSetAfterThePasswordCheckAndGuardsTheNextStart() {
		String phone = register();
		ActivityController<AccountInfoActivity> infoC = accountInfo(phone);
		AccountInfoActivity info = infoC.get();
		info.findViewById(R.id.rl_btn_info_handpass).performClick();
		SetHandPasswordActivity set = next(info, SetHandPasswordActivity.class).get();
		// The row for setting the pattern stays hidden until the switch is turned on.
		assertEquals(View.INVISIBLE, set.findViewById(R.id.rl_sethandpw_set).getVisibility());
		click(set, R.id.iv_sethandpw_btnswitch);
		click(set, R.id.rl_sethandpw_set);
		HandPwCheckActivity check = next(set, HandPwCheckActivity.class).get();
		type(check, R.id.et_handpwcheck_loginpass, "654321");
		click(check, R.id.tv_handpwcheck_next);
		// A wrong login password keeps the user on the check screen.
		assertEquals("登录密码错误", ShadowToast.getTextOfLatestToast());
		type(check, R.id.et_handpwcheck_loginpass, "123456");
		click(check, R.id.tv_handpwcheck_next);
		HandPasswordActivity hand = next(check, HandPasswordActivity.class).get();
		draw(hand, R.id.lock_pattern_set, 0, 1, 2);
		// Three dots are rejected as too short; five dots are accepted next.
		assertEquals(hand.getString(R.string.lockpattern_recording_incorrect_too_short), ShadowToast.getTextOfLatestToast());
		draw(hand, R.id.lock_pattern_set, 0, 1, 2, 5, 8);
		assertEquals("请再次绘制手势密码", text(hand, R.id.tv_handpw_title));
		// A second drawing that differs from the first is refused, and the first is still
		// expected.
		draw(hand, R.id.lock_pattern_set, 0, 3, 6, 7, 8);
		assertEquals("请绘制相同的手势密码", ShadowToast.getTextOfLatestToast());
		draw(hand, R.id.lock_pattern_set, 0, 1, 2, 5, 8);
		assertEquals("设置完成", ShadowToast.getTextOfLatestToast());
		// A matching second drawing stores the pattern and closes the screen.
		assertTrue(hand.isFinishing());
		// Pausing and resuming makes the account screen read the setting again, now shown as
		// switched on.
		infoC.pause().resume();
		assertEquals("已开启", text(info, R.id.tv_account_info_hand_pw));

		// the next start asks for the pattern: a wrong one counts down, the right one opens the main screen
		hand.getSharedPreferences("config", Context.MODE_PRIVATE).edit().putBoolean(WelcomeActivity.KEY_NOT_FIRST_OPEN, true).commit();
		// The first open is marked as done before the lock screen is built for the next start.
		LoginHandCheckActivity lock = Robolectric.buildActivity(LoginHandCheckActivity.class, StartTest.afterSplash()).setup().get();
		// The phone is shown with its middle four digits masked.
		assertEquals(phone.substring(0, 3) + "****" + phone.substring(7), text(lock, R.id.tv_loginhandcheck_name));
		draw(lock, R.id.lock_logincheck, 0, 1, 2, 5);
		// The first four dots of the stored pattern are still wrong, since the whole sequence must
		// match; one try of five is used.
		assertEquals("密码错误，您还可以重试4次", text(lock, R.id.tv_loginhandcheck_hello));
		draw(lock, R.id.lock_logincheck, 0, 1, 2, 5, 8);
		// The right pattern starts the main screen and closes the lock screen.
		assertEquals(FrameActivity.class.getName(), shadowOf(lock).getNextStartedActivity().getComponent().getClassName());
		assertTrue(lock.isFinishing());
	}

	/** Stores the pattern 1-2-3-6 as HandPasswordActivity does, with the first run over. */
	static Context setLock() {
		Context c = RuntimeEnvironment.getApplication();
		// Both hand-lock flags are true and the first run is marked done, so the screens treat the
		// lock as switched on without any drawing.
		c.getSharedPreferences("config", Context.MODE_PRIVATE).edit().putBoolean("isSetHand", true).putBoolean("handPassword", true)
				.putBoolean(WelcomeActivity.KEY_NOT_FIRST_OPEN, true).commit();
		// Stored as patternToString digits: '1','2','3','6' are cells 0, 1, 2 and 5 in draw's
		// numbering, the top row and then the middle of the right column.
		c.getSharedPreferences("lock", Context.MODE_PRIVATE).edit().putString("lock_key", "1236").commit();
		return c;
	}

	@Test
	public void gestureLockLogsOutAfterFiveMissesOrOnOtherAccountAndSwitchingOffClearsIt() {
		String phone = register();
		assertTrue(login(phone, "123456").isFinishing());
		Context c = setLock();
		LoginHandCheckActivity lock = Robolectric.buildActivity(LoginHandCheckActivity.class).setup().get();
		// Cells 8, 7, 6, 3 are stored as 9874, never 1236, so all five tries are used up and the
		// count reaches 0.
		for (int k = 0; k < 5; k++) draw(lock, R.id.lock_logincheck, 8, 7, 6, 3);
		assertEquals("密码错误，您还可以重试0次", text(lock, R.id.tv_loginhandcheck_hello));
		assertEquals(LoginActivity.class.getName(), shadowOf(lock).getNextStartedActivity().getComponent().getClassName());
		assertFalse(LoginConstant.isLogin);
		assertEquals("", MyApplication.userId);
		// Running out of tries logs out and also removes the stored pattern.
		assertNull(c.getSharedPreferences("lock", Context.MODE_PRIVATE).getString("lock_key", null));
		// backing out of that login screen leaves the main screen logged out, and no other login screen opens
		FrameActivity main = next(lock, FrameActivity.class).get();
		assertEquals(View.VISIBLE, main.findViewById(R.id.ll_my_login).getVisibility());
		// Nothing further has been started after the main screen.
		assertNull(MainScreenJobsTest.started());

		// The user logs in again, because the five misses logged them out.
		assertTrue(login(phone, "123456").isFinishing());
		setLock();
		lock = Robolectric.buildActivity(LoginHandCheckActivity.class).setup().get();
		// Choosing another account also logs out and opens the login screen.
		lock.findViewById(R.id.tv_logincheck_other).performClick();
		assertEquals(LoginActivity.class.getName(), shadowOf(lock).getNextStartedActivity().getComponent().getClassName());
		assertEquals("", MyApplication.userId);

		setLock();
		SetHandPasswordActivity set = Robolectric.buildActivity(SetHandPasswordActivity.class).setup().get();
		// With a lock stored, the setting screen opens with the set row visible.
		assertEquals(View.VISIBLE, set.findViewById(R.id.rl_sethandpw_set).getVisibility());
		click(set, R.id.iv_sethandpw_btnswitch);
		assertEquals(View.INVISIBLE, set.findViewById(R.id.rl_sethandpw_set).getVisibility());
		// Switching the lock off removes the stored pattern, and the next start then goes straight
		// to the main screen.
		assertNull(c.getSharedPreferences("lock", Context.MODE_PRIVATE).getString("lock_key", null));
		assertEquals(FrameActivity.class.getName(), StartTest.afterSplash().getComponent().getClassName());
	}

	static void pin(SetPinPasswordActivity a, String digits) {
		// Keys in digit order, so d - '0' picks the button for digit d; '3' gives index 3.
		int[] keys = {R.id.pay_keyboard_zero, R.id.pay_keyboard_one, R.id.pay_keyboard_two, R.id.pay_keyboard_three, R.id.pay_keyboard_four,
				R.id.pay_keyboard_five, R.id.pay_keyboard_sex, R.id.pay_keyboard_seven, R.id.pay_keyboard_eight, R.id.pay_keyboard_nine};
		// The keyboard lives in the activity's popup window, not in its own layout.
		View popup = a.popupWindow.getContentView();
		for (char d : digits.toCharArray()) popup.findViewById(keys[d - '0']).performClick();
		// A completed entry may go to the server, so replies are awaited after every call.
		TestSupport.waitForReplies();
	}

	@Test
	public void payPinIsSetAfterTheLoginPasswordCheckWhenEnteredTwiceTheSame() {
		String phone = register();
		ActivityController<AccountInfoActivity> infoC = accountInfo(phone);
		AccountInfoActivity info = infoC.get();
		assertEquals("未设置", text(info, R.id.tv_account_info_pay_pw));
		info.findViewById(R.id.rl_btn_info_pinpass).performClick();
		SetPinPasswordActivity set = next(info, SetPinPasswordActivity.class).get();
		// A wrong login password is refused before any PIN can be entered.
		type(set, R.id.et_pinpass_loginpass, "1234567");
		click(set, R.id.tv_pinpass_next);
		assertEquals("登录密码错误", ShadowToast.getTextOfLatestToast());
		type(set, R.id.et_pinpass_loginpass, "123456");
		click(set, R.id.tv_pinpass_next);
		assertEquals("请输入交易密码", set.payTitle.getText().toString());
		pin(set, "135790");
		assertEquals("请再次输入交易密码", set.payTitle.getText().toString());
		// A different second entry is refused, and setting starts over from the first entry.
		pin(set, "135791");
		assertEquals("两次输入不一致，请重新设置", set.payTitle.getText().toString());
		// A new pair of equal entries completes the setting and opens the success screen.
		pin(set, "246802");
		pin(set, "246802");
		assertEquals(PayPasswordSuccessActivity.class.getName(), shadowOf(set).getNextStartedActivity().getComponent().getClassName());
		// The server holds the matching PIN that was entered twice.
		assertEquals("246802", TestSupport.server().user(phone).pin);
		infoC.pause().resume();
		TestSupport.waitForReplies();
		assertEquals("已设置", text(info, R.id.tv_account_info_pay_pw));
		// Logging in again refreshes the stored flag, which reads "1" once a PIN exists.
		login(phone, "123456");
		assertEquals("1", info.getSharedPreferences("config", Context.MODE_PRIVATE).getString("isPinPass", null));
	}

	@Test
	public void loginPasswordChangesOnlyWithTheOldOneAndThenOnlyTheNewOneLogsIn() {
		String phone = register();
		AccountInfoActivity info = accountInfo(phone).get();
		info.findViewById(R.id.rl_btn_info_updatepass).performClick();
		UpdatePassActivity up = next(info, UpdatePassActivity.class).get();
		// Checks run in order: empty old password, mismatched new ones, the 6-16 length rule, then
		// the server's verdict on the old password.
		click(up, R.id.iv_updatapass_submit);
		assertEquals("请输入原密码", ShadowToast.getTextOfLatestToast());
		type(up, R.id.et_updatapass_old, "123456");
		type(up, R.id.et_updatapass_new, "abc12");
		type(up, R.id.et_updatapass_newagain, "abc13");
		click(up, R.id.iv_updatapass_submit);
		assertEquals("两次输入密码不一致", ShadowToast.getTextOfLatestToast());
		type(up, R.id.et_updatapass_newagain, "abc12");
		click(up, R.id.iv_updatapass_submit);
		// Five characters is under the minimum of six, even though both entries now match.
		assertEquals("密码长度为6-16位", ShadowToast.getTextOfLatestToast());
		type(up, R.id.et_updatapass_old, "654321");
		type(up, R.id.et_updatapass_new, "abc123");
		type(up, R.id.et_updatapass_newagain, "abc123");
		click(up, R.id.iv_updatapass_submit);
		assertEquals("原密码错误", ShadowToast.getTextOfLatestToast());
		type(up, R.id.et_updatapass_old, "123456");
		click(up, R.id.iv_updatapass_submit);
		assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
		assertTrue(up.isFinishing());
		// The login screen staying open shows the old password no longer works.
		assertFalse(login(phone, "123456").isFinishing());
		assertTrue(login(phone, "abc123").isFinishing());
	}

	/**
	 * ISO-8859-1 maps each byte to one char, so a binary body compares byte for byte with a file
	 * read the same way.
	 */
	static String get(String url) throws Exception {
		try (java.io.InputStream in = new java.net.URL(url).openStream()) {
			return new String(in.readAllBytes(), "ISO-8859-1");
		}
	}

	/** The device's media scanner, which the platform asks for a camera photo's content uri: here it keeps the file uri. */
	public static class MediaScanner extends ContentProvider {
		/**
		 * call returns an empty Bundle instead of null; the other operations hold no data.
		 */
		@Override public Bundle call(String method, String arg, Bundle extras) { return new Bundle(); }
		@Override public boolean onCreate() { return true; }
		@Override public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return null; }
		@Override public String getType(Uri u) { return null; }
		@Override public Uri insert(Uri u, ContentValues v) { return null; }
		@Override public int delete(Uri u, String s, String[] a) { return 0; }
		@Override public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
	}

	/** Answers the avatar dialog's choice, then the crop, with a picture; returns the started choice. */
	static void avatar(AccountInfoActivity info, int choice, Intent answer) {
		// Opens the choice dialog and picks the camera or the gallery by the button's id.
		info.findViewById(R.id.rl_btn_info_headimg).performClick();
		ShadowAlertDialog.getLatestAlertDialog().findViewById(choice).performClick();
		// Answers the camera or gallery request; the camera's answer carries no data because its
		// photo is already in DCIM.
		shadowOf(info).receiveResult(shadowOf(info).getNextStartedActivity(), Activity.RESULT_OK, answer);
		Intent crop = shadowOf(info).getNextStartedActivity();
		// Either choice leads to a crop request, answered with a 300x300 bitmap under "data".
		assertEquals("com.android.camera.action.CROP", crop.getAction());
		Bitmap picture = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
		shadowOf(info).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra("data", picture));
		// The upload is an HTTP request, so its reply is awaited before the toast is checked.
		TestSupport.waitForReplies();
		assertEquals("上传完成", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void accountInfoShowsTheUserAndChangesNicknameAndAvatarThenLogsOut() throws Exception {
		String phone = register();
		ActivityController<AccountInfoActivity> infoC = accountInfo(phone);
		AccountInfoActivity info = infoC.get();
		// A new user has no nickname, identity, card or avatar.
		assertEquals("未设置", text(info, R.id.tv_account_info_petname));
		assertEquals("未认证", text(info, R.id.tv_account_info_name));
		assertEquals("未绑定", text(info, R.id.tv_account_info_card));
		assertEquals("未设置", text(info, R.id.tv_account_info_head));

		info.findViewById(R.id.rl_btn_info_nickname).performClick();
		NickNameActivity nick = next(info, NickNameActivity.class).get();
		click(nick, R.id.tv_nickname_submit);
		assertEquals("请输入昵称", ShadowToast.getTextOfLatestToast());
		type(nick, R.id.et_nickname, "阿财");
		click(nick, R.id.tv_nickname_submit);
		assertEquals("保存昵称成功", ShadowToast.getTextOfLatestToast());
		assertTrue(nick.isFinishing());
		// Resuming the account screen reloads the user, which now shows the new nickname.
		infoC.pause().resume();
		TestSupport.waitForReplies();
		assertEquals("阿财", text(info, R.id.tv_account_info_petname));

		// the camera writes its photo to DCIM; the gallery answers with the picture's uri
		File photo = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "avatarphoto.jpg");
		photo.getParentFile().mkdirs();
		// The photo's bytes only need to exist; the crop answer supplies the picture that is
		// uploaded.
		Files.write(photo.toPath(), new byte[] {1, 2, 3});
		// Registers the scanner under the media authority so the camera path finds a provider.
		Robolectric.buildContentProvider(MediaScanner.class).create("media");
		avatar(info, R.id.dialog_write_headicon_take, null);
		String first = TestSupport.server().user(phone).avatar;
		avatar(info, R.id.dialog_write_headicon_photo, new Intent().setData(Uri.fromFile(photo)));
		String second = TestSupport.server().user(phone).avatar;
		// Each upload is stored at a new server path, so the two paths differ.
		assertFalse(second.equals(first));
		File saved = new File(Environment.getExternalStorageDirectory(), "kaicaibao/userAvatar.png");
		String url = TestSupport.server().baseUrl() + "/" + second;
		// The avatar file saved on the device and what the server serves at the new path are the
		// same bytes.
		assertEquals(new String(Files.readAllBytes(saved.toPath()), "ISO-8859-1"), get(url));
		// A freshly built account screen shows the image and hides the not-set text once an avatar
		// exists.
		AccountInfoActivity again = Robolectric.buildActivity(AccountInfoActivity.class).setup().get();
		TestSupport.waitForReplies();
		assertEquals(View.VISIBLE, again.findViewById(R.id.iv_info_head).getVisibility());
		assertEquals(View.GONE, again.findViewById(R.id.tv_account_info_head).getVisibility());

		// the "my" tab shows the new nickname and keeps the avatar's url
		infoC.pause();
		// Only one of the two screens is resumed at a time, as on a device.
		frame.pause().resume();
		TestSupport.waitForReplies();
		assertEquals("阿财", text(frame.get(), R.id.tv_my_username));
		// The avatar's full url is kept in config under Avatar.
		assertEquals(url, info.getSharedPreferences("config", Context.MODE_PRIVATE).getString("Avatar", null));

		// back on the account screen, 退出: the tab shows the login row, and no login screen opens by itself
		frame.pause();
		// The account screen comes back while the main screen stays paused.
		infoC.resume();
		click(info, R.id.iv_exit);
		assertTrue(info.isFinishing());
		assertFalse(LoginConstant.isLogin);
		assertEquals("", MyApplication.userId);
		// The account screen is destroyed before the main screen resumes, as when returning to it.
		infoC.pause().stop().destroy();
		// Empties what MainScreenJobsTest.started still returns, so the check after the resume
		// sees only new starts.
		while (MainScreenJobsTest.started() != null) { }
		frame.resume();
		TestSupport.waitForReplies();
		assertEquals(View.VISIBLE, frame.get().findViewById(R.id.ll_my_login).getVisibility());
		assertNull(MainScreenJobsTest.started());
	}

	@Test
	public void aFailedRefreshAsksForAnotherAndAFailedAvatarSaveIsShown() throws Exception {
		AccountInfoActivity info = accountInfo(register()).get();
		// a refresh whose reply cannot be read: the rows ask to retry instead of using the empty data
		info.onPostResult("<html></html>", "index");
		// Until a readable refresh arrives, the row shows a retry toast instead of opening its
		// screen.
		info.findViewById(R.id.rl_btn_info_pinpass).performClick();
		assertEquals("网络异常,请重试", ShadowToast.getTextOfLatestToast());
		TestSupport.waitForReplies();
		// Drops any screens started meanwhile, so next sees only the one from the following click.
		while (shadowOf(info).getNextStartedActivity() != null) { }
		info.findViewById(R.id.rl_btn_info_pinpass).performClick();
		// After the awaited replies the same row opens the PIN screen.
		next(info, SetPinPasswordActivity.class);

		// the cropped avatar cannot be saved: a file stands where its folder should be
		File dir = new File(Environment.getExternalStorageDirectory(), "kaicaibao");
		// The avatar file goes first because a folder is deleted only when empty.
		new File(dir, "userAvatar.png").delete();
		dir.delete();
		dir.getParentFile().mkdirs();
		// A plain file now stands at the folder's path; true shows that path was free, so saving
		// inside it must fail.
		assertTrue(dir.createNewFile());
		info.handleCropResult(new Intent().putExtra("data", Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888)));
		assertEquals("头像保存失败", ShadowToast.getTextOfLatestToast());
	}

	/** Turns the picker of the latest popup by the given rows (positive: down the list), then taps the popup's button. */
	static void pick(int picker, int rows, int button) {
		View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
		View v = popup.findViewById(picker);
		// The row height matches PickerView's 40dp. Moving up by rows*row selects that many items
		// further down the list, so rows=2 moves two past the middle item, unless the end of the
		// list stops it.
		float row = 40 * v.getResources().getDisplayMetrics().density, y = 300;
		long t = SystemClock.uptimeMillis();
		v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, y, 0));
		v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 10, y - rows * row, 0));
		v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 10, y - rows * row, 0));
		// 0 means no button, which leaves the popup open for the next picker.
		if (button != 0) popup.findViewById(button).performClick();
	}

	@Test
	public void realNameAndBankCardAreBoundWithTheSmsCodeThenTheCardIsShown() throws Exception {
		String phone = register();
		FrameActivity my = myTab(phone);
		// A user without a verified real name is asked to verify before recharging.
		click(my, R.id.rl_my_recharge);
		AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("亲，您还未实名认证，立即去实名认证！", ((TextView) prompt.findViewById(R.id.tv_dialog_meafter_card)).getText().toString());
		prompt.findViewById(R.id.dialog_meafter_card_yes).performClick();
		TestSupport.waitForReplies();
		ActivityController<IdEntityBindBankActivity> bindC = next(my, IdEntityBindBankActivity.class);
		IdEntityBindBankActivity bind = bindC.get();
		assertEquals("您的手机号码是 " + phone.substring(0, 3) + "****" + phone.substring(7), text(bind, R.id.tv_idandbank_phonenum));
		click(bind, R.id.rl_btn_idandbank_sendcode);
		// Sending a code first checks the form, with the real name checked before any other field.
		assertEquals("真实姓名不能为空", ShadowToast.getTextOfLatestToast());
		type(bind, R.id.et_idandbank_realname, "赵六");
		type(bind, R.id.et_idandbank_idcard, "11010119950505567X");
		click(bind, R.id.rl_btn_idandbank_select);
		// Cancel leaves no bank chosen even though the picker was turned.
		pick(R.id.pv_idandbank_bank, 1, R.id.dialog_bank_cancel);
		click(bind, R.id.rl_btn_idandbank_sendcode);
		assertEquals("请选择开户行", ShadowToast.getTextOfLatestToast());
		click(bind, R.id.rl_btn_idandbank_select);
		// Two rows past the middle of the bank list, then confirm.
		pick(R.id.pv_idandbank_bank, 2, R.id.dialog_bank_ring);
		assertEquals("招商银行", text(bind, R.id.tv_idandbank_select));
		click(bind, R.id.rl_btn_idandbank_branch);
		pick(R.id.pv_idandbank_branch_city, -1, 0);
		pick(R.id.pv_idandbank_branch_area, -1, R.id.dialog_branch_ring);
		// After one row up on each picker, the city text shows the province followed by a dash,
		// and the branch row shows the area.
		assertEquals("广东 - ", text(bind, R.id.tv_idandbank_city));
		assertEquals("深圳", text(bind, R.id.tv_idandbank_branch));
		type(bind, R.id.et_idandbank_bankname, "深圳南山支行");
		type(bind, R.id.et_idandbank_banknum, "6225880187654321");
		click(bind, R.id.rl_btn_idandbank_sendcode);
		// A running countdown shows the seconds left and makes the send button unclickable.
		assertTrue(text(bind, R.id.tv_idandbank_sendcode).endsWith("秒后重发"));
		assertFalse(bind.findViewById(R.id.rl_btn_idandbank_sendcode).isClickable());
		// a code reply that cannot be read asks for a new code instead of submitting without one
		bind.onPostResult("<html></html>", "code");
		// With the code reply unusable, submitting asks for a new code even though one was typed.
		type(bind, R.id.et_idandbank_code, "123456");
		click(bind, R.id.tv_idandbank_submit);
		assertEquals("请先获取验证码", ShadowToast.getTextOfLatestToast());
		// the user reads the SMS in another app and comes back: the countdown goes on and ends
		bindC.pause().stop().restart().start().resume();
		// Zeroing the counter lets the countdown end at its next tick, after which the button
		// offers a new code.
		bind.countdown = 0;
		MoneyJobsTest.until(bind, R.id.tv_idandbank_sendcode, "重新获取");
		click(bind, R.id.rl_btn_idandbank_sendcode);
		assertTrue(text(bind, R.id.tv_idandbank_sendcode).endsWith("秒后重发"));
		type(bind, R.id.et_idandbank_code, "123");
		click(bind, R.id.tv_idandbank_submit);
		assertEquals("验证码长度有误", ShadowToast.getTextOfLatestToast());
		String code = TestSupport.server().smsCode(phone);
		// Picks a code that always differs from the real one.
		type(bind, R.id.et_idandbank_code, code.equals("000000") ? "000001" : "000000");
		click(bind, R.id.tv_idandbank_submit);
		assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
		type(bind, R.id.et_idandbank_code, code);
		String url = HttpModel.identityBindBankUrl;
		// Points the bind URL at LoginRegisterTest.closed() for one click so the request fails;
		// finally restores it, so later steps and tests use the real URL.
		HttpModel.identityBindBankUrl = LoginRegisterTest.closed();
		try {
			click(bind, R.id.tv_idandbank_submit);
		} finally {
			HttpModel.identityBindBankUrl = url;
		}
		assertEquals("网络请求异常,请重试", ShadowToast.getTextOfLatestToast());
		// After a failed request the submit button is usable again.
		assertTrue(bind.findViewById(R.id.tv_idandbank_submit).isEnabled());
		click(bind, R.id.tv_idandbank_submit);
		assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
		assertTrue(bind.isFinishing());
		bindC.pause().stop().destroy();
		com.bribero.stubserver.Model.User u = TestSupport.server().user(phone);
		// The server stored every form field, including the picked bank, province and city.
		assertEquals("赵六 11010119950505567X 招商银行 深圳南山支行 广东 深圳 6225880187654321",
				u.realName + " " + u.idCard + " " + u.card.bankName + " " + u.card.bankAddress + " " + u.card.province + " " + u.card.city + " " + u.card.bankNum);

		// from now on the account info's bank row shows the card, and the "my" tab asks only for the pay PIN
		frame.pause().resume();
		// The main screen has been resumed, which reloads its view of the user.
		TestSupport.waitForReplies();
		click(my, R.id.rl_my_info);
		AccountInfoActivity info = next(my, AccountInfoActivity.class).get();
		assertEquals("招商银行 尾号4321", text(info, R.id.tv_account_info_card));
		click(info, R.id.rl_btn_account_bindbank);
		FinishBindBankActivity done = next(info, FinishBindBankActivity.class).get();
		assertEquals("赵六", text(done, R.id.act_identityafter_name));
		assertEquals("招商银行(深圳南山支行)", text(done, R.id.act_bank_name));
		// The card number keeps only its first and last four digits, grouped by four.
		assertEquals("6225 **** **** 4321", text(done, R.id.act_bank_number));
		click(my, R.id.rl_my_withdraw);
		prompt = ShadowAlertDialog.getLatestAlertDialog();
		// With a card bound but no PIN, withdrawing leads to PIN setup instead.
		assertEquals("亲，为了您的资金安全，需要设置交易密码才可以提现！", ((TextView) prompt.findViewById(R.id.tv_dialog_meafter_card)).getText().toString());
		prompt.findViewById(R.id.dialog_meafter_card_yes).performClick();
		SetPinPasswordActivity pin = next(my, SetPinPasswordActivity.class).get();
		type(pin, R.id.et_pinpass_loginpass, "123456");
		click(pin, R.id.tv_pinpass_next);
		assertEquals("请输入交易密码", pin.payTitle.getText().toString());
	}

	@Test
	public void messagesListTheUsersNoticesAndSystemMessagesAndTheCentresMarksFollowTheUnreadCount() throws Exception {
		String phone = register();
		FrameActivity my = myTab(phone);
		// A new user starts with 10 unread messages.
		assertEquals("10", text(my, R.id.tv_my_message_num));
		click(my, R.id.rl_my_message);
		MessageCenterActivity center = next(my, MessageCenterActivity.class).get();
		assertEquals(View.VISIBLE, center.findViewById(R.id.tv_messagecenter_web).getVisibility());
		assertEquals(View.VISIBLE, center.findViewById(R.id.tv_messagecenter_system).getVisibility());

		click(center, R.id.rl_message_news);
		// peek leaves the intent queued for next, and the kept copy is used later to deliver the
		// result back to the centre.
		Intent newsIntent = shadowOf(center).peekNextStartedActivity();
		NewsActivity news = next(center, NewsActivity.class).get();
		ListView list = (ListView) news.findViewById(R.id.lv_message_news);
		assertEquals(4, list.getAdapter().getCount());
		View row = list.getAdapter().getView(0, null, list);
		assertEquals("新手标限时加息", ((TextView) row.findViewById(R.id.tv_new_item_title)).getText().toString());
		assertEquals(View.VISIBLE, row.findViewById(R.id.tv_new_item_point).getVisibility());
		for (int k = 0; k < 4; k++) {
			// Clicking each row opens its notice in the web page screen and marks it as read.
			list.performItemClick(null, k, k);
			Intent page = shadowOf(news).getNextStartedActivity();
			assertEquals(AboutWeWebViewActivity.class.getName(), page.getComponent().getClassName());
			assertEquals("网站公告", page.getStringExtra("title"));
			get(page.getStringExtra("url")); // what the page's web view loads
			if (k == 0) {
				// The first row's unread dot is gone once it has been opened.
				assertEquals(View.GONE, list.getAdapter().getView(0, null, list).findViewById(R.id.tv_new_item_point).getVisibility());
				shadowOf(center).receiveResult(newsIntent, shadowOf(news).getResultCode(), shadowOf(news).getResultIntent());
				// With other notices still unread, the centre's mark stays.
				assertEquals(View.VISIBLE, center.findViewById(R.id.tv_messagecenter_web).getVisibility());
			}
		}
		shadowOf(center).receiveResult(newsIntent, shadowOf(news).getResultCode(), shadowOf(news).getResultIntent());
		// Once all four notices are read, the centre's mark goes.
		assertEquals(View.GONE, center.findViewById(R.id.tv_messagecenter_web).getVisibility());

		click(center, R.id.rl_message_system);
		Intent systemIntent = shadowOf(center).peekNextStartedActivity();
		SystemMessageActivity system = next(center, SystemMessageActivity.class).get();
		list = (ListView) system.findViewById(R.id.lv_system_message);
		assertEquals(3, list.getAdapter().getCount());
		row = list.getAdapter().getView(0, null, list);
		assertEquals("您获得一张加息券", ((TextView) row.findViewById(R.id.tv_system_item_content)).getText().toString());
		assertEquals("2016-05-07", ((TextView) row.findViewById(R.id.tv_system_day)).getText().toString());
		shadowOf(center).receiveResult(systemIntent, shadowOf(system).getResultCode(), shadowOf(system).getResultIntent());
		// Returning from the system list clears its mark.
		assertEquals(View.GONE, center.findViewById(R.id.tv_messagecenter_system).getVisibility());

		// the "my" tab counts what the user has still not read: the three older system messages
		frame.pause().resume();
		// The main screen has been resumed, so its unread count is fetched again.
		TestSupport.waitForReplies();
		assertEquals("3", text(my, R.id.tv_my_message_num));
	}
}
