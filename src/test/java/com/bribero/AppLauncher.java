/*
 * Robolectric run that launches the app at its welcome screen and follows each started activity
 * for up to five screens. For each screen it waits for server replies, prints the visible texts
 * and saves a PNG under target/screens. On the guide screen it taps skip. After three seconds of
 * looper time it builds the activity started next, or stops when none was. The fixed 360x640 dp
 * screen at xhdpi makes every image 720x1280 pixels.
 */
package com.bribero;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bribero.kaicaibao.GuidActivity;
import com.bribero.kaicaibao.WelcomeActivity;
import com.example.kaicaibao2.R;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (mvn test -Dtest=AppLauncher): starts the stub server and the app as Android does,
 * follows the splash and the first-run guide to the main screen, and prints and draws each screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppLauncher {

	@Test
	public void start() throws Exception {
		// Must run first, so the app's URLs point at the local server before any class builds
		// them.
		TestSupport.server();
		Activity current = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
		for (int n = 1; current != null && n <= 5; n++) {
			TestSupport.waitForReplies();
			show(current, n);
			if (current instanceof GuidActivity) {
				current.findViewById(R.id.act_main_direct_skip).performClick();
			}
			// Advances the main looper's clock so work posted with a delay runs, and any start it
			// makes is queued before the check below.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
			Intent next = shadowOf(current).getNextStartedActivity();
			// The next activity is built from the started intent itself, so its extras reach it.
			current = next == null ? null : (Activity) Robolectric
					.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
					.setup().get();
		}
	}

	private static void show(Activity activity, int n) throws Exception {
		View root = activity.getWindow().getDecorView();
		List<String> texts = new ArrayList<>();
		collect(root, texts);
		System.out.println("== " + n + " " + activity.getClass().getSimpleName() + ": " + texts);
		// The bitmap takes the root's current laid-out size; a root of zero width or height would
		// make createBitmap throw.
		Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		File dir = new File("target/screens");
		dir.mkdirs();
		try (FileOutputStream out = new FileOutputStream(new File(dir, n + "-" + activity.getClass().getSimpleName() + ".png"))) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}

	private static void collect(View view, List<String> texts) {
		// Hidden subtrees are skipped, so only texts a user could see are listed, in tree order.
		if (!view.isShown()) {
			return;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			texts.add(((TextView) view).getText().toString());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				collect(((ViewGroup) view).getChildAt(i), texts);
			}
		}
	}
}
