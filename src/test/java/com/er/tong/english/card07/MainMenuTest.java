/*
 * Drives the main menu that the splash hands over to, obtained through Launch.mainMenu, and checks
 * where each control leads. Most tests click a view and read the intent it starts from
 * Robolectric's shadow of the activity, without running the next screen. The products test instead
 * opens MoreProducts with Launch.open so that its grid can be inspected. The back test follows the
 * confirm dialog through both of its buttons.
 */
package com.er.tong.english.card07;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {

	@Test
	public void eachCategoryButtonOpensStudyCardWithItsType() throws Exception {
		mainmenu menu = Launch.mainMenu();
		// The loop index is both the position in StudyCardTest.BUTTONS and the expected type, so
		// button i must start StudyCard with type i; getNextStartedActivity consumes each intent,
		// so every click is checked on its own.
		for (int type = 0; type < StudyCardTest.BUTTONS.length; type++) {
			menu.findViewById(StudyCardTest.BUTTONS[type]).performClick();
			Intent started = shadowOf(menu).getNextStartedActivity();
			assertEquals(StudyCard.class.getName(), started.getComponent().getClassName());
			assertEquals(type, started.getExtras().getInt("type"));
		}
	}

	@Test
	public void moreAppsImageOpensMoreProducts() throws Exception {
		mainmenu menu = Launch.mainMenu();
		menu.findViewById(R.id.more_Application).performClick();
		Intent started = shadowOf(menu).getNextStartedActivity();
		assertEquals(MoreProducts.class.getName(), started.getComponent().getClassName());
	}

	@Test
	public void backAsksBeforeLeaving() throws Exception {
		mainmenu menu = Launch.mainMenu();
		// Only ACTION_DOWN is sent, so the menu must raise its dialog on key down rather than
		// waiting for a key up.
		menu.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		// The negative button must close the dialog and leave the menu running.
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		// Idling the main looper for 50 ms lets work queued by the click run before isShowing is
		// read.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
		assertFalse(dialog.isShowing());
		assertFalse(menu.isFinishing());

		menu.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		// getLatestDialog now returns the dialog raised by the second back press, not the
		// dismissed one.
		dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
		// The positive button is the one that finishes the menu.
		assertTrue(menu.isFinishing());
	}

	@Test
	public void moreProductsShowsFiveProductsAndOpensTheirStorePages() throws Exception {
		mainmenu menu = Launch.mainMenu();
		menu.findViewById(R.id.more_Application).performClick();
		// The intent the click started is run as a real screen, so that its grid can be read.
		MoreProducts more = Launch.open(shadowOf(menu).getNextStartedActivity());
		// 100 ms of looper time lets queued layout and loading run before the grid's children are
		// counted.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		GridView grid = (GridView) more.findViewById(R.id.gridview);
		assertEquals(5, grid.getChildCount());
		// names[i] and titles[i] belong to the item at grid position i.
		String[] names = { "com.moon.ertong.pinying", "com.moon.ertong.dongwu.card",
				"com.moon.ertong.fruit.card", "com.moon.ertong.jiaotong.card",
				"com.moon.ertong.everydayuse" };
		int[] titles = { R.string.more_product1, R.string.more_product2, R.string.more_product3,
				R.string.more_product4, R.string.more_product5 };
		for (int i = 0; i < 5; i++) {
			View item = grid.getChildAt(i);
			ImageView picture = (ImageView) item.findViewById(R.id.iv_gridview_item);
			// A positive bitmap width shows that the item's picture was actually decoded.
			assertTrue(((BitmapDrawable) picture.getDrawable()).getBitmap().getWidth() > 0);
			assertEquals(more.getString(titles[i]),
					((TextView) item.findViewById(R.id.tv_gridview_item)).getText().toString());
			// Each item click must start an ACTION_VIEW intent whose data is the market details
			// link for that position's package.
			grid.performItemClick(item, i, i);
			Intent store = shadowOf(more).getNextStartedActivity();
			assertEquals(Intent.ACTION_VIEW, store.getAction());
			assertEquals("market://details?id=" + names[i], store.getDataString());
		}
		// With no store app to open the link, the grid stays.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		// With checkActivities(true), Robolectric throws ActivityNotFoundException for an intent
		// that no activity resolves, so this click must neither throw out of the test nor finish
		// MoreProducts.
		grid.performItemClick(grid.getChildAt(0), 0, 0);
		assertFalse(more.isFinishing());
	}
}
