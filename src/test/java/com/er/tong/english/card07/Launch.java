package com.er.tong.english.card07;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;

import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

/** Starts the app as its launcher does and follows the screens it opens. */
final class Launch {

	private static Intent mainMenuIntent;

	/** Starts the activity that the package manager resolves for the launcher intent. */
	static Activity launcher() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(app.getPackageName());
		ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
		intent.setClassName(info.activityInfo.packageName, info.activityInfo.name);
		return open(intent);
	}

	/** Runs the activity that an intent names, as the system would on startActivity. */
	static <T extends Activity> T open(Intent intent) throws Exception {
		// Animations advance only when a test moves the clock.
		ShadowChoreographer.setPaused(true);
		Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName())
				.asSubclass(Activity.class);
		@SuppressWarnings("unchecked")
		T activity = (T) Robolectric.buildActivity(type, intent).setup().get();
		return activity;
	}

	/** Waits in real time, idling the main looper, until the screen starts another one. */
	static Intent next(Activity from, long timeoutMillis) throws InterruptedException {
		long end = System.currentTimeMillis() + timeoutMillis;
		Intent started = null;
		while (started == null && System.currentTimeMillis() < end) {
			Thread.sleep(20);
			// Moving the clock lets the paused Choreographer draw, which lifts its sync barrier.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
			started = shadowOf(from).getNextStartedActivity();
		}
		assertNotNull("no screen was started", started);
		return started;
	}

	/** The main menu as the splash opens it; the splash runs once per test run. */
	static mainmenu mainMenu() throws Exception {
		if (mainMenuIntent == null) {
			Activity splash = launcher();
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
			mainMenuIntent = next(splash, 5000);
		}
		return open(new Intent(mainMenuIntent));
	}
}
