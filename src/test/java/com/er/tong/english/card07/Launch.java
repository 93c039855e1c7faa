package com.er.tong.english.card07;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Looper;

import java.io.IOException;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** Starts the app as its launcher does and follows the screens it opens. */
final class Launch {

	private static Intent mainMenuIntent;
	private static final Map<Activity, ActivityController<? extends Activity>> running = new HashMap<>();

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
		// Robolectric's MediaPlayer plays any source; an asset is named by its place in the apk.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
		DataSource.setFileDescriptorTransform((fd, offset) -> "apk@" + offset);
		Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName())
				.asSubclass(Activity.class);
		ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
		running.put(controller.get(), controller);
		@SuppressWarnings("unchecked")
		T activity = (T) controller.get();
		return activity;
	}

	/** Leaves a screen: pauses, stops and destroys it. */
	static void leave(Activity activity) {
		running.remove(activity).pause().stop().destroy();
	}

	/** The source a player is given for an asset, such as "animal/a1.mp3". */
	static DataSource asset(String path) throws IOException {
		return DataSource.toDataSource("apk@"
				+ RuntimeEnvironment.getApplication().getAssets().openFd(path).getStartOffset());
	}

	/** The colour at the centre of a picture; every card picture has its own. */
	static int colour(Bitmap picture) {
		return picture.getPixel(picture.getWidth() / 2, picture.getHeight() / 2);
	}

	/** The colour of a card picture on the class path, such as "com/animal/a1.jpg". */
	static int colour(String path) {
		return colour(BitmapFactory.decodeStream(Launch.class.getClassLoader().getResourceAsStream(path)));
	}

	/** Waits in real time, idling the main looper, until the screen starts another one. */
	static Intent next(Activity from, long timeoutMillis) throws InterruptedException {
		Intent started = started(from, timeoutMillis);
		assertNotNull("no screen was started", started);
		return started;
	}

	/** The screen that one starts within the time, or null if it starts none. */
	static Intent started(Activity from, long timeoutMillis) throws InterruptedException {
		long end = System.currentTimeMillis() + timeoutMillis;
		Intent started = null;
		while (started == null && System.currentTimeMillis() < end) {
			Thread.sleep(20);
			// Moving the clock lets the paused Choreographer draw, which lifts its sync barrier.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
			started = shadowOf(from).getNextStartedActivity();
		}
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
