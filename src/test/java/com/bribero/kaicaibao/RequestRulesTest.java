/*
 * Runs the app's request code against the server from TestSupport.server(), or against a local
 * HttpServer made in the test, and checks what callers, screens and handlers receive. Login state
 * lives in static fields of MyApplication and LoginConstant, so each test first calls
 * TestSupport.server() and then sets what it needs, such as a session id the server rejects. The
 * request threads are run with run() on the test thread, so each request is complete when run()
 * returns.
 */
package com.bribero.kaicaibao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Message;
import android.view.View;
import android.widget.ListView;

import com.bribero.TestSupport;
import com.bribero.frame.MyApplication;
import com.bribero.frame.baseHandler.BaseHandler;
import com.bribero.frame.entity.MyData;
import com.bribero.frame.model.xUtilsPost;
import com.bribero.frame.utils.common.JsonUtil;
import com.bribero.frame.utils.common.LoginConstant;
import com.bribero.frame.utils.local.LocalFile;
import com.bribero.frame.utils.local.SaveToLocal;
import com.bribero.frame.utils.net.HttpGetThread;
import com.bribero.frame.utils.net.HttpPostThread;
import com.example.kaicaibao2.R;
import com.lidroid.xutils.http.RequestParams;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The rules every request rests on: a failed request, a reply whose status is not "200", the form and the offline cache. */
@RunWith(RobolectricTestRunner.class)
public class RequestRulesTest {

	@Test
	public void anUnreachableServerGivesTheFailureText() throws Exception {
		TestSupport.server();
		int port;
		// Binding port 0 takes a free port. Closing the socket at once leaves nothing listening
		// there, so the post below cannot connect.
		try (java.net.ServerSocket s = new java.net.ServerSocket(0)) {
			port = s.getLocalPort();
		}
		// Slot 0 takes the result and slot 1 the tag. An array is used because the lambda can only
		// write through an effectively final reference.
		final String[] reply = new String[2];
		new xUtilsPost().postWithTag("http://127.0.0.1:" + port + "/index/index", new RequestParams(),
				(result, tag) -> { reply[0] = result; reply[1] = tag; }, "index");
		TestSupport.waitForReplies();
		assertEquals("请求失败", reply[0]);
		// The tag given to postWithTag comes back unchanged with the failure text.
		assertEquals("index", reply[1]);
	}

	@Test
	public void aStatusOtherThan200LogsOutAndOpensLoginOnce() {
		TestSupport.server();
		FrameActivity f = AccountJobsTest.myTab(AccountJobsTest.register());
		// A session id the server does not accept, so the next request from the main screen gets a
		// status other than 200.
		MyApplication.sessionId = "expired";
		// Calls started() until it gives null, so activities started before this point don't count
		// in the checks that follow.
		while (MainScreenJobsTest.started() != null) { }
		MainScreenJobsTest.click(f, R.id.ll_tb_1_choiceness);
		MainScreenJobsTest.click(f, R.id.ll_tb_5_my);
		MainScreenJobsTest.opened(LoginActivity.class);
		// The rejected request logs the user out: both ids are emptied and isLogin is false.
		assertEquals("", MyApplication.userId);
		assertEquals("", MyApplication.sessionId);
		assertFalse(LoginConstant.isLogin);

		// backing out of the login screen leaves the main screen, logged out, and no other login screen opens
		AccountJobsTest.frame.pause().resume();
		TestSupport.waitForReplies();
		// After resuming, the my tab shows its login area and started() stays null. The rejection
		// therefore opened the login screen only once.
		assertEquals(View.VISIBLE, f.findViewById(R.id.ll_my_login).getVisibility());
		assertNull(MainScreenJobsTest.started());

		// the caller gets a bean of the class it asked for, with the status to branch on
		assertEquals("401", JsonUtil.parseResponse("{\"status\":\"401\",\"info\":\"登录已失效\",\"data\":null}", MyData.class).getStatus());
	}

	@Test
	public void aStatusOtherThan200IsAFailureWhereTheReplyCarriesNoResultOfItsOwn() {
		TestSupport.server();
		LoginRegisterTest.login(AccountJobsTest.register(), "123456");
		NickNameActivity nick = Robolectric.buildActivity(NickNameActivity.class).setup().get();
		// The user logs in first so the nickname screen opens, and the session is spoiled
		// afterwards so that only the submit is rejected.
		MyApplication.sessionId = "expired";
		LoginRegisterTest.type(nick, R.id.et_nickname, "阿财");
		LoginRegisterTest.click(nick, R.id.tv_nickname_submit);
		assertEquals("保存昵称失败", ShadowToast.getTextOfLatestToast());
		// The screen shows its own failure text and stays open.
		assertFalse(nick.isFinishing());

		SystemMessageActivity system = Robolectric.buildActivity(SystemMessageActivity.class).setup().get();
		TestSupport.waitForReplies();
		// The rejected message list counts as empty: the screen shows "无消息" and the adapter has no
		// rows.
		assertEquals("无消息", ShadowToast.getTextOfLatestToast());
		assertEquals(0, ((ListView) system.findViewById(R.id.lv_system_message)).getAdapter().getCount());
	}

	@Test
	public void theRequestThreadsSendAnEncodedFormAndOfflineHandOnTheCache() throws Exception {
		Context c = RuntimeEnvironment.getApplication();
		List<String> bodies = new ArrayList<>(), got = new ArrayList<>();
		HttpServer s = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		s.createContext("/", ex -> {
			bodies.add(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
			// Length -1 answers 200 with no response body; only the request body is recorded.
			ex.sendResponseHeaders(200, -1);
			ex.close();
		});
		s.start();
		BaseHandler h = new BaseHandler() {
			@Override
			public void handleMessage(Message m) {
				got.add(m.what + " " + m.obj);
			}
		};
		String url = "http://127.0.0.1:" + s.getAddress().getPort() + "/x";
		try {
			// The value's &, = and space are percent-encoded, with the space as %20 rather than +.
			// So "x&y=z w" arrives as a=x%26y%3Dz%20w and cannot split into extra fields.
			new HttpPostThread(url, new JSONObject().put("a", "x&y=z w"), "k", c, h, 1).run();
			new HttpPostThread(url, new JSONObject(), "k", c, h, 1).run();
		} finally {
			s.stop(0);
		}
		assertEquals(Arrays.asList("a=x%26y%3Dz%20w", ""), bodies);

		// offline: the failure code, then the cached reply where there is one
		ConnectivityManager cm = c.getSystemService(ConnectivityManager.class);
		// With both the mobile and the wifi info set to null, the app sees no network.
		shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
		shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, null);
		new SaveToLocal(c).save("cached", "{}");
		// Runs what is pending on the main looper before got is cleared, so only the three offline
		// requests are counted.
		ShadowLooper.idleMainLooper();
		got.clear();
		new HttpGetThread(url, "none", c, h).run();
		new HttpGetThread(url, "cached", c, h).run();
		new HttpPostThread(url, new JSONObject(), "cached", c, h, 1).run();
		ShadowLooper.idleMainLooper();
		// Every offline request first sends what -1 with a null obj. "none" has no cache and stops
		// there. "cached", for GET and POST alike, then sends 200 with the saved "{}".
		assertEquals(Arrays.asList("-1 null", "-1 null", "200 {}", "-1 null", "200 {}"), got);
		assertEquals(0, new LocalFile(c).getCacheSize());
	}
}
