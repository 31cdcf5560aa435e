/*
 * Walks the app's start path with Robolectric against the server from TestSupport.server(). The
 * splash screen is moved on by advancing the main looper, and each started intent is used to build
 * the next activity. The second splash in the first-run test goes straight to FrameActivity
 * because the guide was already passed earlier in that test.
 */
package com.bribero.kaicaibao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.bribero.TestSupport;
import com.example.kaicaibao2.R;

import java.time.Duration;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The start: splash, the guide on the first run only, then the main screen filled from the server. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

	/**
	 * The server is started once for the class, before any activity below sends a request.
	 */
	@BeforeClass
	public static void startServer() {
		TestSupport.server();
	}

	static Intent afterSplash() {
		WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
		// Advancing the main looper by three seconds runs what the splash screen posted for that
		// span; the intent it started is then taken from its shadow.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		return shadowOf(welcome).getNextStartedActivity();
	}

	static FrameActivity main(Intent intent) {
		FrameActivity frame = Robolectric.buildActivity(FrameActivity.class, intent).setup().get();
		// Waits for the replies so the main screen's views hold server data when the caller reads
		// them.
		TestSupport.waitForReplies();
		return frame;
	}

	@Test
	public void firstRunGoesThroughTheGuideThenSecondRunStraightToTheMainScreen() {
		Intent guide = afterSplash();
		assertEquals(GuidActivity.class.getName(), guide.getComponent().getClassName());
		Activity guid = Robolectric.buildActivity(GuidActivity.class, guide).setup().get();
		guid.findViewById(R.id.act_main_direct_skip).performClick();
		FrameActivity frame = main(shadowOf(guid).getNextStartedActivity());
		// The home screen shows the title of the server's loan "1".
		assertEquals(TestSupport.server().loan("1").title, ((TextView) frame.findViewById(R.id.tv_f1_pname)).getText().toString());

		Intent second = afterSplash();
		assertEquals(FrameActivity.class.getName(), second.getComponent().getClassName());
	}

	@Test
	public void theSplashScreenMovesOnToTheMainScreen() throws Exception {
		Activity splash = Robolectric.buildActivity(StartLoginActivity.class).setup().get();
		// Polls until the splash screen has started an activity.
		assertTrue(MainScreenJobsTest.until(() -> shadowOf(splash).peekNextStartedActivity() != null));
		assertEquals(FrameActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
	}
}
