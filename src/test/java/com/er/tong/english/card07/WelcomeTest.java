/*
 * Runs the launcher's splash screen and checks its timed sequence: a logo first, four more images
 * from one second on, and a hand-over to mainmenu in which the splash finishes. It also checks
 * that back pressed during the splash starts nothing. Both looper time and real time are advanced,
 * because the hand-over is awaited in real time.
 */
package com.er.tong.english.card07;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WelcomeTest {

	@Test
	public void splashShowsLogoThenLettersThenOpensMainMenu() throws Exception {
		Activity splash = Launch.launcher();
		assertTrue(splash instanceof Welcome);
		RelativeLayout root = (RelativeLayout) splash.findViewById(R.id.main_welcome);
		ImageView logo = (ImageView) root.getChildAt(0);
		assertEquals(View.VISIBLE, logo.getVisibility());
		assertEquals(R.drawable.icon3, shadowOf(logo.getDrawable()).getCreatedFromResId());

		// At 990 ms all four letters must still be gone; the next 10 ms reach the one-second mark
		// at which they begin.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(990));
		for (int i = 1; i <= 4; i++) {
			assertEquals(View.GONE, root.getChildAt(i).getVisibility());
		}
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
		long start = System.currentTimeMillis();
		// Child 4 is the last letter to show, so the loop idles the looper in real time for up to
		// a second until it is visible.
		while (root.getChildAt(4).getVisibility() != View.VISIBLE
				&& System.currentTimeMillis() - start < 1000) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		for (int i = 1; i <= 4; i++) {
			assertEquals(View.VISIBLE, root.getChildAt(i).getVisibility());
		}
		assertEquals(Welcomeparamter.WELCOME[4][4],
				shadowOf(((ImageView) root.getChildAt(4)).getDrawable()).getCreatedFromResId());

		Intent next = Launch.next(splash, 5000);
		long waited = System.currentTimeMillis() - start;
		// The hand-over must come more than 1500 ms of real time after the letters began.
		assertTrue("handed over after " + waited + " ms", waited > 1500);
		assertEquals(mainmenu.class.getName(), next.getComponent().getClassName());
		assertTrue(splash.isFinishing());
	}

	@Test
	public void backDuringTheSplashOpensNothing() throws Exception {
		Activity splash = Launch.launcher();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		// Back at the one-second mark finishes the splash, and no screen may be started within the
		// next 3500 ms.
		splash.onBackPressed();
		assertTrue(splash.isFinishing());
		assertNull(Launch.started(splash, 3500));
	}
}
