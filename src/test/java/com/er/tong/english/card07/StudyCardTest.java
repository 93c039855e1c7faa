/*
 * Opens each category's StudyCard from the main menu and checks the card shown, the word played,
 * the background music switch, what survives leaving, and the ad slot. Cards are identified by the
 * centre colour of their picture, compared with the class-path images. Words are checked against
 * the StudyCardparamter tables, where row 0 holds the Chinese text and row 1 the English, indexed
 * by card number minus one. Several tests rely on state that StudyCard keeps from one opening to
 * the next within a test.
 */
package com.er.tong.english.card07;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.mobads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer.InvalidStateBehavior;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StudyCardTest {

	/**
	 * A button's position is the type it opens; the tests use 0 for animal, 1 for food, 2 for
	 * life, 4 for plant and 5 for sports.
	 */
	static final int[] BUTTONS = { R.id.LinkButton1, R.id.LinkButton2, R.id.LinkButton3,
			R.id.LinkButton4, R.id.LinkButton5, R.id.LinkButton6 };
	// The view ids StudyCard gives its table rows.
	static final int HOME = 0, MUSIC = 1, PREVIOUS = 3, NEXT = 4, QUIZ = 5, PICTURE = 6,
			CHINESE = 7, ENGLISH = 8;

	/** Opens a category with its button on the main menu that the splash opens. */
	static StudyCard open(int type) throws Exception {
		// Each opening goes through the main menu, so the type extra is the one the button really
		// sends.
		mainmenu menu = Launch.mainMenu();
		menu.findViewById(BUTTONS[type]).performClick();
		return Launch.open(shadowOf(menu).getNextStartedActivity());
	}

	private static void assertShows(StudyCard card, String folder, String[][] words, int number) {
		ImageView picture = (ImageView) card.findViewById(PICTURE);
		assertEquals(Launch.colour("com/" + folder + "/a" + number + ".jpg"),
				Launch.colour(((BitmapDrawable) picture.getDrawable()).getBitmap()));
		assertEquals(words[0][number - 1], text(card, CHINESE));
		assertEquals(words[1][number - 1], text(card, ENGLISH));
	}

	private static void assertPlays(StudyCard card, String asset) throws Exception {
		// Launch.asset builds the source from the asset's offset in the apk, matching the
		// file-descriptor mapping that Launch.open installs.
		assertEquals(Launch.asset(asset), shadowOf(card.mediaPlayer1).getDataSource());
		assertEquals(State.STARTED, shadowOf(card.mediaPlayer1).getState());
	}

	private static String text(StudyCard card, int id) {
		return ((TextView) card.findViewById(id)).getText().toString();
	}

	private static int icon(StudyCard card) {
		return shadowOf(((ImageView) card.findViewById(MUSIC)).getDrawable()).getCreatedFromResId();
	}

	@Test
	public void firstOpeningShowsCardOne() throws Exception {
		StudyCard card = open(0);
		assertShows(card, "animal", StudyCardparamter.Animal, 1);
		// Literal text checks the tables' first entries as well as the screen.
		assertEquals("蚂蚁", text(card, CHINESE));
		assertEquals("ant", text(card, ENGLISH));
	}

	@Test
	public void nextAndPreviousMoveOneCardAndWrap() throws Exception {
		// Plant has 16 cards: next gives 2, previous twice wraps to 16, and next wraps back to 1,
		// each move playing its word.
		StudyCard card = open(4);
		card.findViewById(NEXT).performClick();
		assertShows(card, "plant", StudyCardparamter.Plant, 2);
		assertPlays(card, "plant/a2.mp3");
		card.findViewById(PREVIOUS).performClick();
		card.findViewById(PREVIOUS).performClick();
		assertShows(card, "plant", StudyCardparamter.Plant, 16);
		assertPlays(card, "plant/a16.mp3");
		card.findViewById(NEXT).performClick();
		assertShows(card, "plant", StudyCardparamter.Plant, 1);
		assertPlays(card, "plant/a1.mp3");
	}

	@Test
	public void touchOnThePictureReplaysTheWord() throws Exception {
		StudyCard card = open(5);
		// A touch near the top-left corner must leave the word player idle; only the touch at the
		// display centre plays the word.
		card.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 2, 2, 0));
		assertEquals(State.IDLE, shadowOf(card.mediaPlayer1).getState());
		int width = card.getWindowManager().getDefaultDisplay().getWidth();
		int height = card.getWindowManager().getDefaultDisplay().getHeight();
		card.dispatchTouchEvent(
				MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, width / 2, height / 2, 0));
		assertPlays(card, "sports/a1.mp3");
	}

	@Test
	public void musicButtonTurnsMusicOffAndOnAndKeepsTheChoice() throws Exception {
		StudyCard card = open(1);
		// Background music starts on opening while the setting is on.
		assertEquals(State.STARTED, shadowOf(card.mediaPlayer_bg).getState());
		assertEquals(R.drawable.btn_music_on, icon(card));
		card.findViewById(MUSIC).performClick();
		assertEquals(State.STOPPED, shadowOf(card.mediaPlayer_bg).getState());
		assertEquals(R.drawable.btn_music_off, icon(card));
		card.findViewById(MUSIC).performClick();
		assertEquals(State.STARTED, shadowOf(card.mediaPlayer_bg).getState());
		assertEquals(R.drawable.btn_music_on, icon(card));
		// The third click leaves music off at leaving, so the next opening must show the off icon
		// and never start the player.
		card.findViewById(MUSIC).performClick();
		Launch.leave(card);

		StudyCard again = open(1);
		assertEquals(R.drawable.btn_music_off, icon(again));
		assertEquals(State.IDLE, shadowOf(again.mediaPlayer_bg).getState());
	}

	@Test
	public void leavingBeforeAnyWordPlaysReleasesThePlayers() throws Exception {
		StudyCard card = open(2);
		// A device's player refuses stop before it was ever given a word.
		shadowOf(card.mediaPlayer1).setInvalidStateBehavior(InvalidStateBehavior.ASSERT);
		// Under ASSERT, any call the player's state forbids throws, so reaching END shows that
		// teardown suits a player with no word yet.
		Launch.leave(card);
		assertEquals(State.END, shadowOf(card.mediaPlayer1).getState());
	}

	@Test
	public void leavingKeepsEachCategorysCard() throws Exception {
		// Animals go from 1 to 3, and food goes back from 1, wrapping to its 28th card; life is
		// never moved and stays on 1.
		StudyCard animals = open(0);
		animals.findViewById(NEXT).performClick();
		animals.findViewById(NEXT).performClick();
		Launch.leave(animals);
		StudyCard food = open(1);
		food.findViewById(PREVIOUS).performClick();
		Launch.leave(food);

		assertShows(open(0), "animal", StudyCardparamter.Animal, 3);
		assertShows(open(1), "food", StudyCardparamter.Food, 28);
		assertShows(open(2), "life", StudyCardparamter.Life, 1);
	}

	@Test
	public void homeClosesAndTestOpensTheQuizOfTheSameType() throws Exception {
		StudyCard card = open(3);
		// The quiz button starts Test with the card's own type and leaves the card open; only home
		// finishes it.
		card.findViewById(QUIZ).performClick();
		Intent quiz = shadowOf(card).getNextStartedActivity();
		assertEquals(com.er.tong.english.card07.Test.class.getName(), quiz.getComponent().getClassName());
		assertEquals(3, quiz.getExtras().getInt("type"));
		assertFalse(card.isFinishing());
		card.findViewById(HOME).performClick();
		assertTrue(card.isFinishing());
	}

	/**
	 * Depth-first search that returns the first AdView in the tree, or null if none is found.
	 */
	private static AdView findAd(View view) {
		if (view instanceof AdView) {
			return (AdView) view;
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				AdView ad = findAd(((ViewGroup) view).getChildAt(i));
				if (ad != null) {
					return ad;
				}
			}
		}
		return null;
	}

	@Test
	public void adIsPlacedOnlyWithANetwork() throws Exception {
		StudyCard card = open(0);
		AdView ad = findAd(card.findViewById(R.id.StudyCard));
		assertNotNull(ad);
		int width = card.getWindowManager().getDefaultDisplay().getWidth();
		// The slot width scales BAIDU[0][2] by the display width over DEFAULT_WIDTH, multiplying
		// first so that integer division loses little; for example, 300 designed at 480 and shown
		// at 720 gives 300 * 720 / 480 = 450.
		assertEquals(StudyCardparamter.BAIDU[0][2] * width / StudyCard.DEFAULT_WIDTH,
				((View) ad.getParent()).getLayoutParams().width);

		ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment
				.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
		// A disconnected network and no active network both make NetworkDetector.detect return
		// false, so neither fresh opening may place an ad.
		shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
				NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true,
				NetworkInfo.State.DISCONNECTED));
		assertNull(findAd(open(0).findViewById(R.id.StudyCard)));
		shadowOf(connectivity).setActiveNetworkInfo(null);
		assertNull(findAd(open(0).findViewById(R.id.StudyCard)));
	}
}
