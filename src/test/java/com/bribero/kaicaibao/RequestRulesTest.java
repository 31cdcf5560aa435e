package com.bribero.kaicaibao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import com.bribero.TestSupport;
import com.bribero.frame.MyApplication;
import com.bribero.frame.entity.JsonParentData;
import com.bribero.frame.model.xUtilsPost;
import com.bribero.frame.utils.common.JsonUtil;
import com.bribero.frame.utils.common.LoginConstant;
import com.lidroid.xutils.http.RequestParams;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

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
	public void aStatusOtherThan200LogsOutAndOpensLogin() {
		MyApplication.userId = "1";
		MyApplication.sessionId = "s";
		LoginConstant.isLogin = true;
		Class type = JsonParentData.class;
		Object result = JsonUtil.parseResponse("{\"status\":\"401\",\"info\":\"请重新登录\"}", type);
		assertTrue(result instanceof String);
		assertEquals("", MyApplication.userId);
		assertEquals("", MyApplication.sessionId);
		assertFalse(LoginConstant.isLogin);
		Application app = RuntimeEnvironment.getApplication();
		assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
	}
}
