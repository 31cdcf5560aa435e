package com.bribero.kaicaibao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.view.View;

import com.bribero.TestSupport;
import com.bribero.frame.MyApplication;
import com.bribero.frame.model.xUtilsPost;
import com.bribero.frame.utils.common.LoginConstant;
import com.example.kaicaibao2.R;
import com.lidroid.xutils.http.RequestParams;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rules every request rests on: a failed request and a reply whose status is not "200". */
@RunWith(RobolectricTestRunner.class)
public class RequestRulesTest {

	@Test
	public void anUnreachableServerGivesTheFailureText() throws Exception {
		TestSupport.server();
		int port;
		try (java.net.ServerSocket s = new java.net.ServerSocket(0)) {
			port = s.getLocalPort();
		}
		final String[] reply = new String[2];
		new xUtilsPost().postWithTag("http://127.0.0.1:" + port + "/index/index", new RequestParams(),
				(result, tag) -> { reply[0] = result; reply[1] = tag; }, "index");
		TestSupport.waitForReplies();
		assertEquals("请求失败", reply[0]);
		assertEquals("index", reply[1]);
	}

	@Test
	public void aStatusOtherThan200LogsOutAndOpensLoginOnce() {
		TestSupport.server();
		FrameActivity f = AccountJobsTest.myTab(AccountJobsTest.register());
		MyApplication.sessionId = "expired";
		while (MainScreenJobsTest.started() != null) { }
		MainScreenJobsTest.click(f, R.id.ll_tb_1_choiceness);
		MainScreenJobsTest.click(f, R.id.ll_tb_5_my);
		MainScreenJobsTest.opened(LoginActivity.class);
		assertEquals("", MyApplication.userId);
		assertEquals("", MyApplication.sessionId);
		assertFalse(LoginConstant.isLogin);

		// backing out of the login screen leaves the main screen, logged out, and no other login screen opens
		AccountJobsTest.frame.pause().resume();
		TestSupport.waitForReplies();
		assertEquals(View.VISIBLE, f.findViewById(R.id.ll_my_login).getVisibility());
		assertNull(MainScreenJobsTest.started());
	}
}
