/*
 * Drives the login, register and password-reset screens under Robolectric against the stub server,
 * by typing into their fields and clicking their buttons. Every click waits for the stub's
 * replies, so the assertions that follow see the finished outcome: a toast, the static session
 * fields, saved preferences or the next started activity. The failure tests point a static url in
 * HttpModel at a closed port and restore it in a finally block, so later requests reach the stub
 * again.
 */
package com.bribero.kaicaibao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.widget.EditText;

import com.bribero.TestSupport;
import com.bribero.frame.MyApplication;
import com.bribero.frame.model.HttpModel;
import com.bribero.frame.model.xUtilsPost;
import com.bribero.frame.utils.common.LoginConstant;
import com.example.kaicaibao2.R;
import com.lidroid.xutils.http.RequestParams;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Log in, register and reset the password from their screens, against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class LoginRegisterTest {

	@BeforeClass
	public static void startServer() {
		// Runs once before any test; the tests later call server() again to read the SMS codes it
		// issued.
		TestSupport.server();
	}

	@After
	public void stopCountdowns() {
		// Both countdowns are stopped after every test, whether or not the test started one, so
		// none keeps running into the next test.
		RegistActivity.stopCountdown();
		ForgotPassWordActivity.stopCountdown();
	}

	/** The url of a closed port: a request to it fails as one to an unreachable server does. */
	static String closed() throws java.io.IOException {
		try (java.net.ServerSocket s = new java.net.ServerSocket(0)) {
			return "http://127.0.0.1:" + s.getLocalPort() + "/x";
		}
	}

	static void type(Activity a, int id, String text) {
		((EditText) a.findViewById(id)).setText(text);
	}

	static void click(Activity a, int id) {
		a.findViewById(id).performClick();
		// Waiting here lets the reply handlers run before the caller makes its assertions.
		TestSupport.waitForReplies();
	}

	static LoginActivity login(String phone, String password) {
		// setup() takes the activity through create, start and resume, so its views exist before
		// typing.
		LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
		type(a, R.id.act_login_phone, phone);
		type(a, R.id.act_login_password, password);
		click(a, R.id.act_login_login);
		return a;
	}

	@Test
	public void loginStoresTheSessionAndSendsItOnTheNextRequest() {
		LoginActivity a = login("13800000001", "123456");
		assertTrue(a.isFinishing());
		assertTrue(LoginConstant.isLogin);
		assertEquals("1", MyApplication.userId);
		// The session id kept in memory must match the one saved in the "config" preferences.
		assertEquals(MyApplication.sessionId, a.getSharedPreferences("config", Context.MODE_PRIVATE).getString("sessionId", null));
		final String[] reply = new String[1];
		// The request adds no parameters of its own, so the test treats a 200 status as proof that
		// the stored session went along with it.
		new xUtilsPost().post(HttpModel.homepageUrl, new RequestParams(), (result, tag) -> reply[0] = result);
		TestSupport.waitForReplies();
		assertTrue(reply[0], reply[0].contains("\"status\":\"200\""));
	}

	@Test
	public void wrongPasswordShowsTheServersMessageAndStaysLoggedOut() {
		LoginActivity a = login("13800000001", "654321");
		// The toast shows the text from the server's reply, and userId stays the empty string.
		assertEquals("手机号或密码错误", ShadowToast.getTextOfLatestToast());
		assertEquals(false, a.isFinishing());
		assertEquals("", MyApplication.userId);
	}

	@Test
	public void emptyPhoneIsRefusedLocally() {
		login("", "123456");
		assertEquals("请输入账号", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void registerWithTheSmsCodeThenLogIn() {
		RegistActivity r = Robolectric.buildActivity(RegistActivity.class).setup().get();
		type(r, R.id.act_register_phone, "13700000077");
		click(r, R.id.act_register_getcode);
		// The code can only be read after the get-code click, because the stub issues it for that
		// request.
		type(r, R.id.act_register_code, TestSupport.server().smsCode("13700000077"));
		type(r, R.id.act_register_psw, "abc12345");
		click(r, R.id.act_register_register);
		assertEquals("注册成功！", ShadowToast.getTextOfLatestToast());
		// A successful registration starts the login screen next.
		assertEquals(LoginActivity.class.getName(), shadowOf(r).getNextStartedActivity().getComponent().getClassName());
		assertTrue(login("13700000077", "abc12345").isFinishing());
	}

	@Test
	public void resetThePasswordWithTheSmsCodeThenLogInWithTheNewOne() {
		ForgotPassWordActivity f = Robolectric.buildActivity(ForgotPassWordActivity.class).setup().get();
		type(f, R.id.act_forgot_phone, "13800000003");
		click(f, R.id.act_forgot_getcode);
		type(f, R.id.act_forgot_code, TestSupport.server().smsCode("13800000003"));
		type(f, R.id.act_forgot_psw, "newpass1");
		// The confirmation field has the id act_forgot_invite and takes the same new password.
		type(f, R.id.act_forgot_invite, "newpass1");
		click(f, R.id.act_forgot_submit);
		assertEquals("修改成功！", ShadowToast.getTextOfLatestToast());
		// The old password now fails, so the login screen stays open.
		assertEquals(false, login("13800000003", "123456").isFinishing());
		assertTrue(login("13800000003", "newpass1").isFinishing());
	}

	@Test
	public void registerCanBeRetriedAfterAFailedRequestAndTheCodeButtonComesBackAfterLeaving() throws Exception {
		ActivityController<RegistActivity> c = Robolectric.buildActivity(RegistActivity.class).setup();
		RegistActivity r = c.get();
		// A random seven-digit suffix gives a fresh number on each run. For example, nextInt
		// returning 42 gives 13770000042.
		String phone = "1377" + String.format("%07d", new java.util.Random().nextInt(10000000));
		type(r, R.id.act_register_phone, phone);
		click(r, R.id.act_register_getcode);
		// the user reads the SMS in another app and comes back: the countdown goes on and ends
		c.pause().stop().restart().start().resume();
		// Zero seconds left makes the countdown end on its next tick, and until waits for the
		// button text to change.
		r.countdownSeconds = 0;
		MoneyJobsTest.until(r, R.id.act_register_getcode, "重新获取");
		assertTrue(r.findViewById(R.id.act_register_getcode).isClickable());
		type(r, R.id.act_register_code, TestSupport.server().smsCode(phone));
		type(r, R.id.act_register_psw, "abc12345");
		String url = HttpModel.registerUrl;
		// Registration now fails with a connection error; finally restores the url even if the
		// click throws.
		HttpModel.registerUrl = closed();
		try {
			click(r, R.id.act_register_register);
		} finally {
			HttpModel.registerUrl = url;
		}
		assertEquals("验证码网络请求失败", ShadowToast.getTextOfLatestToast());
		// The register button is enabled again after the failure, so the same form can be sent a
		// second time.
		assertTrue(r.findViewById(R.id.act_register_register).isEnabled());
		click(r, R.id.act_register_register);
		assertEquals("注册成功！", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void resetCanBeRetriedAfterAFailedRequestAndTheCodeButtonComesBackAfterLeaving() throws Exception {
		// Registers a fresh account and returns its phone number.
		String phone = AccountJobsTest.register();
		ActivityController<ForgotPassWordActivity> c = Robolectric.buildActivity(ForgotPassWordActivity.class).setup();
		ForgotPassWordActivity f = c.get();
		type(f, R.id.act_forgot_phone, phone);
		click(f, R.id.act_forgot_getcode);
		c.pause().stop().restart().start().resume();
		f.countdown = 0;
		MoneyJobsTest.until(f, R.id.act_forgot_getcode, "重新获取");
		assertTrue(f.findViewById(R.id.act_forgot_getcode).isClickable());
		type(f, R.id.act_forgot_code, TestSupport.server().smsCode(phone));
		type(f, R.id.act_forgot_psw, "newpass1");
		type(f, R.id.act_forgot_invite, "newpass1");
		String url = HttpModel.resetUserPwdUrl;
		HttpModel.resetUserPwdUrl = closed();
		try {
			click(f, R.id.act_forgot_submit);
		} finally {
			HttpModel.resetUserPwdUrl = url;
		}
		assertEquals("验证码网络请求失败", ShadowToast.getTextOfLatestToast());
		assertTrue(f.findViewById(R.id.act_forgot_submit).isEnabled());
		click(f, R.id.act_forgot_submit);
		assertEquals("修改成功！", ShadowToast.getTextOfLatestToast());
	}
}
