/*
 * Drives the product detail, invite, help, calculator and web-page screens under Robolectric
 * against the local test server from TestSupport, asserting on views, toasts, dialogs and started
 * intents. Tests change server models, static URLs and login flags in place and undo them
 * afterwards, often in finally blocks, so later tests in the same process see the usual data. The
 * helpers wrap common steps: open builds and resumes an activity, idles the main looper and waits
 * for replies, and drag feeds a timed touch gesture before doing the same. Login comes from
 * LoginRegisterTest.login, and logout clears the static session fields.
 */
package com.bribero.kaicaibao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.HeaderViewListAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bribero.TestSupport;
import com.bribero.frame.MyApplication;
import com.bribero.frame.model.HttpModel;
import com.bribero.frame.utils.common.LoginConstant;
import com.bribero.frame.utils.share.ShareUtils;
import com.bribero.kaicaibao.product.BorrowerWebFragment;
import com.bribero.kaicaibao.product.CarDetailsTitleController;
import com.bribero.kaicaibao.product.MortgageCarProductActivity;
import com.bribero.kaicaibao.product.MyProductScrollViewGroup;
import com.bribero.kaicaibao.product.PictureWebFragment;
import com.bribero.kaicaibao.product.ScrollState;
import com.bribero.stubserver.Model;
import com.example.kaicaibao2.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.umeng.socialize.ShareAction;

import java.time.Duration;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Product detail, invite and help jobs, each from where the app opens it, against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class ProductJobsTest {

	@BeforeClass
	public static void startServer() {
		// Called once before any test so every base() and open() call below refers to the same
		// running server.
		TestSupport.server();
	}

	static String base() {
		// Every expected URL is built from this, so assertions follow whatever address the server
		// was given.
		return TestSupport.server().baseUrl();
	}

	static String text(Activity a, int id) {
		// Casts to TextView, so id must name a TextView or a subclass such as EditText; a missing
		// id throws NullPointerException rather than failing an assertion.
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	static void type(Activity a, int id, String s) {
		((EditText) a.findViewById(id)).setText(s);
	}

	static Intent next(Activity a) {
		// Each call removes the intent it returns from the shadow's queue, so calling it twice for
		// one click yields null the second time.
		return shadowOf(a).getNextStartedActivity();
	}

	static void idle(int ms) {
		// Advances the main looper's clock by ms and runs everything posted or delayed up to that
		// point, including delayed callbacks and animations.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	static <T extends Activity> T open(Class<T> c, Intent i) {
		// setup() runs create, start, resume and visible, so the activity has sent its first
		// requests before the idle and the wait below.
		T a = Robolectric.buildActivity(c, i).setup().get();
		// The short idle runs work the activity posted during setup before waiting on replies, so
		// callbacks that send requests have already run.
		idle(50);
		TestSupport.waitForReplies();
		return a;
	}

	static MortgageCarProductActivity product(String loanId) {
		// Opens the product screen with only the LoanId extra, the one this screen is given when
		// started from the home buy button.
		return open(MortgageCarProductActivity.class, new Intent().putExtra("LoanId", loanId));
	}

	/** A finger drag of dy pixels in the middle of v. */
	static void drag(View v, int dy) {
		// All events share this down time and use fixed offsets from it, so the gesture spans 110
		// ms of event time whatever the real clock does.
		long t = SystemClock.uptimeMillis();
		int x = v.getWidth() / 2, y = v.getHeight() / 2;
		v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		for (int k = 1; k <= 20; k++) {
			// Twenty moves of five milliseconds each, with y advanced by dy*k/20 using integer
			// division; for dy = -200 each step is exactly -10 pixels, ending at y - 200 on the
			// last move.
			v.dispatchTouchEvent(MotionEvent.obtain(t, t + k * 5, MotionEvent.ACTION_MOVE, x, y + dy * k / 20, 0));
		}
		// The up event lands at the final point 10 ms after the last move, so a view that measures
		// velocity sees a steady drag.
		v.dispatchTouchEvent(MotionEvent.obtain(t, t + 110, MotionEvent.ACTION_UP, x, y + dy, 0));
		// 600 ms lets page snapping, list scrolling and pull-to-refresh animations finish; the
		// wait then covers any load the gesture started.
		idle(600);
		TestSupport.waitForReplies();
	}

	static int rows(PullToRefreshListView p) {
		// HeaderViewListAdapter counts header and footer views too, so the wrapped adapter is
		// unwrapped to count data rows only.
		return ((HeaderViewListAdapter) p.getRefreshableView().getAdapter()).getWrappedAdapter().getCount();
	}

	static void tapRow(AdapterView<?> list, int position) {
		// Idling first lets the adapter view lay out its rows, so performItemClick finds a child
		// at the position; idling after runs any work the click posted.
		idle(50);
		shadowOf(list).performItemClick(position);
		idle(50);
	}

	static void logout() {
		// Clears the static login flag and session fields the screens read, so the next screen
		// treats the user as signed out without a server call.
		LoginConstant.isLogin = false;
		MyApplication.userId = "";
		MyApplication.sessionId = "";
	}

	@Test
	public void productDetailFromTheHomeBuyButtonShowsTheLoanAndItsDetailsPage() {
		LoginRegisterTest.login("13800000001", "123456");
		FrameActivity home = StartTest.main(new Intent());
		// The home buy button starts the product screen; its intent is captured and opened below
		// rather than launched by the framework.
		home.findViewById(R.id.iv_f1_buy).performClick();
		Intent i = next(home);
		assertEquals("1", i.getStringExtra("LoanId"));
		Model.Loan l = TestSupport.server().loan("1");
		java.util.List<Model.InvestRecord> more = new java.util.ArrayList<>(); // enough investors to scroll their list
		for (int k = 0; k < 10; k++) {
			more.add(new Model.InvestRecord());
			more.get(k).investorName = "137****000" + k;
		}
		// Records are added to the server's loan before opening and removed right after, since the
		// screen reads them at load and other tests share this loan.
		l.records.addAll(more);
		MortgageCarProductActivity a = open(MortgageCarProductActivity.class, i);
		l.records.removeAll(more);
		assertEquals(l.title, text(a, R.id.tv_product_car_title));
		assertEquals("8.5", text(a, R.id.tv_product_loanInterestRate));
		assertEquals("3", text(a, R.id.tv_product_loanDuration));
		// The remaining amount is divided by 10000 and run through stripTrailingZeros and
		// toPlainString, so the expected text has no trailing zeros or exponent form.
		assertEquals("剩余金额：" + new java.math.BigDecimal(l.remaining / 10000).stripTrailingZeros().toPlainString() + "万", text(a, R.id.tv_product_availableAmount));
		// Adds more.size() back because the ten records were already removed from the loan by the
		// time this runs, while the screen counted them.
		assertEquals(l.records.size() + more.size() + "人", text(a, R.id.tv_product_investorCount));
		assertEquals("到期还本付息", text(a, R.id.tv_product_repaymentType));
		assertEquals("满标计息", text(a, R.id.tv_product_interestWay));
		assertEquals("100.00元", text(a, R.id.tv_product_borrowMin));
		// Checks which drawable resource the header background came from, tying the background to
		// this loan rather than to any image.
		assertEquals(R.drawable.bg_pro1, shadowOf(a.findViewById(R.id.rl_product_bg).getBackground()).getCreatedFromResId());

		MyProductScrollViewGroup pages = (MyProductScrollViewGroup) a.findViewById(R.id.mysv);
		// Dragging up by 200 pixels moves the scroll group from the summary page to the detail
		// page, screen index 1.
		drag(pages, -200);
		assertEquals(1, pages.getCurrentScreenIndex());
		AdapterView<?> tabs = (AdapterView<?>) a.findViewById(R.id.gv_car_navigation);
		assertEquals(4, tabs.getAdapter().getCount());
		assertEquals("产品说明", tabs.getAdapter().getItem(1));
		assertEquals(base() + "/page/project.html", shadowOf((WebView) a.findViewById(R.id.wv_product)).getLastLoadedUrl());
		assertEquals(base() + "/page/safety.html", shadowOf((WebView) a.findViewById(R.id.wv_productf7)).getLastLoadedUrl());
		// Tapping tab 3 must move the detail ViewPager to the same index; the grid and pager are
		// kept in step by the screen.
		tapRow(tabs, 3);
		assertEquals(3, ((android.support.v4.view.ViewPager) a.findViewById(R.id.vp_car_details)).getCurrentItem());
		ListView records = (ListView) a.findViewById(R.id.lv_investors_record);
		// The fifteen rows include the ten records added before opening, enough that the list can
		// scroll.
		assertEquals(15, records.getAdapter().getCount());
		assertEquals(l.records.get(0).investorName, ((TextView) records.getChildAt(0).findViewById(R.id.tv_lvitem_phone)).getText().toString());
		// With the list scrolled away from its top, the downward drag below is taken by the list
		// and the page index must stay 1.
		records.setSelection(8);
		idle(100);
		drag(pages, 200); // scrolls the list, not the pages
		assertEquals(1, pages.getCurrentScreenIndex());
		// The list goes back to its top before the tap so the offset recorded in ScrollState is
		// the top one; the later downward drag is then allowed to switch pages.
		records.setSelection(0);
		idle(100);
		long t = SystemClock.uptimeMillis(); // a tap on the list records its scroll offset
		records.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
		records.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 10, 10, 0));
		assertEquals(records.getScrollY(), ScrollState.listScrollY);
		drag(pages, 200);
		// With the list at its top, the same downward drag now returns the group to screen 0.
		assertEquals(0, pages.getCurrentScreenIndex());

		a.findViewById(R.id.tv_serviceContract).performClick();
		assertEquals(base() + "/About/serviceContract", next(a).getStringExtra("url"));
		// The second buy button on the details page opens the invest screen with the same LoanId
		// as the first.
		a.findViewById(R.id.iv_mortgage_car_details_buy).performClick();
		i = next(a);
		assertEquals(ProductInvestActivity.class.getName(), i.getComponent().getClassName());
		assertEquals("1", i.getStringExtra("LoanId"));
	}

	@Test
	public void buyFollowsSoldOutExperienceMoneyAndLogin() {
		LoginConstant.needRefresh = true; // left set by another screen: the first load must still ask for this loan
		// Loan 6 is fully subscribed, so both buy buttons must be disabled and the progress reads
		// 100.0%.
		MortgageCarProductActivity full = product("6");
		assertEquals("房贷宝", text(full, R.id.tv_product_car_title));
		assertEquals("100.0%", text(full, R.id.tv_product_biddingProgress));
		assertEquals("已售罄", text(full, R.id.iv_mortgage_car_buy));
		assertFalse(full.findViewById(R.id.iv_mortgage_car_buy).isEnabled());
		assertFalse(full.findViewById(R.id.iv_mortgage_car_details_buy).isEnabled());

		logout();
		// Signed out, the buy button sends the user to the login screen instead of investing.
		MortgageCarProductActivity a = product("4");
		a.findViewById(R.id.iv_mortgage_car_buy).performClick();
		assertEquals(LoginActivity.class.getName(), next(a).getComponent().getClassName());

		Model.User u = TestSupport.server().user("13800000002");
		Model.Coupon exp = new Model.Coupon();
		exp.type = "exp"; exp.coupon = "3000"; exp.limitations = "0"; exp.expirationTime = "2030-12-31";
		// The coupon is added to the server-side user before login and removed after the screen
		// has loaded, so only this first load sees it.
		u.coupons.add(exp);
		LoginRegisterTest.login("13800000002", "123456");
		a = product("4");
		u.coupons.remove(exp);
		assertEquals(R.drawable.bg_pro4, shadowOf(a.findViewById(R.id.rl_product_bg).getBackground()).getCreatedFromResId());
		assertEquals("投资期限", text(a, R.id.tv_product_guidance_title1));
		assertEquals("1个月", text(a, R.id.tv_product_interestWay));
		// For this loan type the calculator button is invisible, and the guidance and interest
		// fields show the term instead.
		assertEquals(View.INVISIBLE, a.findViewById(R.id.iv_mortgage_car_computer).getVisibility());
		a.findViewById(R.id.iv_mortgage_car_buy).performClick();
		Intent i = next(a);
		// With that coupon available, buying goes to the Tiyanb_tzActivity screen carrying the
		// loan id.
		assertEquals(Tiyanb_tzActivity.class.getName(), i.getComponent().getClassName());
		assertEquals("4", i.getStringExtra("LoanId"));

		a = product("4");
		// Reopened after the coupon was removed, the same click shows a toast and starts nothing.
		a.findViewById(R.id.iv_mortgage_car_buy).performClick();
		assertEquals("您没有可用的体验金", ShadowToast.getTextOfLatestToast());
		assertNull(next(a));
	}

	@Test
	public void aProductWithoutTabsOrWithoutAReplyStaysOpenAndItsCalculatorWorks() throws Exception {
		Model.Loan l = TestSupport.server().loan("1");
		l.urlArr = new java.util.ArrayList<>(); // a product with no detail tabs
		MortgageCarProductActivity a;
		try {
			a = product("1");
		} finally {
			// Restored to null in finally so a failed load still leaves the shared loan as other
			// tests expect.
			l.urlArr = null;
		}
		assertEquals(l.title, text(a, R.id.tv_product_car_title));
		// An empty tab list still yields a pager with zero pages rather than a crash, and the
		// title still shows.
		assertEquals(0, ((ViewPager) a.findViewById(R.id.vp_car_details)).getAdapter().getCount());

		String url = HttpModel.productUrl;
		int port;
		// Binding port 0 takes a free port and the try-with-resources closes it at once, so the
		// URL built from it is refused.
		try (java.net.ServerSocket s = new java.net.ServerSocket(0)) {
			port = s.getLocalPort();
		}
		HttpModel.productUrl = "http://127.0.0.1:" + port + "/x"; // nothing listens there: the request fails
		try {
			a = product("1");
		} finally {
			// The static product URL is shared by every later test, so it is put back in finally
			// even if opening throws.
			HttpModel.productUrl = url;
		}
		assertEquals("网络请求异常,请重试", ShadowToast.getTextOfLatestToast());
		a.findViewById(R.id.iv_mortgage_car_computer).performClick();
		// No loan was loaded, so the calculator's rate starts empty and the user types it.
		assertEquals("", text(a, R.id.et_product_calculator_Rate));
		type(a, R.id.et_product_calculator_Rate, "12");
		type(a, R.id.et_product_calculator_time, "3");
		type(a, R.id.et_product_calculator_mainpart, "10000");
		// 10000 at 12% for 3 months gives 10000 × 0.12 × 3 / 12 = 300, shown with two decimals.
		assertEquals("300.00", text(a, R.id.tv_product_calculator_earnings));

		HttpModel.productUrl = base() + "/nowhere"; // a reply with another status and no product
		try {
			a = product("1");
		} finally {
			HttpModel.productUrl = url;
		}
		assertEquals("index数据解析异常", ShadowToast.getTextOfLatestToast());
		// A failed parse leaves both buy buttons disabled, so no purchase can start for a loan
		// that never loaded.
		assertFalse(a.findViewById(R.id.iv_mortgage_car_buy).isEnabled());
		assertFalse(a.findViewById(R.id.iv_mortgage_car_details_buy).isEnabled());
		a.findViewById(R.id.iv_mortgage_car_computer).performClick();
		assertEquals("", text(a, R.id.et_product_calculator_Rate));
		// Reset so the toast asserted next can only come from the direct onPostResult call, not
		// from the earlier load.
		ShadowToast.reset();
		a.onPostResult("<html></html>", "index"); // a page that is no reply at all
		assertEquals("index数据解析异常", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void twoBorrowerOrPicturePagesEachLoadTheirOwnPage() {
		// A bare FragmentActivity is created but not started, so the fragments are added before
		// any of them has a view.
		ActivityController<FragmentActivity> c = Robolectric.buildActivity(FragmentActivity.class).create();
		LinearLayout root = new LinearLayout(c.get());
		c.get().setContentView(root);
		// Two instances of each fragment class check that each instance loads the URL from its own
		// arguments and not from another instance of the class.
		Fragment[] pages = {new BorrowerWebFragment(), new BorrowerWebFragment(), new PictureWebFragment(), new PictureWebFragment()};
		int[] webs = {R.id.wv_productf4, R.id.wv_productf4, R.id.wv_productf6, R.id.wv_productf6};
		FragmentTransaction t = c.get().getSupportFragmentManager().beginTransaction();
		for (int k = 0; k < pages.length; k++) {
			FrameLayout box = new FrameLayout(c.get());
			// Container ids 1 to 4 are set by hand so each fragment is added to its own box by id.
			box.setId(k + 1);
			root.addView(box);
			Bundle args = new Bundle();
			args.putString("url", base() + "/page/p" + k + ".html");
			pages[k].setArguments(args);
			t.add(k + 1, pages[k]);
		}
		t.commit();
		c.start().resume(); // every page makes its view, then every page resumes, as when a screen is restored
		for (int k = 0; k < pages.length; k++) {
			// Each fragment's web view is found inside that fragment's own view, because two
			// fragments share each id.
			WebView web = (WebView) pages[k].getView().findViewById(webs[k]);
			assertEquals(base() + "/page/p" + k + ".html", shadowOf(web).getLastLoadedUrl());
		}
	}

	@Test
	public void theTabStripScrollsToTheChosenTab() {
		Activity a = Robolectric.buildActivity(Activity.class).setup().get();
		CarDetailsTitleController c = new CarDetailsTitleController(a);
		View v = c.createView();
		GridView tabs = (GridView) v.findViewById(R.id.gv_car_navigation);
		// Four 300-pixel columns make the grid 1200 wide inside a 400-pixel viewport, so the strip
		// can scroll up to 800.
		tabs.setLayoutParams(new LinearLayout.LayoutParams(1200, LinearLayout.LayoutParams.MATCH_PARENT)); // four tabs 300 wide
		tabs.setNumColumns(4);
		tabs.setColumnWidth(300);
		v.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
		v.layout(0, 0, 400, 800);
		c.scrollToPosition(3);
		// Tab 3 starts at 900 pixels; the controller scrolls to 600, less than the 800 maximum.
		assertEquals(600, v.findViewById(R.id.svh_cardetailstitle).getScrollX());
	}

	@Test
	public void productCalculatorUsesTheLoansRateAndMonths() {
		// Loan 1 has an 8.5% rate and a 3-month term, which prefill the calculator.
		MortgageCarProductActivity a = product("1");
		a.findViewById(R.id.iv_mortgage_car_computer).performClick();
		assertEquals(View.VISIBLE, a.findViewById(R.id.product_calculator).getVisibility());
		assertEquals("8.5", text(a, R.id.et_product_calculator_Rate));
		assertEquals("3", text(a, R.id.et_product_calculator_time));
		type(a, R.id.et_product_calculator_mainpart, "10000");
		// 10000 × 0.085 × 3 / 12 = 212.50; the bank figure 8.75 equals 10000 × 0.0035 × 3 / 12.
		assertEquals("212.50", text(a, R.id.tv_product_calculator_earnings));
		assertEquals("8.75元", text(a, R.id.tv_product_calculator_bank));
		type(a, R.id.et_product_calculator_mainpart, "20000");
		// Doubling the principal doubles the earnings: 20000 × 0.085 × 3 / 12 = 425.00.
		assertEquals("425.00", text(a, R.id.tv_product_calculator_earnings));
		type(a, R.id.et_product_calculator_mainpart, "."); // not a number: the last results stay
		assertEquals("425.00", text(a, R.id.tv_product_calculator_earnings));
		// The clean button empties the principal and sets both results back to zero with two
		// decimals.
		a.findViewById(R.id.iv_product_calculator_clean).performClick();
		assertEquals("", text(a, R.id.et_product_calculator_mainpart));
		assertEquals("0.00", text(a, R.id.tv_product_calculator_earnings));
		assertEquals("0.00元", text(a, R.id.tv_product_calculator_bank));
		a.findViewById(R.id.iv_mortgage_car_computer).performClick();
		// A second click on the calculator button hides the panel again, so the button toggles it.
		assertEquals(View.GONE, a.findViewById(R.id.product_calculator).getVisibility());
	}

	@Test
	public void inviteTabShowsFriendsRewardAndPictureAndShares() {
		LoginRegisterTest.login("13800000001", "123456");
		FrameActivity f = StartTest.main(new Intent());
		f.findViewById(R.id.ll_tb_3_invite).performClick();
		// Switching to the invite tab starts its requests; the wait lets the friend count, reward
		// and picture address arrive.
		TestSupport.waitForReplies();
		assertEquals("21人", text(f, R.id.tv_invite_num));
		assertEquals("￥155.00", text(f, R.id.tv_invite_award));
		assertEquals("好友每笔投资，您获得投资额1%的返利", text(f, R.id.tv_invite_rebate));
		assertEquals(View.GONE, f.findViewById(R.id.iv_invite_picture_default).getVisibility());
		View picture = f.findViewById(R.id.rl_invite_picture);
		// The picture arrives outside the looper's control, so the loop sleeps real time, up to
		// 200 rounds of 10 ms, and runs the main looper each round until a bitmap background is
		// set.
		for (int k = 0; k < 200 && !(picture.getBackground() instanceof BitmapDrawable); k++) {
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				break;
			}
			ShadowLooper.idleMainLooper();
		}
		assertTrue(picture.getBackground() instanceof BitmapDrawable);

		f.findViewById(R.id.iv_invite_wechat).performClick();
		// A short idle lets the share callback post its toast before the title, text, link and
		// media recorded for the last share are checked.
		idle(10);
		assertEquals("邀请好友一起理财", ShareAction.last.title);
		assertEquals("注册即送体验金，快来一起赚收益", ShareAction.last.text);
		// The share link carries the signed-in phone number as its from parameter.
		assertEquals(base() + "/invite/share.html?from=13800000001", ShareAction.last.targetUrl);
		assertNotNull(ShareAction.last.media);
		assertEquals("WEIXIN 分享失败", ShadowToast.getTextOfLatestToast());
		f.findViewById(R.id.iv_invite_qzone).performClick();
		idle(10);
		assertEquals("QZONE 分享失败", ShadowToast.getTextOfLatestToast());
		f.findViewById(R.id.rl_btn_invite_award).performClick();
		// The reward button opens the invite details on tag 1, the same tag checked against the
		// award tab in the next test.
		assertEquals(1, next(f).getIntExtra("tag", -1));

		logout();
		// Switching to another tab and back makes the invite tab load again with no session.
		f.findViewById(R.id.ll_tb_1_choiceness).performClick();
		f.findViewById(R.id.ll_tb_3_invite).performClick();
		TestSupport.waitForReplies();
		assertEquals("", text(f, R.id.tv_invite_num));
		assertEquals("", text(f, R.id.tv_invite_award));
		// Signed out, each of these three buttons leads to the login screen instead of its usual
		// action.
		for (int id : new int[] {R.id.rl_btn_invite_num, R.id.rl_btn_invite_award, R.id.iv_invite_qq}) {
			f.findViewById(id).performClick();
			assertEquals(LoginActivity.class.getName(), next(f).getComponent().getClassName());
		}
	}

	@Test
	public void inviteListsPageSwitchTabsAndShowAnEmptyList() {
		LoginRegisterTest.login("13800000001", "123456");
		InviteAwardActivity a = open(InviteAwardActivity.class, new Intent().putExtra("tag", 0));
		PullToRefreshListView list = (PullToRefreshListView) a.findViewById(R.id.lv_invite_details);
		// The label and its result are two views, joined here to compare the whole line.
		assertEquals("成功邀请好友：21人", text(a, R.id.tv_title_friendandawrad) + text(a, R.id.tv_title_friendandawrad_result));
		// The first page holds 20 of the 21 friends; scrolling to the end and dragging up loads
		// the last one.
		assertEquals(20, rows(list));
		list.getRefreshableView().setSelection(20);
		idle(100);
		drag(list, -600);
		assertEquals(21, rows(list));
		list.getRefreshableView().setSelection(1);
		idle(100);
		// Pulling down from near the top refreshes and the list goes back to the first page of 20.
		drag(list, 600);
		assertEquals(20, rows(list));

		a.findViewById(R.id.rl_btn_award_details).performClick();
		TestSupport.waitForReplies();
		// The award tab swaps the header text and date column title but keeps a full first page of
		// 20 rows.
		assertEquals("已获得奖励：155.00元", text(a, R.id.tv_title_friendandawrad) + text(a, R.id.tv_title_friendandawrad_result));
		assertEquals("奖励日期", text(a, R.id.tv_title_date_invite));
		assertEquals(20, rows(list));
		a.findViewById(R.id.rl_btn_invite_details).performClick();
		TestSupport.waitForReplies();
		assertEquals("注册日期", text(a, R.id.tv_title_date_invite));

		a = open(InviteAwardActivity.class, new Intent().putExtra("tag", 1));
		// Opening with tag 1 starts on the award tab, shown by its highlighted text color and the
		// award total.
		assertEquals(Color.parseColor("#e04031"), ((TextView) a.findViewById(R.id.tv_award_details)).getCurrentTextColor());
		assertEquals("155.00元", text(a, R.id.tv_title_friendandawrad_result));

		LoginRegisterTest.login("13800000002", "123456");
		a = open(InviteAwardActivity.class, new Intent().putExtra("tag", 0));
		assertEquals("0人", text(a, R.id.tv_title_friendandawrad_result));
		// A user with no invites gets the empty view, and the list area is hidden.
		assertEquals(View.VISIBLE, a.findViewById(R.id.rl_invite_award).getVisibility());
		assertEquals(View.GONE, a.findViewById(R.id.ll_invite_award).getVisibility());

		// A tab reply with a status other than 200 (a lapsed session) leaves a list that can still be drawn and pulled.
		LoginRegisterTest.login("13800000001", "123456");
		// Opened with a valid session first, so the first page loads; the session is broken only
		// before switching tabs.
		a = open(InviteAwardActivity.class, new Intent().putExtra("tag", 0));
		list = (PullToRefreshListView) a.findViewById(R.id.lv_invite_details);
		MyApplication.sessionId = "expired";
		a.findViewById(R.id.rl_btn_award_details).performClick();
		TestSupport.waitForReplies();
		assertEquals(0, rows(list));
		// The drag on the empty list must finish without throwing; nothing is asserted after it.
		drag(list, 600);
	}

	@Test
	public void helpAndAboutOpensPagesDialogsAndScreens() {
		LoginRegisterTest.login("13800000001", "123456");
		FrameActivity f = StartTest.main(new Intent());
		f.findViewById(R.id.ll_tb_5_my).performClick();
		TestSupport.waitForReplies();
		f.findViewById(R.id.rl_my_help).performClick();
		// The intent from the my tab is opened directly, so extras the my tab set reach the help
		// screen.
		HelpAndAboutActivity h = open(HelpAndAboutActivity.class, next(f));
		// The service phone shown comes from what the home screen stored earlier in this run.
		assertEquals("400-800-1234", text(h, R.id.tv_help_serverphone));

		h.findViewById(R.id.rl_help_phone).performClick();
		Dialog d = ShadowDialog.getLatestDialog();
		assertEquals("400-800-1234", ((TextView) d.findViewById(R.id.dialog_custom_phone)).getText().toString());
		Intent dial = new Intent(Intent.ACTION_DIAL, android.net.Uri.parse("tel:400-800-1234"));
		ResolveInfo dialer = new ResolveInfo();
		dialer.activityInfo = new android.content.pm.ActivityInfo();
		dialer.activityInfo.packageName = "dialer";
		dialer.activityInfo.name = "Dialer";
		// Registering a resolver for the dial intent lets it resolve to an activity; the ring
		// button then closes the dialog and starts it.
		shadowOf(h.getPackageManager()).addResolveInfoForIntent(dial, dialer);
		d.findViewById(R.id.dialog_custom_ring).performClick();
		assertFalse(d.isShowing());
		assertEquals("tel:400-800-1234", next(h).getDataString());

		h.findViewById(R.id.rl_help_weixin).performClick();
		// Tapping the row copies the support account to the clipboard before the confirm dialog
		// appears.
		assertEquals("support_account", ((ClipboardManager) h.getSystemService(Context.CLIPBOARD_SERVICE)).getText().toString());
		d = ShadowDialog.getLatestDialog();
		assertEquals("已将客服微信号复制到系统粘贴板", ((TextView) d.findViewById(R.id.tv_dialog_meafter_card)).getText().toString());
		d.findViewById(R.id.dialog_meafter_card_yes).performClick();
		assertEquals("com.tencent.mm", next(h).getComponent().getPackageName());
		h.findViewById(R.id.rl_help_qq).performClick();
		// The row starts an intent whose data starts with that scheme prefix.
		assertTrue(next(h).getDataString().startsWith("mqqwpa://im/chat"));

		h.findViewById(R.id.rl_help_we).performClick();
		Intent i = next(h);
		// About and safety rows open the web page screen with a full URL built from the server
		// address and a title.
		assertEquals(base() + "/about/aboutus", i.getStringExtra("url"));
		assertEquals("关于我们", i.getStringExtra("title"));
		h.findViewById(R.id.rl_help_safety).performClick();
		assertEquals(base() + "/about/safety", next(h).getStringExtra("url"));
		int[] rows = {R.id.rl_help_fankui, R.id.rl_help_jisuan, R.id.rl_help_help};
		Class<?>[] screens = {HelpFeedBackActivity.class, CalculatorActivity.class, HelpHelpActivity.class};
		// Each of the three rows opens its own screen; rows and screens are matched by index.
		for (int k = 0; k < rows.length; k++) {
			h.findViewById(rows[k]).performClick();
			assertEquals(screens[k].getName(), next(h).getComponent().getClassName());
		}
		logout();
		// Signed out, the feedback row asks for login instead of opening feedback.
		h.findViewById(R.id.rl_help_fankui).performClick();
		assertEquals(LoginActivity.class.getName(), next(h).getComponent().getClassName());

		// With the stored phone removed, the help screen falls back to its built-in number.
		new ShareUtils(h).remove("ServerPhone"); // the home tab never stored a phone
		h = open(HelpAndAboutActivity.class, new Intent());
		assertEquals("400-000-0000", text(h, R.id.tv_help_serverphone));
	}

	@Test
	public void helpCentreListsArticlesAndOpensEach() {
		HelpHelpActivity h = open(HelpHelpActivity.class, new Intent());
		ListView list = (ListView) h.findViewById(R.id.lv_help_helpindex);
		// Three articles arrive; the idle lets the list lay out its first row so its title can be
		// read.
		assertEquals(3, list.getAdapter().getCount());
		idle(50);
		assertEquals("如何注册", ((TextView) list.getChildAt(0).findViewById(R.id.tv_helpcenter_title)).getText().toString());
		String[] urls = {"/help/h2.html", "/help/h3.html"};
		for (int k = 0; k < urls.length; k++) {
			// Rows 1 and 2 start the article screen with a relative path; the article screen adds
			// the server address before loading it.
			tapRow(list, k + 1);
			Intent i = next(h);
			assertEquals(urls[k], i.getStringExtra("url"));
			HelpCenterShowActivity show = open(HelpCenterShowActivity.class, i);
			assertEquals(base() + urls[k], shadowOf((WebView) show.findViewById(R.id.wb_helpcenter_show)).getLastLoadedUrl());
		}
		String url = HttpModel.helpIndexUrl;
		// Port 1 is assumed closed, so the index request fails; the URL is restored in finally.
		HttpModel.helpIndexUrl = "http://127.0.0.1:1/help/index"; // nothing listens there: the request fails
		try {
			h = open(HelpHelpActivity.class, new Intent());
		} finally {
			HttpModel.helpIndexUrl = url;
		}
		assertEquals("网络请求数据异常", ShadowToast.getTextOfLatestToast());
		// After the failed request the list has an adapter with no rows rather than no adapter.
		assertEquals(0, ((ListView) h.findViewById(R.id.lv_help_helpindex)).getAdapter().getCount());
	}

	@Test
	public void feedbackCountsCharactersRefusesShortTextAndIsKeptWithTheUser() {
		LoginRegisterTest.login("13800000001", "123456");
		java.util.List<String> kept = TestSupport.server().user("13800000001").feedback;
		int before = kept.size();
		HelpFeedBackActivity a = open(HelpFeedBackActivity.class, new Intent());
		type(a, R.id.et_feedback, "太慢了");
		// The counter shows 100 minus the typed length: three characters leave 97.
		assertEquals("97", text(a, R.id.tv_feedback_num));
		LoginRegisterTest.click(a, R.id.tv_feedback_submit);
		assertEquals("最少输入5个字", ShadowToast.getTextOfLatestToast());
		// The refused text is not sent, so the server's feedback list keeps its size.
		assertEquals(before, kept.size());
		// An eight-character text and the five-character ok ok are both accepted, putting the
		// boundary at five.
		for (String s : new String[] {"希望增加更多产品", "ok ok"}) {
			type(a, R.id.et_feedback, s);
			assertEquals(String.valueOf(100 - s.length()), text(a, R.id.tv_feedback_num));
			LoginRegisterTest.click(a, R.id.tv_feedback_submit);
			assertEquals("感谢您的宝贵意见，我们会加倍努力！", shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage());
			// Each accepted text is appended last to the user's feedback list on the server.
			assertEquals(s, kept.get(kept.size() - 1));
		}
		assertEquals(before + 2, kept.size());
	}

	@Test
	public void calculatorScreenComputesEarningsAndTheBankComparison() {
		CalculatorActivity c = open(CalculatorActivity.class, new Intent());
		// Each row is principal, rate, months, earnings, bank: 10000 × 0.12 × 6 / 12 = 600 and
		// 5000 × 0.085 × 12 / 12 = 425; both bank values equal principal × 0.0035 × months / 12 =
		// 17.50.
		String[][] cases = {{"10000", "12", "6", "600.00", "17.50元"}, {"5000", "8.5", "12", "425.00", "17.50元"}};
		for (String[] k : cases) {
			type(c, R.id.et_calculator_mainpart, k[0]);
			type(c, R.id.et_calculator_Rate, k[1]);
			type(c, R.id.et_calculator_time, k[2]);
			assertEquals(k[3], text(c, R.id.tv_calculator_earnings));
			assertEquals(k[4], text(c, R.id.tv_calculator_bank));
		}
		// A lone dot does not parse, so the earnings from the last case stay.
		type(c, R.id.et_calculator_Rate, "."); // not a number: the last results stay
		assertEquals("425.00", text(c, R.id.tv_calculator_earnings));
		c.findViewById(R.id.iv_calculator_clean).performClick();
		assertEquals("", text(c, R.id.et_calculator_mainpart));
		assertEquals("0.00", text(c, R.id.tv_calculator_earnings));
		assertEquals("0.00元", text(c, R.id.tv_calculator_bank));
	}

	@Test
	public void webPageShowsItsTitleBarGoesBackThroughHistoryThenCloses() {
		Intent i = new Intent().putExtra("url", base() + "/about/aboutus").putExtra("title", "关于我们");
		AboutWeWebViewActivity a = open(AboutWeWebViewActivity.class, i);
		assertEquals("关于我们", text(a, R.id.wb_aboutwe_title));
		// Without the banner extra the title bar has a colored background and the divider line is
		// hidden.
		assertEquals(Color.parseColor("#e04031"), ((ColorDrawable) a.findViewById(R.id.rl_wb_aboutwe_title).getBackground()).getColor());
		assertEquals(View.GONE, a.findViewById(R.id.wb_title_line).getVisibility());
		WebView web = (WebView) a.findViewById(R.id.wv_aboutwe);
		assertEquals(base() + "/about/aboutus", shadowOf(web).getLastLoadedUrl());
		// The shadow web view keeps no history of its own, so entries are pushed by hand before
		// and after following a link.
		shadowOf(web).pushEntryToHistory(base() + "/about/aboutus"); // the page history the web engine keeps
		// Calling the screen's WebViewClient directly checks that a link inside the page loads in
		// the same web view.
		shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, base() + "/about/safety");
		shadowOf(web).pushEntryToHistory(base() + "/about/safety");
		assertEquals(base() + "/about/safety", shadowOf(web).getLastLoadedUrl());
		a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		// The first back goes back through the page history and leaves the screen open.
		assertEquals(1, shadowOf(web).getGoBackInvocations());
		assertFalse(a.isFinishing());
		a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		// With no history left the second back finishes the activity.
		assertTrue(a.isFinishing());

		i.putExtra("url", base() + "/page/banner1.html").putExtra("title", "新手福利").putExtra("banner", "banner");
		a = open(AboutWeWebViewActivity.class, i);
		// The banner extra switches the title bar to a light background with black text and a
		// visible divider.
		assertEquals(Color.parseColor("#F5F5F5"), ((ColorDrawable) a.findViewById(R.id.rl_wb_aboutwe_title).getBackground()).getColor());
		assertEquals(Color.BLACK, ((TextView) a.findViewById(R.id.wb_aboutwe_title)).getCurrentTextColor());
		assertEquals(View.VISIBLE, a.findViewById(R.id.wb_title_line).getVisibility());
		a.findViewById(R.id.iv_wb_aboutwe_back).performClick();
		assertTrue(a.isFinishing());

		a = open(AboutWeWebViewActivity.class, new Intent().putExtra("url", "").putExtra("title", ""));
		// An empty url extra makes the screen load its default site address instead.
		assertEquals("http://www.finance-site.example", shadowOf((WebView) a.findViewById(R.id.wv_aboutwe)).getLastLoadedUrl());
	}
}
