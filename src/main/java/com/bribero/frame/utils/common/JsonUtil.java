/*
 * Parses a response into the caller's bean after checking its status, logging the user out on any
 * non-200 status.
 */
package com.bribero.frame.utils.common;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.bribero.frame.MyApplication;
import com.bribero.frame.entity.JsonParentData;
import com.bribero.frame.utils.share.ShareUtils;
import com.bribero.kaicaibao.LoginActivity;

/**
 * ClassName: JsonUtil 封装共同方法
 *
 */
public class JsonUtil {

	/**
	 * 验证成功返回请求到的数据bean 验证失败返回错误原因bean
	 * */
	@SuppressWarnings("unchecked")
	public static <T> T parseResponse(String json, Class<T> clazz) {
		Gson gson = new GsonBuilder().serializeNulls().create();
		JsonParentData parentJsonBean = new JsonParentData();
		parentJsonBean = gson.fromJson(json, JsonParentData.class);
		// Any other status, including a missing one, clears the stored user and session ids,
		// resets the LoginConstant flags and opens LoginActivity; for example status "401" still
		// returns the parsed bean after logout, so callers must check the status themselves.
		if (!"200".equals(parentJsonBean.getStatus())) {
			MyApplication.userId = "";
			MyApplication.sessionId = "";
			ShareUtils sUtils = new ShareUtils(MyApplication.context);
			sUtils.remove("userId");
			sUtils.remove("sessionId");
			LoginConstant.isLogin = false;
			LoginConstant.refreshMyData = false;
			LoginConstant.refreshInvite = true;
			Log.i("aaa", "请求状态非200,清空登录信息" + gson.toJson(parentJsonBean));
			CommonUtil.startActivity(MyApplication.context, LoginActivity.class); // 跳转到登陆页面
			// T is a bean of clazz holding the status and info that the caller branches on.
			return gson.fromJson(json, clazz);
		}
		return gson.fromJson(json, clazz);
	}
}
