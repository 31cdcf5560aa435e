/*
 * Holds the server endpoint addresses as public static strings, each built by appending a fixed
 * path to baseUrl when the class is initialized. Request code reads a field such as loginUrl and
 * passes it to the POST helper. The base comes from a JVM system property with a built-in default,
 * so one setting redirects every endpoint. The fields are grouped by feature area: login, home
 * page, help, personal data, withdrawal, recharge, investment and password reset.
 */
package com.bribero.frame.model;

/**
 * Every field is non-final, so any code can reassign one; the class keeps no other state and has
 * no methods.
 */
public class HttpModel {
	/**
	 * Read once from the kaicaibao.baseUrl system property, falling back to the built-in default
	 * when it is unset. It must stay the first declaration: static initializers run in textual
	 * order, and a field above it could not refer to it by simple name. Every other URL copies its
	 * value during class initialization, so assigning baseUrl later leaves them pointing at the
	 * old host unless each is rebuilt. Concatenation adds no separator, so a base ending in "/"
	 * gives "//index/index" in indexUrl.
	 */
	public static String baseUrl = System.getProperty("kaicaibao.baseUrl", "https://api2.example");
	/**
	 * Not derived from baseUrl, so it keeps its value whatever base is configured.
	 */
	public static String emptyUrl = "";
	/**
	 * 接口地址
	 */
	// 服务协议
	public static String serviceContractUrl = baseUrl+"/About/serviceContract";
	//首页数据
	public static String indexUrl = baseUrl+"/index/index";
	//首页产品列表
	public static String productListUrl = baseUrl+"/products/productList";
	
	//我的邀请
	public static String invitationIndexUrl = baseUrl+"/Invitation/index";
	//邀请的朋友
	public static String invitedFriendsUrl = baseUrl+"/Invitation/invitedFriends";
	//领取奖励
	public static String getRewardUrl = baseUrl+"/Invitation/getReward";
	/***********************************
	 ********** 登录注册相关接口 
	 ***********************************/
	//登录
	public static String loginUrl = baseUrl+"/login/index";
	// 注册
	public static String registerUrl = baseUrl+"/login/register";
	// 获取注册验证码
	public static String getRegCodeUrl = baseUrl+"/login/get_reg_code";


	/***********************************
	********** 首页相关接口
	 ***********************************/

	//首页接口
	public static String homepageUrl = baseUrl+"/home/homepage";
	//产品详情接口
	public static String detailedUrl = baseUrl+"/home/detailed";
	//个人中心投资信息
	public static String myInvestmentUrl = baseUrl+"/home/myInvestment";
	//个人中心获取红包及使用规则
	public static String hbCouponsUrl = baseUrl+"/home/hbCoupons";
	//首页热门产品动态列表
	public static String newsBulletinUrl = baseUrl+"/home/newsBulletin";




	/***********************************
	 ********** 帮助协议相关接口
	 ***********************************/
	//关于我们
	public static String aboutUrl = baseUrl+"/help/about";
	//帮助中心
	public static String helpIndexUrl = baseUrl+"/help/index";
	// 系统消息
	public static String systemMessageListUrl = baseUrl+"/home/systemMessageList";
	//意见反馈
	public static String feedbackUrl = baseUrl+"/help/feedback";


	/***********************************
	 ********** 个人信息相关接口
	 ***********************************/
	//个人资料
	public static String personalIndexUrl = baseUrl + "/personal/index";
	//修改头像
	public static String updateAvatarUrl = baseUrl+"/personal/updateavatar";
	//修改昵称
	public static String updateNicknameUrl = baseUrl+"/personal/updatenickname";
	//修改密码
	public static String updatePassUrl = baseUrl+"/personal/updatepass";
	//检查实名认证及银行卡绑定
	public static String checkIdentityBindBankUrl = baseUrl+"/personal/checkIdentityBindBank";
	//发送验证码
	public static String sendCodeUrl = baseUrl+"/personal/sendCode";
	//绑定银行卡
	public static String identityBindBankUrl = baseUrl+"/personal/identityBindBank";

	/***********************************
	 ********** 提现相关接口
	 ***********************************/
	//提现首页
	public static String withdrawIndexUrl = baseUrl+"/withdraw/index";
	//提现申请
	public static String withdrawApplyUrl = baseUrl+"/withdraw/apply";
	
	/***********************************
	 ********** 充值相关接口
	 ***********************************/
	//充值首页
	public static String rechargeIndexUrl = baseUrl+"/recharge/index";
	//发送快捷支付验证码  
	public static String rechargeSendVcodeUrl = baseUrl+"/Recharge/sendVcode";
	//重新发送验证码
	public static String repeatRechargeSendVcodeUrl = baseUrl+"/Recharge/repeatSendVcode";
	//确认支付
	public static String payUrl = baseUrl+"/Recharge/pay";
	/***********************************
	 ********** 投资相关接口
	 ***********************************/
	//投资发送验证码
	public static String investSendVcodeUrl = baseUrl+"/investment/investSendVcode";
	//投资重新发送验证码
	public static String investRepeatSendVcodeUrl = baseUrl+"/investment/investRepeatSendVcode";
	//可用红包
	public static String selectCouponUrl = baseUrl+"/investment/selectCoupon";
	//确认投资
	public static String investMoneyUrl = baseUrl+"/investment/investMoney";
	//产品信息
	public static String productUrl = baseUrl+"/products/product";
	//我的投资信息
	public static String userInvestUrl = baseUrl+"/investment/userInvest";
	
	/***********************************
	 ********** 忘记密码接口
	 ***********************************/
	//忘记密码，发送验证码
	public static String forgotSendVcodeUrl = baseUrl+"/Forgotpassword/sendVcode";
	//重设密码
	public static String resetUserPwdUrl = baseUrl+"/Forgotpassword/resetUserPwd";
	//验证原始交易密码
	public static String checkPassUrl = baseUrl+"/personal/checkpass";
	//修改，重设交易密码
	public static String updateTransactionPassUrl = baseUrl+"/personal/updatetransactionpass";


	//版本升级
	public static String checkVersionUrl = baseUrl+"/index/checkVersion";
	
}
