/*
 * Robolectric tests that run the app from its launch into FrameActivity and check each main-screen
 * page against a shared StubServer. The pages covered are the tab bar and swipes, the home page's
 * featured loan and banner carousel, the product list and the "my" tab, both logged out and logged
 * in. The tests also cover the version check and APK download service, the loading overlay, and
 * replies that fail. Each test builds the screen with start() and acts through small helpers such
 * as click, drag, pull, prompt and answer, each of which ends with TestSupport.waitForReplies; it
 * then reads views or the intents the app started. The server is kept in a static field, so a test
 * that edits its model or an HttpModel URL puts the old value back in a finally block. started()
 * consumes the intent it returns, so tests call it once on its own to discard earlier starts
 * before the step whose start they check.
 */
package com.bribero.kaicaibao;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.bribero.TestSupport;
import com.bribero.frame.MyApplication;
import com.bribero.frame.fragment.Choiceness_F1;
import com.bribero.frame.fragment.My_F5;
import com.bribero.frame.fragment.Product_F2;
import com.bribero.frame.model.ViewConstanse;
import com.bribero.frame.model.HttpModel;
import com.bribero.frame.model.xUtilsPost;
import com.bribero.frame.utils.common.CommonUtil;
import com.bribero.frame.utils.common.LoginConstant;
import com.bribero.frame.utils.share.ShareUtils;
import com.bribero.kaicaibao.product.MortgageCarProductActivity;
import com.bribero.kaicaibao.version.DownloadAppService;
import com.bribero.stubserver.Model;
import com.bribero.stubserver.StubServer;
import com.example.kaicaibao2.R;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.lidroid.xutils.http.RequestParams;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The main screen's jobs, each from the app's start (splash, then FrameActivity), against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenJobsTest {
	/**
	 * One server for every test in the class, so changes made to its model stay visible to later
	 * tests unless undone.
	 */
	static StubServer server;

	/**
	 * Runs once, before any test, so every test talks to the same server.
	 */
	@BeforeClass
	public static void startServer() {
		server = TestSupport.server();
	}

	/**
	 * userId, sessionId and isLogin are static, so a login made in one test would otherwise still
	 * hold in the next; clearing them makes every test begin logged out.
	 */
	@Before
	public void loggedOut() {
		MyApplication.userId = "";
		MyApplication.sessionId = "";
		LoginConstant.isLogin = false;
	}

	/** The app from its launcher screen to the main screen (the guide was seen on an earlier run). */
	static ActivityController<FrameActivity> start() {
		// Written before the activity is built, because setup() runs the start path that reads
		// this flag.
		new ShareUtils(RuntimeEnvironment.getApplication()).saveBoolean("is_not_first_open", true);
		// setup() takes the activity through create, start and resume, using the intent that
		// StartTest.afterSplash() returns.
		ActivityController<FrameActivity> c = Robolectric.buildActivity(FrameActivity.class, StartTest.afterSplash()).setup();
		// Waits before returning so the first page's replies are in place when the test reads it.
		TestSupport.waitForReplies();
		return c;
	}

	/**
	 * Every tap goes through here so that any request it sends is answered before the next
	 * assertion.
	 */
	static void click(FrameActivity f, int id) {
		f.findViewById(id).performClick();
		TestSupport.waitForReplies();
	}

	static String text(View v, int id) {
		return ((TextView) v.findViewById(id)).getText().toString();
	}

	/**
	 * Searching from the decor view finds views inside the pager's fragments as well as the
	 * activity's own layout.
	 */
	static String text(FrameActivity f, int id) {
		return text(f.getWindow().getDecorView(), id);
	}

	/**
	 * Compares drawables by the resource id they were created from, which is how the tab tests
	 * tell a highlighted icon from a plain one.
	 */
	static int icon(FrameActivity f, int id) {
		return shadowOf(((ImageView) f.findViewById(id)).getDrawable()).getCreatedFromResId();
	}

	/** The next activity the app started (from any context), or null. */
	static Intent started() {
		// The shadow hands each started intent out once, so repeated calls walk through the record
		// and return null when it is empty.
		return shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	static Intent installer() {
		// Any start that is not ACTION_VIEW is consumed and dropped here, which lets the download
		// loop poll this until the installer intent shows up.
		Intent i = started();
		return i == null || !Intent.ACTION_VIEW.equals(i.getAction()) ? null : i;
	}

	static Intent opened(Class<?> screen) {
		Intent i = started();
		// When nothing was started the actual value is null, so the assertion fails with the
		// expected class name in its message.
		assertEquals(screen.getName(), i == null ? null : i.getComponent().getClassName());
		return i;
	}

	/** One finger from (x0, y0) to (x1, y1) on the view, in fractions of its size. */
	static void drag(View v, float x0, float y0, float x1, float y1) {
		// All events share one down time t; the moves follow 10 ms apart and the up comes at t +
		// 90.
		long t = SystemClock.uptimeMillis();
		float w = v.getWidth(), h = v.getHeight();
		v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, w * x0, h * y0, 0));
		// Eight moves interpolate linearly between the two points. For example, drag(pager, 0.9f,
		// 0.5f, 0.1f, 0.5f) on a view 480 wide goes from x = 432 to x = 48 in steps of 48 px.
		for (int k = 1; k <= 8; k++)
			v.dispatchTouchEvent(MotionEvent.obtain(t, t + k * 10, MotionEvent.ACTION_MOVE, w * (x0 + (x1 - x0) * k / 8), h * (y0 + (y1 - y0) * k / 8), 0));
		v.dispatchTouchEvent(MotionEvent.obtain(t, t + 90, MotionEvent.ACTION_UP, w * x1, h * y1, 0));
		// Idling 500 ms of looper time lets the fling or snap and any callbacks posted by the
		// gesture run before the replies are awaited.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
		TestSupport.waitForReplies();
	}

	/** Pull to refresh from the top of the page, below the home page's banner. */
	static void pull(FrameActivity f, int id) {
		PullToRefreshBase<?> v = (PullToRefreshBase<?>) f.findViewById(id);
		// The inner view is scrolled to its top first, because the pull-to-refresh view only takes
		// a downward drag as a pull when its content is at the top; the drag runs from mid-height
		// to the bottom edge.
		v.getRefreshableView().scrollTo(0, 0);
		drag(v, 0.5f, 0.5f, 0.5f, 1);
	}

	/** Runs the main looper until the condition holds (10 s at most) while background work such as image loading goes on. */
	static boolean until(BooleanSupplier condition) throws InterruptedException {
		// The condition is checked before each sleep, and the value returned is the last check. It
		// is false only if the condition never held within the 10 s.
		boolean holds;
		// Each round sleeps 10 ms so background threads can deliver their work, then idles the
		// main looper so the posted results reach the views.
		for (long end = System.currentTimeMillis() + 10000; !(holds = condition.getAsBoolean()) && System.currentTimeMillis() < end; ) {
			Thread.sleep(10);
			ShadowLooper.idleMainLooper();
		}
		return holds;
	}

	/**
	 * Swipe and tab taps must move the pager, swap each tab's icon and text colour, and reload the
	 * page that is chosen. Two back presses then leave the app.
	 */
	@Test
	public void tabsAndSwipesSwitchPagesHighlightTheChosenTabAndReloadItsPageAndBackTwiceLeaves() {
		FrameActivity f = start().get();
		ViewPager pager = (ViewPager) f.findViewById(R.id.vp_fragment_main);
		// Loan 1's title is changed on the server after the main screen has loaded. A page that
		// reloads on being chosen shows the new title, and one that has not reloaded still shows
		// the old one.
		Model.Loan loan = server.loan("1");
		String title = loan.title;
		loan.title = "车贷1号(新)";
		try {
			// A leftward drag across most of the pager moves it from page 0 to page 1.
			drag(pager, 0.9f, 0.5f, 0.1f, 0.5f);
			assertEquals(1, pager.getCurrentItem());
			assertEquals(R.drawable.nav_icon02_curr, icon(f, R.id.iv_main_pro));
			assertEquals(R.drawable.nav_icon01, icon(f, R.id.iv_main_cho));
			// The chosen tab's text takes 0xffe04031 and the others 0xff666666.
			assertEquals(0xffe04031, ((TextView) f.findViewById(R.id.tv_main_pro)).getCurrentTextColor());
			assertEquals(0xff666666, ((TextView) f.findViewById(R.id.tv_main_cho)).getCurrentTextColor());
			assertEquals("车贷1号(新)", text(row(f, 0), R.id.tv_product_name));
			click(f, R.id.ll_tb_3_invite);
			assertEquals(2, pager.getCurrentItem());
			assertEquals(R.drawable.nav_icon03_curr, icon(f, R.id.iv_main_invite));
			click(f, R.id.ll_tb_5_my);
			assertEquals(3, pager.getCurrentItem());
			assertEquals(R.drawable.nav_icon05_curr, icon(f, R.id.iv_main_my));
			assertEquals(0xffe04031, ((TextView) f.findViewById(R.id.tv_main_my)).getCurrentTextColor());
			// The home page still holds the first load's title while another page is shown.
			assertEquals(title, text(f, R.id.tv_f1_pname));
			click(f, R.id.ll_tb_1_choiceness);
			assertEquals(0, pager.getCurrentItem());
			// Coming back to page 0 reloaded it, so the edited title now shows.
			assertEquals("车贷1号(新)", text(f, R.id.tv_f1_pname));
			assertEquals(R.drawable.nav_icon01_curr, icon(f, R.id.iv_main_cho));
			assertEquals(R.drawable.nav_icon05, icon(f, R.id.iv_main_my));
		} finally {
			loan.title = title;
		}

		// The same key event is dispatched twice with nothing in between. The first only shows the
		// toast and keeps the activity; the second finishes it.
		KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
		f.dispatchKeyEvent(back);
		assertEquals("双击退出", ShadowToast.getTextOfLatestToast());
		assertFalse(f.isFinishing());
		f.dispatchKeyEvent(back);
		assertTrue(f.isFinishing());
	}

	/** The page of a pager that is in view. */
	static View shown(ViewPager pager) {
		// The child whose left edge equals currentItem × width is the one in view; for example,
		// item 2 of a pager 480 wide sits at left 960. This needs a laid-out pager, and it returns
		// null when no child matches.
		for (int k = 0; k < pager.getChildCount(); k++)
			if (pager.getChildAt(k).getLeft() == pager.getCurrentItem() * pager.getWidth()) return pager.getChildAt(k);
		return null;
	}

	/**
	 * Checks the home page's featured loan, its buy button, the banner carousel and a reload with
	 * a sold-out list and with no reply. It ends with a retry on resume.
	 */
	@Test
	public void homeShowsTheFeaturedLoanAndTheBannersOpensThemAndBuysReloadsAndRetries() throws Exception {
		ActivityController<FrameActivity> c = start();
		FrameActivity f = c.get();
		Model.Loan l1 = server.loan("1");
		// Each field comes from loan 1 on the server. The term gets "个月" appended, and the
		// remaining amount is formatted as " ￥ %.2f".
		assertEquals(l1.title, text(f, R.id.tv_f1_pname));
		assertEquals(l1.rate, text(f, R.id.tv_f1_earnings));
		assertEquals(l1.months + "个月", text(f, R.id.tv_f1_day));
		assertEquals(String.format(" ￥ %.2f", l1.remaining), text(f, R.id.tv_f1_surplus));
		assertEquals(l1.records.size() + "人", text(f, R.id.tv_f1_num_person));
		// Discards the starts made during launch so opened() sees the buy button's start.
		started();
		click(f, R.id.iv_f1_buy);
		assertEquals("1", opened(MortgageCarProductActivity.class).getStringExtra("LoanId"));

		// the carousel shows the server's pictures and moves on every 3 s; a tap opens the banner's page if it has one
		ViewPager ads = (ViewPager) ((ViewGroup) f.findViewById(R.id.vp_ad)).getChildAt(0);
		// The carousel's adapter has one page per server banner, three here.
		assertEquals(3, ads.getAdapter().getCount());
		// Waits until the shown banner's image has loaded, since that happens off the main thread.
		assertTrue(until(() -> ((ImageView) shown(ads)).getDrawable() != null));
		// Three seconds of looper time move the carousel one page on, from 0 to 1.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		assertEquals(1, ads.getCurrentItem());
		// The second banner has a page, so a tap opens the web view with its URL, title and a
		// "banner" extra.
		shown(ads).performClick();
		Intent page = opened(AboutWeWebViewActivity.class);
		assertEquals(server.baseUrl() + "/page/banner2.html", page.getStringExtra("url"));
		assertEquals("邀请有礼", page.getStringExtra("title"));
		assertEquals("banner", page.getStringExtra("banner"));
		// Another 3 s bring the third banner, which has no page, so its tap starts nothing.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		assertEquals(2, ads.getCurrentItem());
		shown(ads).performClick();
		assertNull(started());

		// once loans 1 to 3 are sold, a pull shows the experience loan, whose buy asks a logged-out user to log in
		double[] left = {l1.remaining, server.loan("2").remaining, server.loan("3").remaining};
		// The remaining amounts of loans 1 to 3 were saved in order just above, and the finally
		// block puts them back by index k − 1.
		try {
			for (int k = 1; k <= 3; k++) server.loan("" + k).remaining = 0;
			// With loans 1 to 3 at zero, the reload shows loan 4, and buying it while logged out
			// opens the login screen.
			pull(f, R.id.sv_choiceness);
			assertEquals(server.loan("4").title, text(f, R.id.tv_f1_pname));
			click(f, R.id.iv_f1_buy);
			opened(LoginActivity.class);
		} finally {
			for (int k = 1; k <= 3; k++) server.loan("" + k).remaining = left[k - 1];
		}

		// no reply: "网络异常", and the request is made again when the user comes back
		String url = HttpModel.indexUrl;
		// Port 1 on the loopback address is a place the test relies on for no reply, so the page
		// shows its network-error text.
		HttpModel.indexUrl = "http://127.0.0.1:1/index/index";
		try {
			pull(f, R.id.sv_choiceness);
			assertEquals("网络异常", text(f, R.id.tv_f1_pname));
		} finally {
			// The URL is restored before the pause and resume, so the retry asks the real server.
			HttpModel.indexUrl = url;
		}
		// Pausing and resuming the main screen makes the home page request its data again, which
		// restores loan 1's title.
		c.pause().resume();
		TestSupport.waitForReplies();
		assertEquals(l1.title, text(f, R.id.tv_f1_pname));
	}

	/** Row i of the product list as the list draws it. */
	static View row(FrameActivity f, int i) {
		// Position i + 1 skips the one header that the pull-to-refresh list puts before the data
		// rows. A null convertView makes the adapter build a fresh row from its current data.
		ListView list = ((PullToRefreshBase<ListView>) f.findViewById(R.id.lv_fragment_product)).getRefreshableView();
		return list.getAdapter().getView(i + 1, null, list);
	}

	/**
	 * Checks each product row's name, rate, term, progress text, bar widths and sold-out look. It
	 * also checks a reload after more is invested, a reload with no reply, and a tap on a row.
	 */
	@Test
	public void productsListsEachLoanWithItsProgressReloadsOnPullAndOpensTheTappedLoan() {
		Model.Loan l1 = server.loan("1");
		double left = l1.remaining;
		try {
			// Set before start() so the first product load already sees 320000 left.
			l1.remaining = 320000;
			FrameActivity f = start().get();
			click(f, R.id.ll_tb_2_product);
			// The full bar width is read from ShareUtils under "progressWidth", where the app
			// saves it; the test needs it to be positive.
			int full = new ShareUtils(f).getInt("progressWidth");
			assertTrue(full > 0);
			View r = row(f, 0);
			assertEquals(l1.title, text(r, R.id.tv_product_name));
			assertEquals(l1.rate, text(r, R.id.tv_product_interest));
			assertEquals(l1.months + "个月", text(r, R.id.tv_product_timelimit));
			assertEquals("36%", text(r, R.id.tv_product_progress));
			assertEquals("剩余32万", text(r, R.id.tv_product_surplus));
			// The animated bar gets the percentage of the full width with integer division; for
			// example, a full width of 300 gives 36 × 300 / 100 = 108.
			assertEquals(36 * full / 100, r.findViewById(R.id.tv_product_pro_anim).getLayoutParams().width);
			// The badge is hidden on loan 1's row and shown on loan 2's.
			assertEquals(View.INVISIBLE, r.findViewById(R.id.iv_product_xinshou).getVisibility());
			assertEquals(View.VISIBLE, row(f, 1).findViewById(R.id.iv_product_xinshou).getVisibility());
			// Row 5 is loan 6, which is sold out: it shows "已售罄", hides its percentage and draws
			// its bar on the grey background.
			View sold = row(f, 5);
			assertEquals(server.loan("6").title, text(sold, R.id.tv_product_name));
			assertEquals("已售罄", text(sold, R.id.tv_product_surplus));
			assertEquals(View.INVISIBLE, sold.findViewById(R.id.tv_product_progress).getVisibility());
			assertEquals(R.drawable.productlist_gray_bg, shadowOf(sold.findViewById(R.id.tv_product_pro_anim).getBackground()).getCreatedFromResId());
			// every row's bar is as wide as the saved one, whatever its percentage text, so a sold-out bar is full
			int width = f.findViewById(R.id.lv_fragment_product).getWidth();
			for (int k = 0; k <= 5; k++) {
				View each = row(f, k);
				each.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
				each.layout(0, 0, width, each.getMeasuredHeight());
				assertEquals(full, each.findViewById(R.id.tv_product_pro_di).getWidth());
			}
			assertEquals(full, sold.findViewById(R.id.tv_product_pro_anim).getLayoutParams().width);

			// 45000 more invested in loan 1: a pull shows it; a pull that gets no reply keeps the list
			l1.remaining = 275000;
			pull(f, R.id.lv_fragment_product);
			assertEquals("45%", text(row(f, 0), R.id.tv_product_progress));
			assertEquals("剩余27.5万", text(row(f, 0), R.id.tv_product_surplus));
			// A reload with no reply must leave the rows from the last good load in place.
			String url = HttpModel.productListUrl;
			HttpModel.productListUrl = "http://127.0.0.1:1/products/productList";
			try {
				pull(f, R.id.lv_fragment_product);
			} finally {
				HttpModel.productListUrl = url;
			}
			assertEquals("45%", text(row(f, 0), R.id.tv_product_progress));

			// Discards earlier starts before the row tap is checked.
			started();
			ListView list = ((PullToRefreshBase<ListView>) f.findViewById(R.id.lv_fragment_product)).getRefreshableView();
			// Position 2 counts the header at 0, so it is the second data row, loan "2".
			list.performItemClick(list.getChildAt(2), 2, 2);
			assertEquals("2", opened(MortgageCarProductActivity.class).getStringExtra("LoanId"));
		} finally {
			l1.remaining = left;
		}
	}

	/** A new user with password 123456, registered through the server's API. */
	static String register() {
		// The phone number is "1355" followed by seven random digits zero-padded with %07d, so it
		// ranges over 13550000000 to 13559999999. Two registrations clash only if the same digits
		// are drawn.
		String phone = "1355" + String.format("%07d", new Random().nextInt(10000000));
		RequestParams p = new RequestParams();
		p.addBodyParameter("userMobile", phone);
		new xUtilsPost().post(HttpModel.getRegCodeUrl, p, (result, tag) -> { });
		TestSupport.waitForReplies();
		// The same RequestParams is reused, so the register request also carries userMobile. The
		// code is taken from the server's record of the SMS that was just requested.
		p.addBodyParameter("userPwd", "123456");
		p.addBodyParameter("userVcode", server.smsCode(phone));
		new xUtilsPost().post(HttpModel.registerUrl, p, (result, tag) -> { });
		TestSupport.waitForReplies();
		return phone;
	}

	static void login(ActivityController<FrameActivity> c, String phone) {
		// The main screen is paused and resumed after the login so it loads again with the new
		// session.
		LoginRegisterTest.login(phone, "123456");
		c.pause().resume();
		TestSupport.waitForReplies();
	}

	/** The "my" tab's prompt after a tap on the row, or null when none shows. */
	static String prompt(FrameActivity f, int id) {
		// A dialog left from an earlier prompt is no longer showing after being answered, so it
		// yields null rather than stale text.
		click(f, id);
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		return d == null || !d.isShowing() ? null : text(d.getWindow().getDecorView(), R.id.tv_dialog_meafter_card);
	}

	static void answer(int id) {
		// Taps a button inside the latest alert dialog and waits for any request that the answer
		// sends.
		ShadowAlertDialog.getLatestAlertDialog().findViewById(id).performClick();
		TestSupport.waitForReplies();
	}

	/**
	 * Covers the "my" tab for a logged-out user and for a newly registered one. It checks the
	 * summary fields, which rows open which screens, the real-name, card and trade-password
	 * prompts, and logging out.
	 */
	@Test
	public void myTabAsksALoggedOutUserToLogInThenShowsTheUsersSummaryRowsAndPrompts() throws Exception {
		ActivityController<FrameActivity> c = start();
		FrameActivity f = c.get();
		click(f, R.id.ll_tb_5_my);
		// Logged out, the tab shows its login block, hides the user block and shows "--" for
		// amounts.
		assertEquals(View.VISIBLE, f.findViewById(R.id.ll_my_login).getVisibility());
		assertEquals(View.GONE, f.findViewById(R.id.ll_my_info).getVisibility());
		assertEquals("--", text(f, R.id.tv_my_accountBalance));
		started();
		// Each of these rows needs a login, so a tap on it opens LoginActivity.
		for (int id : new int[] {R.id.rl_my_info, R.id.rl_my_invest, R.id.rl_my_coupon, R.id.rl_my_message, R.id.rl_my_detailed,
				R.id.ll_btn_mysign, R.id.rl_my_recharge, R.id.rl_my_withdraw}) {
			click(f, id);
			opened(LoginActivity.class);
		}
		// Help opens without a login.
		click(f, R.id.rl_my_help);
		opened(HelpAndAboutActivity.class);

		// a new user, no real name yet, logs in and comes back to the tab
		String phone = register();
		Model.User u = server.user(phone);
		// Balance and avatar are set on the server before the login, so the first load after it
		// shows them.
		u.balance = 1234.5;
		u.avatar = "img/avatar1.png";
		login(c, phone);
		assertEquals(View.VISIBLE, f.findViewById(R.id.ll_my_info).getVisibility());
		// The phone number is masked as its first three digits, four stars and its last four; for
		// example, 13551234567 shows as 135****4567.
		assertEquals(phone.substring(0, 3) + "****" + phone.substring(7), text(f, R.id.tv_my_username));
		assertEquals("VIP0", text(f, R.id.tv_my_memberLevel));
		assertEquals("1234.50", text(f, R.id.tv_my_totalMoney));
		assertEquals("0.00", text(f, R.id.tv_my_allProfit));
		assertEquals("1234.50", text(f, R.id.tv_my_accountBalance));
		assertEquals("0笔持有中", text(f, R.id.tv_my_invest_guide));
		assertEquals("0张", text(f, R.id.tv_my_coupon_guide));
		assertEquals("10", text(f, R.id.tv_my_message_num));
		ImageView avatar = (ImageView) f.findViewById(R.id.iv_my_avatar);
		// Waits until the loaded image replaces the default avatar drawable.
		assertTrue(until(() -> shadowOf(avatar.getDrawable()).getCreatedFromResId() != R.drawable.myphoto_default));
		// Leaving the tab and coming back reloads the summary, so the new balance shows.
		u.balance = 2000;
		click(f, R.id.ll_tb_1_choiceness);
		click(f, R.id.ll_tb_5_my);
		assertEquals("2000.00", text(f, R.id.tv_my_accountBalance));
		started();
		int[] rows = {R.id.rl_my_info, R.id.rl_my_invest, R.id.rl_my_coupon, R.id.rl_my_detailed, R.id.rl_my_message};
		Class<?>[] screens = {AccountInfoActivity.class, MyInvestActivity.class, MyRedEnvelopeActivity.class, HomeDetailedActivity.class,
				MessageCenterActivity.class};
		Intent i = null;
		for (int k = 0; k < rows.length; k++) {
			click(f, rows[k]);
			i = opened(screens[k]);
		}
		// i is left holding the last intent opened, MessageCenterActivity's, whose System and Web
		// extras are both -1.
		assertEquals("-1 -1", i.getIntExtra("System", 0) + " " + i.getIntExtra("Web", 0));

		// no real name: recharge asks for it; yes checks the binding and opens the binding screen with the reply
		assertEquals("亲，您还未实名认证，立即去实名认证！", prompt(f, R.id.rl_my_recharge));
		answer(R.id.dialog_meafter_card_yes);
		Intent bind = opened(IdEntityBindBankActivity.class);
		assertTrue(bind.getStringExtra("checkJson").contains("\"status\":\"200\""));
		u.realName = "赵六"; // the binding screen's first step
		// Playing the binding screen's whole lifecycle and then resuming the main screen lets the
		// tab pick up the real name from the server.
		Robolectric.buildActivity(IdEntityBindBankActivity.class, bind).setup().pause().stop().destroy();
		c.pause().resume();
		TestSupport.waitForReplies();
		// With a name but no card, withdraw asks for a card and labels its yes button "现在绑定"; no
		// simply closes the dialog.
		assertEquals("亲，您还未绑定银行卡，立即去绑定银行卡！", prompt(f, R.id.rl_my_withdraw));
		assertEquals("现在绑定", text(ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView(), R.id.dialog_meafter_card_yes));
		answer(R.id.dialog_meafter_card_no);
		assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());

		// card bound, no trade password yet: recharge opens, withdraw asks for the password first
		u.card = new Model.Card();
		u.card.bankName = "工商银行";
		u.card.bankNum = "6222020200001234";
		pull(f, R.id.sv_my);
		click(f, R.id.rl_my_recharge);
		opened(RechargeActivity.class);
		assertEquals("亲，为了您的资金安全，需要设置交易密码才可以提现！", prompt(f, R.id.rl_my_withdraw));
		answer(R.id.dialog_meafter_card_yes);
		opened(SetPinPasswordActivity.class);
		// With "isPinPass" saved as "1", withdraw no longer prompts and opens the withdraw screen.
		new ShareUtils(f).saveString("isPinPass", "1");
		assertNull(prompt(f, R.id.rl_my_withdraw));
		opened(WithdrawActivity.class);

		// logging out on the account screen: back on the tab, the login prompt again
		click(f, R.id.rl_my_info);
		// The account screen is built from the intent the row tap started; its exit button logs
		// out, and the resumed tab shows the login block and "--" again.
		AccountInfoActivity info = Robolectric.buildActivity(AccountInfoActivity.class, opened(AccountInfoActivity.class)).setup().get();
		TestSupport.waitForReplies();
		info.findViewById(R.id.iv_exit).performClick();
		c.pause().resume();
		TestSupport.waitForReplies();
		assertEquals(View.VISIBLE, f.findViewById(R.id.ll_my_login).getVisibility());
		assertEquals("--", text(f, R.id.tv_my_totalMoney));
	}

	/**
	 * A server versionCode of 1 shows no dialog, while 2 offers an update. Refusing it starts no
	 * service. Accepting it starts DownloadAppService, whose run must show rising progress in a
	 * notification, clear it, start the installer and write the same bytes the server serves.
	 */
	@Test
	public void aNewerVersionIsOfferedAndDownloadedWithItsProgressThenInstalled() throws Exception {
		Model.Version latest = server.latest();
		latest.versionCode = 1;
		try {
			start();
			assertNull(ShadowAlertDialog.getLatestAlertDialog());
		} finally {
			// Restored to 2 in finally, which is also the value the rest of the test needs.
			latest.versionCode = 2;
		}
		FrameActivity f = start().get();
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("检查到新版本,是否更新？", shadowOf(d).getMessage().toString());
		d.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		ShadowLooper.idleMainLooper();
		assertFalse(d.isShowing());
		// After the refusal no service start was recorded.
		assertNull(shadowOf(f).getNextStartedService());

		FrameActivity g = start().get();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
		Intent download = shadowOf(g).getNextStartedService();
		// The service is given the server's base URL joined by "/" to the version's url.
		assertEquals(server.baseUrl() + "/" + latest.url, download.getStringExtra(DownloadAppService.EXTRA_APK_URL));
		// Drains every recorded start so installer() can only find the one the download makes.
		while (started() != null) {
		}
		synchronized (server) { // the server answers nothing until the block ends, so no message is handled before the loop
			Robolectric.buildService(DownloadAppService.class, download).create().startCommand(0, 1);
		}
		// the downloader's messages one at a time: the notification follows the download
		NotificationManager nm = (NotificationManager) g.getSystemService(NotificationManager.class);
		// The main looper runs one task at a time. After each task the notification's RemoteViews
		// are inflated into a FrameLayout, and the percentage text is read with "%" removed and
		// parsed.
		List<Integer> progress = new ArrayList<>();
		Intent install = null;
		// Each round calls installer(), and the loop ends when that returns an intent or after 10
		// s.
		for (long end = System.currentTimeMillis() + 10000; install == null && System.currentTimeMillis() < end; install = installer()) {
			if (shadowOf(Looper.getMainLooper()).isIdle()) {
				Thread.sleep(5);
				continue;
			}
			shadowOf(Looper.getMainLooper()).runOneTask();
			Notification n = shadowOf(nm).getNotification(0);
			View v = n == null ? null : n.contentView.apply(g, new FrameLayout(g)).findViewById(R.id.downloadapk_progress_tv);
			if (v != null) progress.add(Integer.parseInt(((TextView) v).getText().toString().replace("%", "")));
		}
		// More than three distinct values, never falling, show the notification was updated as the
		// download went on rather than once.
		assertTrue(progress.toString(), progress.stream().distinct().count() > 3);
		for (int k = 1; k < progress.size(); k++) assertTrue(progress.toString(), progress.get(k) >= progress.get(k - 1));
		assertNull(shadowOf(nm).getNotification(0));
		File apk = new File(Environment.getExternalStorageDirectory(), "donkey/donkey.apk");
		assertEquals(Intent.ACTION_VIEW, install.getAction());
		assertEquals("file://" + apk, install.getDataString());
		assertEquals("application/vnd.android.package-archive", install.getType());
		// The written APK must match, byte for byte, the file under stubs/server/static that the
		// server serves.
		assertArrayEquals(Files.readAllBytes(new File("stubs/server/static/" + latest.url).toPath()), Files.readAllBytes(apk.toPath()));
	}

	@Test
	public void aDownloadThatFailsClearsItsNotificationAndStopsTheService() throws Exception {
		// Port 0 makes the socket take a free port. The service connects to it and waits; closing
		// the socket then breaks the download.
		java.net.ServerSocket s = new java.net.ServerSocket(0); // takes the connection and answers nothing until closed
		Intent download = new Intent().putExtra(DownloadAppService.EXTRA_APK_URL, "http://127.0.0.1:" + s.getLocalPort() + "/app.apk");
		DownloadAppService service = Robolectric.buildService(DownloadAppService.class, download).create().startCommand(0, 1).get();
		NotificationManager nm = (NotificationManager) service.getSystemService(NotificationManager.class);
		// The notification is up as soon as the command starts.
		assertNotNull(shadowOf(nm).getNotification(0));
		s.close();
		// Waits until the service has stopped itself after the failure, then checks that its
		// notification is gone.
		assertTrue(until(() -> shadowOf(service).isStoppedBySelf()));
		assertNull(shadowOf(nm).getNotification(0));
	}

	/**
	 * PrgActivity must stay closed when a reply comes within CommonUtil.delay. It must open once a
	 * request has waited past the delay, and close when the reply comes.
	 */
	@Test
	public void aReplyLaterThanTheDelayOpensTheLoadingOverlayAndTheReplyClosesIt() {
		FrameActivity f = start().get();
		started();
		click(f, R.id.ll_tb_2_product);
		// The product reply arrives at once, so no overlay is started even after delay + 100 ms.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(CommonUtil.delay + 100));
		assertNull(started());

		PrgActivity prg;
		synchronized (server) { // the server answers nothing until the block ends
			f.findViewById(R.id.ll_tb_1_choiceness).performClick();
			// While the server is held, nothing opens at delay − 10 ms, but the overlay starts
			// once 20 ms more have passed.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(CommonUtil.delay - 10));
			assertNull(started());
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
			prg = Robolectric.buildActivity(PrgActivity.class, opened(PrgActivity.class)).setup().get();
			assertFalse(prg.isFinishing());
		}
		// The synchronized block has ended, so the reply arrives and the overlay finishes.
		TestSupport.waitForReplies();
		ShadowLooper.idleMainLooper();
		assertTrue(prg.isFinishing());
		assertEquals(server.loan("1").title, text(f, R.id.tv_f1_pname));
	}

	/**
	 * Logged out, the sign button opens the login screen; after a login it opens SignActivity,
	 * whose back button finishes it.
	 */
	@Test
	public void signPageOpensFromTheMyTabForALoggedInUserAndItsBackButtonReturns() {
		ActivityController<FrameActivity> c = start();
		FrameActivity f = c.get();
		click(f, R.id.ll_tb_5_my);
		started();
		click(f, R.id.ll_btn_mysign);
		opened(LoginActivity.class);
		login(c, register());
		click(f, R.id.ll_btn_mysign);
		SignActivity a = Robolectric.buildActivity(SignActivity.class, opened(SignActivity.class)).setup().get();
		assertTrue(a.findViewById(R.id.act_signindex_icon).isShown());
		a.findViewById(R.id.iv_signinedex_back).performClick();
		assertTrue(a.isFinishing());
	}

	/** Page i of the main screen: 精选, 产品, 邀请, 我的. */
	@SuppressWarnings("unchecked")
	static <T> T page(FrameActivity f, int i) throws Exception {
		// Reads FrameActivity's private "fragments" array by reflection; the cast to T is
		// unchecked, so a wrong type fails only where the caller uses it.
		Field pages = FrameActivity.class.getDeclaredField("fragments");
		pages.setAccessible(true);
		return (T) ((Object[]) pages.get(f))[i];
	}

	/**
	 * Feeds each page a reply that will not parse or has a status other than 200. The home page
	 * disables buy until a good reply, the product rows stay tappable, and the "my" tab still
	 * reaches the real-name prompt.
	 */
	@Test
	public void aReplyThatFailsToParseOrIsNot200LeavesEachPageUsable() throws Exception {
		ActivityController<FrameActivity> c = start();
		FrameActivity f = c.get();
		// home: buy is off after either reply, and on again after a good one
		View buy = f.findViewById(R.id.iv_f1_buy);
		((Choiceness_F1) page(f, 0)).onPostResult("<html></html>", "-1");
		// A reply that fails to parse shows "数据异常" and turns buy off; a good pull turns it on
		// again.
		assertEquals("数据异常", ShadowToast.getTextOfLatestToast());
		assertFalse(buy.isEnabled());
		pull(f, R.id.sv_choiceness);
		assertTrue(buy.isEnabled());
		String url = HttpModel.indexUrl;
		// A path the server does not serve gives a reply other than a good one, which also turns
		// buy off.
		HttpModel.indexUrl = server.baseUrl() + "/nowhere";
		try {
			pull(f, R.id.sv_choiceness);
		} finally {
			HttpModel.indexUrl = url;
		}
		assertFalse(buy.isEnabled());

		// products: the rows shown stay tappable after either reply
		click(f, R.id.ll_tb_2_product);
		// Both bad replies are handed straight to the product page, and its rows from the earlier
		// load must still open their loans.
		ListView list = ((PullToRefreshBase<ListView>) f.findViewById(R.id.lv_fragment_product)).getRefreshableView();
		((Product_F2) page(f, 1)).onPostResult("<html></html>", "-1");
		((Product_F2) page(f, 1)).onPostResult("{\"status\":\"404\",\"info\":\"no such endpoint\",\"data\":null}", "-1");
		started();
		list.performItemClick(list.getChildAt(2), 2, 2);
		assertEquals("2", opened(MortgageCarProductActivity.class).getStringExtra("LoanId"));

		// my: after a reply that fails to parse, recharge fetches the summary again, then asks for the real name
		login(c, register());
		click(f, R.id.ll_tb_5_my);
		((My_F5) page(f, 3)).onPostResult("<html></html>", "-1");
		// Drains the starts left from the login and the tab.
		while (started() != null) { }
		// After the failed reply the first recharge tap opens nothing; the next tap, inside
		// prompt(), shows the real-name dialog.
		click(f, R.id.rl_my_recharge);
		assertNull(started());
		assertEquals("亲，您还未实名认证，立即去实名认证！", prompt(f, R.id.rl_my_recharge));
	}

	@Test
	public void theHelperPagesSwipeToTheLastOneWhoseButtonOpensTheMainScreen() {
		// The helper's page list is replaced with five drawables, and the finally block restores
		// it.
		int[] ids = ViewConstanse.viewIds;
		ViewConstanse.viewIds = new int[] {R.drawable.frag_direct_first, R.drawable.frag_direct_second, R.drawable.frag_direct_third,
				R.drawable.frag_direct_begin, R.drawable.frag_direct_first};
		try {
			HelperActivity h = Robolectric.buildActivity(HelperActivity.class).setup().get();
			ViewPager pager = (ViewPager) h.findViewById(R.id.HelperAct_ViewPager);
			// Moves to each later page without animation, idling so every page is created in turn.
			for (int k = 1; k < 5; k++) {
				pager.setCurrentItem(k, false);
				ShadowLooper.idleMainLooper();
			}
			// A fixed 480 × 800 layout gives the pages real left edges for shown() to compare.
			pager.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
			pager.layout(0, 0, 480, 800);
			started();
			shown(pager).findViewById(R.id.Helper_LoginBtn).performClick();
			opened(FrameActivity.class);
		} finally {
			ViewConstanse.viewIds = ids;
		}
	}
}
