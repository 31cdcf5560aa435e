/*
 * Robolectric tests of the money flows: investing, with or without coupons, the experience money,
 * recharge, withdraw and the "my" lists. Each test logs in as a seeded user, ME or DEMO, and opens
 * screens the way the app does, through the product screen's buy button or a row on the "my" tab.
 * It follows each started intent with next() and checks both the screen and the server's model.
 * Balances and amounts are read at the start of a test and compared as changes, since tests share
 * the same server users. The code countdowns of ProductInvestActivity and RechargeActivity are
 * ended early by setting countdownSeconds to 0, then awaited with until(), and they are stopped
 * after every test.
 */
package com.bribero.kaicaibao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Adapter;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.bribero.TestSupport;
import com.bribero.frame.MyApplication;
import com.bribero.frame.model.HttpModel;
import com.bribero.frame.utils.common.LoginConstant;
import com.bribero.kaicaibao.payui.PayDialog;
import com.bribero.kaicaibao.product.MortgageCarProductActivity;
import com.bribero.stubserver.Model.Coupon;
import com.bribero.stubserver.Model.Row;
import com.bribero.stubserver.Model.User;
import com.bribero.stubserver.StubServer;
import com.example.kaicaibao2.R;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.lang.reflect.Field;
import java.text.DecimalFormat;
import java.time.Duration;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Invest, coupons, experience money, recharge, withdraw and the "my" lists, from where the app opens them. */
@RunWith(RobolectricTestRunner.class)
public class MoneyJobsTest {
	/** The seed's user for these jobs: card (CMB), PIN 246810, 20000 yuan, two cash and two interest coupons, 3000 experience money. */
	static final String ME = "13800000005", DEMO = "13800000001";
	/**
	 * Shared across tests, like the seed users whose balances and coupons the tests change.
	 */
	static StubServer server;

	@BeforeClass
	public static void startServer() {
		server = TestSupport.server();
	}

	/**
	 * Stops both screens' static countdowns so a countdown from one test cannot tick into the
	 * next.
	 */
	@After
	public void stopCountdowns() {
		ProductInvestActivity.stopCountdown();
		RechargeActivity.stopCountdown();
	}

	static <T extends Activity> T open(Class<T> c, Intent i) {
		// After setup the main looper is idled so work posted during creation runs, and then the
		// replies it asked for are awaited.
		T a = Robolectric.buildActivity(c, i).setup().get();
		ShadowLooper.idleMainLooper();
		TestSupport.waitForReplies();
		return a;
	}

	/** Opens the activity that a started last, checking its class. */
	static <T extends Activity> T next(Activity a, Class<T> c) {
		// Fails if a different class was started, and throws if nothing was.
		Intent i = shadowOf(a).getNextStartedActivity();
		assertEquals(c.getName(), i.getComponent().getClassName());
		return open(c, i);
	}

	/**
	 * setText fires the field's text listeners, which is how the earnings and button states tested
	 * below follow the typed amount.
	 */
	static void type(Activity a, int id, String text) {
		((EditText) a.findViewById(id)).setText(text);
	}

	static void click(Activity a, int id) {
		LoginRegisterTest.click(a, id);
	}

	static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	static String toast() {
		return ShadowToast.getTextOfLatestToast();
	}

	static int res(ImageView v) {
		return shadowOf(v.getDrawable()).getCreatedFromResId();
	}

	/** Lets the countdown thread tick until the view's text matches. */
	static void until(Activity a, int id, String regex) throws InterruptedException {
		// Up to 500 rounds of 10 ms, about 5 s; the final assertion reports the text actually
		// shown.
		for (int i = 0; i < 500 && !text(a, id).matches(regex); i++) {
			Thread.sleep(10);
			ShadowLooper.idleMainLooper();
		}
		assertTrue(text(a, id), text(a, id).matches(regex));
	}

	/** The product screen of loanId, logged in as phone, after a tap on its buy button. */
	static MortgageCarProductActivity buy(String phone, String loanId) {
		// Logs in, opens the product screen for the loan and taps buy; the caller follows whatever
		// that started.
		LoginRegisterTest.login(phone, "123456");
		LoginConstant.needRefresh = false; // set by an earlier invest; a fresh product screen must not reload before its layout
		MortgageCarProductActivity p = open(MortgageCarProductActivity.class, new Intent().putExtra("LoanId", loanId));
		click(p, R.id.iv_mortgage_car_buy);
		return p;
	}

	/** The main screen on its "我的" tab, logged in as phone, after a tap on the row id. */
	static FrameActivity my(String phone, int id) {
		// Logs in, opens the main screen, switches to the "my" tab and taps the given row.
		LoginRegisterTest.login(phone, "123456");
		FrameActivity f = open(FrameActivity.class, new Intent());
		click(f, R.id.ll_tb_5_my);
		click(f, id);
		return f;
	}

	static Adapter rows(PullToRefreshListView lv) {
		// Unwraps the header adapter, so counts and positions here cover data rows only; row(lv,
		// 0) is the first data row.
		return ((HeaderViewListAdapter) lv.getRefreshableView().getAdapter()).getWrappedAdapter();
	}

	/** Row i as the list draws it. */
	static View row(PullToRefreshListView lv, int i) {
		return rows(lv).getView(i, null, lv.getRefreshableView());
	}

	static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	/** A pull at the top (reload) or at the bottom (next page) of the list, as the list reports it to its listener. */
	@SuppressWarnings("unchecked")
	static void pull(PullToRefreshListView lv, boolean up) throws Exception {
		// Reads the list's private refresh listener and calls it directly instead of dragging.
		// Here up means pulling up at the bottom for the next page, and false means a reload from
		// the top.
		Field f = PullToRefreshBase.class.getDeclaredField("mOnRefreshListener2");
		f.setAccessible(true);
		PullToRefreshBase.OnRefreshListener2<ListView> l = (PullToRefreshBase.OnRefreshListener2<ListView>) f.get(lv);
		if (up) l.onPullUpToRefresh(lv);
		else l.onPullDownToRefresh(lv);
		// 300 ms of looper time let the listener's posted work run before the replies are awaited.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
		TestSupport.waitForReplies();
	}

	/**
	 * ME invests 1000 in loan 1 with the 30-yuan cash coupon, and requests the code again before
	 * using it. The server must show the balance down by 1000 and back up by 30, the loan's
	 * remaining amount down by 1000, the coupon used and the investment recorded.
	 */
	@Test
	public void investInALoanWithACashCouponAndAResentCode() throws Exception {
		User me = server.user(ME);
		double balance = me.balance, remaining = server.loan("1").remaining;
		ProductInvestActivity a = next(buy(ME, "1"), ProductInvestActivity.class);
		assertEquals("车贷1号", text(a, R.id.tv_productinvest_title));
		// The balance is shown with thousands separators and two decimals; for example, 20000
		// shows as "20,000.00元".
		assertEquals(new DecimalFormat("#,##0.00").format(balance) + "元", text(a, R.id.tv_productinvest_userAmount));
		type(a, R.id.et_productinvest_availableAmount, "1000");
		assertEquals("21.25元", text(a, R.id.tv_productinvest_earnings));
		assertEquals("比银行活期多20.38元", text(a, R.id.tv_productinvest_current));

		click(a, R.id.ll_productivvest_coupon);
		// The picker is started for a result and gets the typed amount as its "money" extra.
		Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
		assertEquals("1000", pick.getStringExtra("money"));
		SelectCouponActivity s = open(SelectCouponActivity.class, pick);
		assertEquals(2, rows(s.listView).getCount());
		assertEquals("30", text(row(s.listView, 1), R.id.tv_coupon_content_middle));
		// Position 2 counts the list's header at 0, so this picks data row 1, the coupon showing
		// 30.
		s.listView.getRefreshableView().performItemClick(null, 2, 2);
		click(s, R.id.tv_select_coupon_succeed);
		// The picker's result code and intent are handed back to the invest screen as its activity
		// result.
		shadowOf(a).receiveResult(pick, shadowOf(s).getResultCode(), shadowOf(s).getResultIntent());

		click(a, R.id.rl_productinvest_code);
		String first = TestSupport.lastSmsCode();
		until(a, R.id.tv_productinvest_getcode, "\\d+秒后重发");
		// Ending the countdown early turns the button back to "重新获取", and a second request must
		// send a different code.
		a.countdownSeconds = 0;
		until(a, R.id.tv_productinvest_getcode, "重新获取");
		click(a, R.id.rl_productinvest_code);
		until(a, R.id.tv_productinvest_getcode, "\\d+秒后重发");
		assertNotEquals(first, TestSupport.lastSmsCode());
		type(a, R.id.et_productinvest_code, TestSupport.lastSmsCode());
		click(a, R.id.iv_productinvest_invest);

		InvestSucceedActivity ok = next(a, InvestSucceedActivity.class);
		assertEquals("车贷1号", text(ok, R.id.tv_invest_succeed_borrowTitle));
		assertEquals("投资金额：1000.00元", text(ok, R.id.tv_invest_succeed_amount));
		assertEquals("待收本息：21.25元", text(ok, R.id.tv_invest_succeed_interest));
		assertEquals("优惠信息：现金券返现30元", text(ok, R.id.tv_productinvest_borrowReward));
		// 1000 invested and 30 returned by the cash coupon.
		assertEquals(balance - 1000 + 30, me.balance, 0.001);
		assertEquals(remaining - 1000, server.loan("1").remaining, 0.001);
		assertTrue(me.coupons.get(1).used);
		assertEquals(1000, me.investments.get(0).amount, 0.001);
		assertEquals("投资车贷1号", me.rows.get(1).record);
	}

	@Test
	public void investCrowdfundingShares() {
		User me = server.user(ME);
		double balance = me.balance;
		// Loan 3 is bought in shares of 100, with the minus button off at one share. Plus gives
		// 200; typing 5 and pressing minus gives 4 × 100 = 400.
		ProductInvestActivity a = next(buy(ME, "3"), ProductInvestActivity.class);
		assertEquals("100元", text(a, R.id.tv_gold_num));
		assertFalse(a.findViewById(R.id.gold_jian).isEnabled());
		click(a, R.id.gold_jia);
		assertEquals("200元", text(a, R.id.tv_gold_num));
		type(a, R.id.gold_et_num, "5");
		click(a, R.id.gold_jian);
		assertEquals("400元", text(a, R.id.tv_gold_num));
		assertEquals("20.00元", text(a, R.id.tv_productinvest_earnings));
		click(a, R.id.rl_productinvest_code);
		type(a, R.id.et_productinvest_code, TestSupport.lastSmsCode());
		click(a, R.id.iv_productinvest_invest);
		assertEquals("投资金额：400.00元", text(next(a, InvestSucceedActivity.class), R.id.tv_invest_succeed_amount));
		assertEquals(balance - 400, me.balance, 0.001);
	}

	/**
	 * Amounts of 99 and 320001 leave the code button unclickable, and 30000 allows it but is
	 * refused as more than the balance. Investing needs a code first, a six-digit code, and the
	 * right one; the balance does not change.
	 */
	@Test
	public void investAmountAndCodeRules() {
		User me = server.user(ME);
		double balance = me.balance;
		ProductInvestActivity a = next(buy(ME, "1"), ProductInvestActivity.class);
		View code = a.findViewById(R.id.rl_productinvest_code);
		type(a, R.id.et_productinvest_availableAmount, "99");
		assertFalse(code.isClickable());
		type(a, R.id.et_productinvest_availableAmount, "320001");
		assertFalse(code.isClickable());
		type(a, R.id.et_productinvest_availableAmount, "30000");
		assertTrue(code.isClickable());
		click(a, R.id.rl_productinvest_code);
		assertEquals("账户余额不足", toast());
		type(a, R.id.et_productinvest_availableAmount, "100");
		click(a, R.id.iv_productinvest_invest);
		assertEquals("请先获取验证码", toast());
		click(a, R.id.rl_productinvest_code);
		type(a, R.id.et_productinvest_code, "123");
		click(a, R.id.iv_productinvest_invest);
		assertEquals("验证码输入有误", toast());
		// Picks "111111" when the real code is "000000", so the typed code never matches.
		type(a, R.id.et_productinvest_code, TestSupport.lastSmsCode().equals("000000") ? "111111" : "000000");
		click(a, R.id.iv_productinvest_invest);
		assertEquals("验证码错误", toast());
		assertEquals(balance, me.balance, 0.001);
	}

	/**
	 * DEMO pages through its cash coupons, ten at a time, and picks a 1.5% interest coupon, which
	 * raises the shown earnings. Choosing a cash coupon instead, or cancelling the picker, brings
	 * the base earnings back.
	 */
	@Test
	public void pickAnInterestCouponAndTheEarningsRise() throws Exception {
		ProductInvestActivity a = next(buy(DEMO, "1"), ProductInvestActivity.class);
		type(a, R.id.et_productinvest_availableAmount, "10000");
		assertEquals("212.50元", text(a, R.id.tv_productinvest_earnings));
		click(a, R.id.ll_productivvest_coupon);
		Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
		SelectCouponActivity s = open(SelectCouponActivity.class, pick);
		int cash = usable(DEMO, "xj"), interest = usable(DEMO, "interest");
		// Ten per page, so after one next-page pull the list holds at most 20, and another pull
		// reports no more data.
		assertEquals(Math.min(cash, 10), rows(s.listView).getCount());
		pull(s.listView, true);
		assertEquals(Math.min(cash, 20), rows(s.listView).getCount());
		pull(s.listView, true);
		assertEquals("没有更多数据了", toast());
		click(s, R.id.tv_select_coupon_succeed);
		assertEquals("请选择优惠券", toast());

		// The interest tab lists every usable interest coupon, with no paging.
		click(s, R.id.rl_select_coupon_interest);
		assertEquals(interest, rows(s.listView).getCount());
		View r = row(s.listView, 0);
		assertEquals("加息券", text(r, R.id.tv_coupon_type));
		assertEquals("1.5%", text(r, R.id.tv_coupon_content_middle) + text(r, R.id.tv_coupon_content_right));
		s.listView.getRefreshableView().performItemClick(null, 1, 1);
		click(s, R.id.tv_select_coupon_succeed);
		assertEquals(100, shadowOf(s).getResultCode());
		// The interest coupon's result is kept so it can be handed back again later.
		Intent rate = shadowOf(s).getResultIntent();
		shadowOf(a).receiveResult(pick, 100, shadowOf(s).getResultIntent());
		assertEquals("250.00元", text(a, R.id.tv_productinvest_earnings));

		// a cash coupon instead, or backing out of the picker, ends the extra rate
		click(a, R.id.ll_productivvest_coupon);
		// Picking the first cash coupon drops the extra rate; handing back the saved result
		// restores it; a cancelled picker drops it again.
		pick = shadowOf(a).getNextStartedActivityForResult().intent;
		s = open(SelectCouponActivity.class, pick);
		s.listView.getRefreshableView().performItemClick(null, 1, 1);
		click(s, R.id.tv_select_coupon_succeed);
		shadowOf(a).receiveResult(pick, 100, shadowOf(s).getResultIntent());
		assertEquals("212.50元", text(a, R.id.tv_productinvest_earnings));
		shadowOf(a).receiveResult(pick, 100, rate);
		assertEquals("250.00元", text(a, R.id.tv_productinvest_earnings));
		click(a, R.id.ll_productivvest_coupon);
		shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
		assertEquals("212.50元", text(a, R.id.tv_productinvest_earnings));
		assertEquals("比银行活期多203.75元", text(a, R.id.tv_productinvest_current));
	}

	/** The user's unused, unexpired coupons of the type (the seed's thresholds are all within 10000). */
	static int usable(String phone, String type) {
		// Unused coupons of the type whose expirationTime sorts after "2020" as a string; this
		// works for times that start with a four-digit year.
		int n = 0;
		for (Coupon c : server.user(phone).coupons) if (c.type.equals(type) && !c.used && c.expirationTime.compareTo("2020") > 0) n++;
		return n;
	}

	@Test
	public void investTheExperienceMoneyThenThereIsNoneLeft() {
		User me = server.user(ME);
		double balance = me.balance;
		Tiyanb_tzActivity t = next(buy(ME, "4"), Tiyanb_tzActivity.class);
		click(t, R.id.rl_tiyanb_tz_btn);
		InvestSucceedActivity ok = next(t, InvestSucceedActivity.class);
		assertEquals("投资金额：3000.00元", text(ok, R.id.tv_invest_succeed_amount));
		assertEquals("待收本息：20.00元", text(ok, R.id.tv_invest_succeed_interest));
		assertEquals("投资期满本金回收，利息发放至用户账户", text(ok, R.id.tv_productinvest_borrowDi));
		assertEquals(0, server.experienceMoney(me), 0.001);
		assertEquals(balance, me.balance, 0.001);

		MortgageCarProductActivity p = buy(ME, "4");
		assertEquals("您没有可用的体验金", toast());
		assertNull(shadowOf(p).getNextStartedActivity());
	}

	@Test
	public void rechargeFromMyTabWithAResentCode() throws Exception {
		User me = server.user(ME);
		double balance = me.balance;
		RechargeActivity r = next(my(ME, R.id.rl_my_recharge), RechargeActivity.class);
		assertEquals("招商银行(6225 **** **** 5678)", text(r, R.id.tv_recharge_cardnum));
		assertEquals("单笔限额5000元，单日限额50000元", text(r, R.id.tv_recharge_bankLimit));
		assertEquals(R.drawable.bankicon_zhaoshang, res((ImageView) r.findViewById(R.id.iv_recharge_bank)));
		click(r, R.id.rl_btn_recharge_code);
		assertEquals("请输入充值金额", toast());
		type(r, R.id.et_recharge_m, "9.99");
		click(r, R.id.rl_btn_recharge_code);
		assertEquals("最低充值金额为10", toast());
		type(r, R.id.et_recharge_m, "5000.01");
		click(r, R.id.rl_btn_recharge_code);
		assertEquals("快捷充值单笔限额5000元", toast());
		type(r, R.id.et_recharge_m, "100.505");
		assertEquals("100.50", text(r, R.id.et_recharge_m));
		click(r, R.id.tv_recharge_submit);
		assertEquals("请先获取验证码", toast());
		click(r, R.id.rl_btn_recharge_code);
		String first = TestSupport.lastSmsCode();
		r.countdownSeconds = 0;
		until(r, R.id.tv_recharge_code, "发送验证码");
		click(r, R.id.rl_btn_recharge_code);
		until(r, R.id.tv_recharge_code, "\\d+秒");
		assertNotEquals(first, TestSupport.lastSmsCode());
		type(r, R.id.et_recharge_getcode, TestSupport.lastSmsCode());
		click(r, R.id.tv_recharge_submit);
		RechargeSucceedActivity ok = next(r, RechargeSucceedActivity.class);
		assertEquals("100.50元", text(ok, R.id.tv_recharge_succeed_money));
		assertEquals(String.format("%.2f元", balance + 100.5), text(ok, R.id.tv_recharge_succeed_summoney));
		assertEquals(balance + 100.5, me.balance, 0.001);
		assertEquals("快捷充值", me.rows.get(0).record);
	}

	/**
	 * A code request that gets no reply shows a toast and lets the user ask again, and that second
	 * request sends a new code. A changed amount also gets a new code, and the charge uses the
	 * last amount, 200. The same failed-first-request path then leads to a 100 investment.
	 */
	@Test
	public void aFailedFirstCodeRequestOrANewAmountOpensANewOrder() throws Exception {
		User me = server.user(ME);
		double balance = me.balance;
		RechargeActivity r = next(my(ME, R.id.rl_my_recharge), RechargeActivity.class);
		type(r, R.id.et_recharge_m, "100");
		String url = HttpModel.rechargeSendVcodeUrl;
		// LoginRegisterTest.closed() supplies the URL used for a request that gets no reply.
		HttpModel.rechargeSendVcodeUrl = LoginRegisterTest.closed();
		try {
			click(r, R.id.rl_btn_recharge_code);
		} finally {
			HttpModel.rechargeSendVcodeUrl = url;
		}
		assertEquals("网络请求异常,请重试", toast());
		r.countdownSeconds = 0;
		until(r, R.id.tv_recharge_code, "发送验证码");
		String before = TestSupport.lastSmsCode();
		click(r, R.id.rl_btn_recharge_code);
		assertNotEquals(before, TestSupport.lastSmsCode());
		r.countdownSeconds = 0;
		until(r, R.id.tv_recharge_code, "发送验证码");
		type(r, R.id.et_recharge_m, "200");
		click(r, R.id.rl_btn_recharge_code);
		type(r, R.id.et_recharge_getcode, TestSupport.lastSmsCode());
		click(r, R.id.tv_recharge_submit);
		assertEquals("200.00元", text(next(r, RechargeSucceedActivity.class), R.id.tv_recharge_succeed_money));
		assertEquals(balance + 200, me.balance, 0.001);

		ProductInvestActivity a = next(buy(ME, "1"), ProductInvestActivity.class);
		type(a, R.id.et_productinvest_availableAmount, "100");
		url = HttpModel.investSendVcodeUrl;
		HttpModel.investSendVcodeUrl = LoginRegisterTest.closed();
		try {
			click(a, R.id.rl_productinvest_code);
		} finally {
			HttpModel.investSendVcodeUrl = url;
		}
		assertEquals("网络异常，请重试", toast());
		a.countdownSeconds = 0;
		until(a, R.id.tv_productinvest_getcode, "重新获取");
		click(a, R.id.rl_productinvest_code);
		type(a, R.id.et_productinvest_code, TestSupport.lastSmsCode());
		click(a, R.id.iv_productinvest_invest);
		assertEquals("投资金额：100.00元", text(next(a, InvestSucceedActivity.class), R.id.tv_invest_succeed_amount));
	}

	/** Leaving a screen to read the SMS lets its countdown run on; back on the screen, the code button comes back. */
	@Test
	public void codeCountdownsGoOnWhileTheUserIsAway() throws Exception {
		// The countdown is ended while each screen is stopped. When the screen comes back to the
		// foreground, the code button must be clickable again, and for investing the amount field
		// must be enabled again.
		MortgageCarProductActivity p = buy(ME, "1");
		ActivityController<ProductInvestActivity> ic = Robolectric.buildActivity(ProductInvestActivity.class, shadowOf(p).getNextStartedActivity()).setup();
		TestSupport.waitForReplies();
		ProductInvestActivity a = ic.get();
		type(a, R.id.et_productinvest_availableAmount, "100");
		click(a, R.id.rl_productinvest_code);
		until(a, R.id.tv_productinvest_getcode, "\\d+秒后重发");
		ic.pause().stop();
		a.countdownSeconds = 0;
		ic.restart().start().resume();
		until(a, R.id.tv_productinvest_getcode, "重新获取");
		assertTrue(a.findViewById(R.id.rl_productinvest_code).isClickable());
		assertTrue(a.findViewById(R.id.et_productinvest_availableAmount).isEnabled());

		FrameActivity f = my(ME, R.id.rl_my_recharge);
		ActivityController<RechargeActivity> rc = Robolectric.buildActivity(RechargeActivity.class, shadowOf(f).getNextStartedActivity()).setup();
		TestSupport.waitForReplies();
		RechargeActivity r = rc.get();
		type(r, R.id.et_recharge_m, "100");
		click(r, R.id.rl_btn_recharge_code);
		until(r, R.id.tv_recharge_code, "\\d+秒");
		rc.pause().stop();
		r.countdownSeconds = 0;
		rc.restart().start().resume();
		until(r, R.id.tv_recharge_code, "发送验证码");
		assertTrue(r.findViewById(R.id.rl_btn_recharge_code).isClickable());
	}

	@Test
	public void withdrawFromMyTabWithTheWrongPinThenTheRightOne() {
		User me = server.user(ME);
		double balance = me.balance;
		WithdrawActivity w = next(my(ME, R.id.rl_my_withdraw), WithdrawActivity.class);
		assertEquals("招商银行(6225 **** **** 5678)", text(w, R.id.tv_withdraw_bankname));
		assertEquals(R.drawable.bankicon_zhaoshang, res((ImageView) w.findViewById(R.id.iv_withdraw_bankicon)));
		assertEquals("本次可提现" + String.format("%.2f", balance) + "元", ((EditText) w.findViewById(R.id.et_withdraw_money)).getHint().toString());
		click(w, R.id.tv_withdraw_submit);
		assertEquals("请输入提现金额", toast());
		type(w, R.id.et_withdraw_money, "2");
		click(w, R.id.tv_withdraw_submit);
		assertEquals("提现金额不能低于2元", toast());
		type(w, R.id.et_withdraw_money, String.valueOf(balance + 1));
		click(w, R.id.tv_withdraw_submit);
		assertEquals("提现金额不能大于账户余额", toast());
		type(w, R.id.et_withdraw_money, "100");
		pin(w, "111111");
		assertEquals("交易密码错误", toast());
		assertFalse(w.popupWindow.isShowing());
		assertTrue(w.findViewById(R.id.tv_withdraw_submit).isEnabled());
		assertEquals(balance, me.balance, 0.001);
		pin(w, "246810");
		WithdrawSucceedActivity ok = next(w, WithdrawSucceedActivity.class);
		assertEquals("100.00元", text(ok, R.id.tv_withdraw_succeed_money));
		assertEquals("招商银行", text(ok, R.id.tv_withdraw_succeed_bankName));
		assertEquals(balance - 100, me.balance, 0.001);
		assertEquals("4", me.rows.get(0).type);
	}

	/** Submit, then the PIN on the pay keyboard. */
	static void pin(WithdrawActivity w, String pin) {
		// Submits, checks that the keyboard shows the typed amount with "元", then taps one key per
		// digit.
		click(w, R.id.tv_withdraw_submit);
		View k = w.popupWindow.getContentView();
		assertEquals(text(w, R.id.et_withdraw_money) + "元", text(k, R.id.pay_content));
		int[] keys = {R.id.pay_keyboard_zero, R.id.pay_keyboard_one, R.id.pay_keyboard_two, R.id.pay_keyboard_three, R.id.pay_keyboard_four,
				R.id.pay_keyboard_five, R.id.pay_keyboard_sex, R.id.pay_keyboard_seven, R.id.pay_keyboard_eight, R.id.pay_keyboard_nine};
		// c − '0' turns each digit into an index into keys; for example, "246810" taps the ids at
		// indexes 2, 4, 6, 8, 1 and 0.
		for (char c : pin.toCharArray()) k.findViewById(keys[c - '0']).performClick();
		TestSupport.waitForReplies();
	}

	@Test
	public void myInvestmentsTabsAndPaging() throws Exception {
		MyInvestActivity m = next(my(DEMO, R.id.rl_my_invest), MyInvestActivity.class);
		int total = Integer.parseInt(m.investData.getTotalNum());
		assertEquals(Math.min(total, 10), rows(m.listView).getCount());
		pull(m.listView, true);
		assertEquals(Math.min(total, 20), rows(m.listView).getCount());
		pull(m.listView, false);
		assertEquals(Math.min(total, 10), rows(m.listView).getCount());
		click(m, R.id.rl_btn_myinvest_repayment);
		View r = row(m.listView, 0);
		assertEquals("车贷0号", text(r, R.id.tv_myinvest_loantitle));
		assertEquals("￥62.50", text(r, R.id.tv_myinvest_arrivalInterest));
		pull(m.listView, true);
		assertEquals("没有更多数据了", toast());
		click(m, R.id.rl_btn_myinvest_hold);
		assertEquals("房贷宝", text(row(m.listView, rows(m.listView).getCount() - 1), R.id.tv_myinvest_loantitle));
	}

	@Test
	public void myCouponsTabsStatesAndPaging() throws Exception {
		MyRedEnvelopeActivity c = next(my(DEMO, R.id.rl_my_coupon), MyRedEnvelopeActivity.class);
		assertEquals(10, rows(c.listView).getCount());
		pull(c.listView, true);
		assertEquals(14, rows(c.listView).getCount());
		View usable = row(c.listView, 0), used = row(c.listView, 11), expired = row(c.listView, 13);
		assertEquals(View.GONE, usable.findViewById(R.id.iv_coupon_usestatus).getVisibility());
		assertEquals(R.drawable.quan1, shadowOf(usable.findViewById(R.id.ll_bg_quan).getBackground()).getCreatedFromResId());
		assertEquals(R.drawable.quan_useover, res((ImageView) used.findViewById(R.id.iv_coupon_usestatus)));
		assertEquals(R.drawable.quan_flase, res((ImageView) expired.findViewById(R.id.iv_coupon_usestatus)));
		assertEquals(R.drawable.quan0, shadowOf(expired.findViewById(R.id.ll_bg_quan).getBackground()).getCreatedFromResId());
		pull(c.listView, true);
		assertEquals("没有更多数据了", toast());
		click(c, R.id.rl_btn_red_interest);
		assertEquals(3, rows(c.listView).getCount());
		click(c, R.id.rl_btn_red_withdraw);
		assertEquals("提现券", text(row(c.listView, 0), R.id.tv_coupon_type));
		click(c, R.id.rl_btn_red_test);
		assertEquals("体验金", text(row(c.listView, 0), R.id.tv_coupon_type));
	}

	@Test
	public void statementTabsColoursAndPaging() throws Exception {
		HomeDetailedActivity d = next(my(DEMO, R.id.rl_my_detailed), HomeDetailedActivity.class);
		int total = server.user(DEMO).rows.size();
		assertEquals(Math.min(total, 20), rows(d.listView).getCount());
		pull(d.listView, true);
		assertEquals(Math.min(total, 40), rows(d.listView).getCount());
		pull(d.listView, true);
		assertEquals("没有更多数据了", toast());
		tab(d, R.id.rl_btn_withdraw_detailed, "4", 0xffff6161);
		tab(d, R.id.rl_btn_pay_detailed, "3", 0xff1cbb86);
		tab(d, R.id.rl_btn_buy_detailed, "6", 0xffff9900);
		tab(d, R.id.rl_btn_earnings_detailed, "38", 0xff1cbb86);
	}

	/** A tab or reload reply with a status other than 200 (a lapsed session) leaves no rows of before shown or selectable. */
	@Test
	public void aRefusedReloadLeavesNoOldRows() throws Exception {
		// An expired session makes each list empty on its next load. In the coupon picker it also
		// clears the earlier pick, as does a reply that fails to parse, so confirming asks for a
		// coupon again.
		HomeDetailedActivity d = next(my(DEMO, R.id.rl_my_detailed), HomeDetailedActivity.class);
		assertTrue(rows(d.listView).getCount() > 0);
		MyApplication.sessionId = "expired";
		click(d, R.id.rl_btn_withdraw_detailed);
		assertEquals(0, rows(d.listView).getCount());

		MyInvestActivity m = next(my(DEMO, R.id.rl_my_invest), MyInvestActivity.class);
		assertTrue(rows(m.listView).getCount() > 0);
		MyApplication.sessionId = "expired";
		click(m, R.id.rl_btn_myinvest_hold);
		assertEquals(0, rows(m.listView).getCount());

		LoginRegisterTest.login(ME, "123456");
		SelectCouponActivity s = open(SelectCouponActivity.class, new Intent().putExtra("money", "1000"));
		s.listView.getRefreshableView().performItemClick(null, 1, 1);
		MyApplication.sessionId = "expired";
		pull(s.listView, false);
		assertEquals(0, rows(s.listView).getCount());
		click(s, R.id.tv_select_coupon_succeed);
		assertEquals("请选择优惠券", toast());

		LoginRegisterTest.login(ME, "123456");
		s = open(SelectCouponActivity.class, new Intent().putExtra("money", "1000"));
		s.listView.getRefreshableView().performItemClick(null, 1, 1);
		s.onPostResult("<html></html>", "-1");
		click(s, R.id.tv_select_coupon_succeed);
		assertEquals("请选择优惠券", toast());
	}

	/** After a tap on a filter, the list holds the user's rows of that type, drawn in the type's colour. */
	static void tab(HomeDetailedActivity d, int id, String type, int colour) {
		// Counts DEMO's rows of the type on the server; the list shows at most 20, and the first
		// row's amount has the type's colour.
		click(d, id);
		int n = 0;
		for (Row r : server.user(DEMO).rows) if (r.type.equals(type)) n++;
		assertEquals(Math.min(n, 20), rows(d.listView).getCount());
		TextView amount = (TextView) row(d.listView, 0).findViewById(R.id.tv_home_detailed_changeamount);
		assertEquals(colour, amount.getCurrentTextColor());
	}

	@Test
	public void aPayDialogMadeFromAContextShowsItsViewAcrossTheScreen() {
		Activity a = Robolectric.buildActivity(Activity.class).setup().get();
		TextView content = new TextView(a);
		PayDialog d = new PayDialog(a);
		d.setView(content);
		d.show();
		assertTrue(d.isShowing());
		assertNotNull(content.getParent());
		android.util.DisplayMetrics m = new android.util.DisplayMetrics();
		a.getWindowManager().getDefaultDisplay().getMetrics(m);
		assertEquals(m.widthPixels, d.getWindow().getAttributes().width);
		assertEquals(m.heightPixels - 60, d.getWindow().getAttributes().height);
		PayDialog e = new PayDialog(a, R.style.MyDialog); // its content set the Dialog way
		e.setContentView(new TextView(a));
		e.show();
		assertTrue(e.isShowing());
	}
}
