/*
 * Process-wide static flags: isLogin holds the login state, and each refresh flag tells its page
 * whether to reload. They are plain fields without synchronization that live as long as the
 * process and change only by assignment.
 */
package com.bribero.frame.utils.common;

/**
 * 登录状态及各页面返回时是否刷新的标记
 */
public class LoginConstant {
	public static boolean isLogin = false;
	// 首页
	public static boolean refreshIndex = false;
	// 产品页
	public static boolean refreshProduct = false;
	// 邀请页
	public static boolean refreshInvite = false;
	// 我的
	public static boolean refreshMyData = false;
	// 产品详情
	public static boolean needRefresh = false;
	// 账户信息
	public static boolean needRefreshAccountInfo = false;
	// 投资页
	public static boolean reloadInvest = false;
}
