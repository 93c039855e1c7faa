/*
 * Opens the listening quiz through a StudyCard's quiz button and reads its state back from the
 * screen and its players. dealt matches each of the eight card slots to a card number by comparing
 * the centre colour of its picture with the category's class-path images. digits turns a row of
 * counter images into a string through their drawable resource ids. assertAsks checks the deal and
 * then the order of sound: the prompt first, and the question's word 150 ms later. Each answer is
 * picked by clicking a slot, and the ResultDialog it raises is taken from ShadowDialog.
 */
package com.er.tong.english.card07;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;

import java.time.Duration;
import java.util.HashSet;
import java.util.Set;

import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer.InvalidStateBehavior;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.shadows.util.DataSource;

/** The listening quiz (the app's class Test), opened with the study card's test button. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class QuizTest {

	// The view ids Test gives its table rows.
	private static final int SPEAKER = 0, FIRST_CARD = 11, LEFT = 19, RIGHT = 20;
	/**
	 * Four digit views each for the right and wrong counts, read most significant first, so a
	 * count of 12 reads "0012".
	 */
	private static final int[] RIGHT_DIGITS = { 2, 3, 4, 5 }, WRONG_DIGITS = { 7, 8, 9, 10 };

	/**
	 * Going through StudyCardTest.open gives the quiz the same type extra that the card received
	 * from the main menu.
	 */
	private static Test open(int type) throws Exception {
		StudyCard card = StudyCardTest.open(type);
		card.findViewById(StudyCardTest.QUIZ).performClick();
		return Launch.open(shadowOf(card).getNextStartedActivity());
	}

	/** The card numbers shown in the eight slots, told by their pictures' colours. */
	private static int[] dealt(Test quiz, String folder, int count) {
		// Index 0 stays unused so card numbers 1..count index directly; a slot still holding 0
		// afterwards means no card matched.
		int[] colours = new int[count + 1];
		for (int n = 1; n <= count; n++) {
			colours[n] = Launch.colour("com/" + folder + "/a" + n + ".jpg");
		}
		int[] slots = new int[8];
		for (int slot = 0; slot < 8; slot++) {
			ImageView view = (ImageView) quiz.findViewById(FIRST_CARD + slot);
			int shown = Launch.colour(((BitmapDrawable) view.getDrawable()).getBitmap());
			for (int n = 1; n <= count; n++) {
				// Blending through the mask may move a channel by one.
				int card = colours[n];
				// A tolerance of 2 per channel absorbs blending. The loop has no break, so if two
				// cards fell within it, the higher number would win.
				if (Math.abs(Color.red(card) - Color.red(shown)) <= 2
						&& Math.abs(Color.green(card) - Color.green(shown)) <= 2
						&& Math.abs(Color.blue(card) - Color.blue(shown)) <= 2) {
					slots[slot] = n;
				}
			}
			assertTrue("slot " + slot + " shows no card", slots[slot] > 0);
		}
		return slots;
	}

	private static int slotOf(Test quiz, String folder, int count, int card, boolean holds) {
		int[] slots = dealt(quiz, folder, count);
		// The loop has no bound, so a matching slot must exist. holds=true needs the card to be
		// dealt, which assertAsks confirms; if no slot matched, slots[8] would throw.
		for (int slot = 0; ; slot++) {
			// holds=true finds the slot showing the card; holds=false finds the first slot showing
			// any other card, which is a wrong answer.
			if ((slots[slot] == card) == holds) {
				return FIRST_CARD + slot;
			}
		}
	}

	/** Eight distinct cards, the question's among them; the prompt plays, then its word. */
	private static void assertAsks(Test quiz, String folder, int count, int question)
			throws Exception {
		Set<Integer> cards = new HashSet<>();
		for (int card : dealt(quiz, folder, count)) {
			cards.add(card);
		}
		// Eight entries in a set prove that no card was dealt twice.
		assertEquals(8, cards.size());
		assertTrue(cards.contains(question));
		// The prompt is the raw resource askani3, addressed by an android.resource URI on
		// mediaPlayer, while words come from assets on mediaPlayer1.
		assertEquals(DataSource.toDataSource("android.resource://" + quiz.getPackageName() + "/"
				+ R.raw.askani3), shadowOf(quiz.mediaPlayer).getDataSource());
		assertEquals(State.STARTED, shadowOf(quiz.mediaPlayer).getState());
		// After 150 ms of looper time the word must have been given to the second player and be
		// playing.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150));
		assertEquals(Launch.asset(folder + "/a" + question + ".mp3"),
				shadowOf(quiz.mediaPlayer1).getDataSource());
		assertEquals(State.STARTED, shadowOf(quiz.mediaPlayer1).getState());
	}

	private static String digits(Test quiz, int[] ids) {
		StringBuilder shown = new StringBuilder();
		for (int id : ids) {
			ImageView digit = (ImageView) quiz.findViewById(id);
			// Subtracting R.drawable.img_0 gives the digit, which holds only while img_0 to img_9
			// have consecutive ids.
			shown.append(shadowOf(digit.getDrawable()).getCreatedFromResId() - R.drawable.img_0);
		}
		return shown.toString();
	}

	private static ResultDialog pick(Test quiz, int slot) {
		quiz.findViewById(slot).performClick();
		return (ResultDialog) ShadowDialog.getLatestDialog();
	}

	private static int title(ResultDialog dialog) {
		ImageView title = (ImageView) dialog.findViewById(R.id.dialog_title);
		return shadowOf(title.getDrawable()).getCreatedFromResId();
	}

	@org.junit.Test
	public void openingDealsEightCardsAndAsksTheFirst() throws Exception {
		// Type 0 is the animal folder with 39 cards, and the quiz starts on card 1.
		assertAsks(open(0), "animal", 39, 1);
	}

	@org.junit.Test
	public void pickingCountsRightAndWrongAnswers() throws Exception {
		// Type 4 is the plant folder with 16 cards.
		Test quiz = open(4);
		ResultDialog dialog = pick(quiz, slotOf(quiz, "plant", 16, 1, true));
		assertEquals(R.drawable.result_right, title(dialog));
		assertEquals("0001", digits(quiz, RIGHT_DIGITS));
		assertEquals("0000", digits(quiz, WRONG_DIGITS));
		// Cancelling only closes the dialog, so the question stays card 1; the slot lookups below
		// rely on that.
		dialog.cancel();

		dialog = pick(quiz, slotOf(quiz, "plant", 16, 1, false));
		assertEquals(R.drawable.result_wrong, title(dialog));
		assertEquals("0001", digits(quiz, RIGHT_DIGITS));
		assertEquals("0001", digits(quiz, WRONG_DIGITS));
		// Eleven more right picks bring the count from 1 to 12, which checks the carry into the
		// tens digit: "0012".
		for (int i = 0; i < 11; i++) {
			pick(quiz, slotOf(quiz, "plant", 16, 1, true)).cancel();
		}
		assertEquals("0012", digits(quiz, RIGHT_DIGITS));
	}

	@org.junit.Test
	public void dialogMovesReplaysAndCloses() throws Exception {
		Test quiz = open(4);
		int[] buttons = { R.id.test_prev, R.id.test_next, R.id.test_next, R.id.test_replay };
		// Traced from card 1, previous wraps to 16, next returns to 1, next reaches 2, and replay
		// repeats 2. Slot FIRST_CARD is picked whether it is right or wrong, because only the
		// dialog buttons are under test.
		int[] questions = { 16, 1, 2, 2 };
		for (int i = 0; i < buttons.length; i++) {
			ResultDialog dialog = pick(quiz, FIRST_CARD);
			dialog.findViewById(buttons[i]).performClick();
			assertFalse(dialog.isShowing());
			assertAsks(quiz, "plant", 16, questions[i]);
		}
	}

	@org.junit.Test
	public void arrowsMoveWithoutDialogOrCounting() throws Exception {
		Test quiz = open(4);
		// From card 1, RIGHT gives 2, and LEFT twice gives 1 and then wraps to 16.
		quiz.findViewById(RIGHT).performClick();
		assertAsks(quiz, "plant", 16, 2);
		quiz.findViewById(LEFT).performClick();
		quiz.findViewById(LEFT).performClick();
		assertAsks(quiz, "plant", 16, 16);
		assertNull(ShadowDialog.getLatestDialog());

		// One right and no wrong after three arrow presses shows that the arrows counted nothing.
		pick(quiz, slotOf(quiz, "plant", 16, 16, true));
		assertEquals("0001", digits(quiz, RIGHT_DIGITS));
		assertEquals("0000", digits(quiz, WRONG_DIGITS));
	}

	@org.junit.Test
	public void leavingBeforeTheWordPlaysReleasesThePlayers() throws Exception {
		Test quiz = open(1);
		// A device's player refuses stop before it was ever given a word.
		shadowOf(quiz.mediaPlayer1).setInvalidStateBehavior(InvalidStateBehavior.ASSERT);
		// Under ASSERT, Robolectric throws on any call that the player's state forbids. Because no
		// looper time has passed, mediaPlayer1 has no word yet, so leaving must tear it down with
		// allowed calls only and end in END.
		Launch.leave(quiz);
		assertEquals(State.END, shadowOf(quiz.mediaPlayer1).getState());
	}

	@org.junit.Test
	public void speakerPlaysThePromptThenTheWord() throws Exception {
		Test quiz = open(0);
		quiz.findViewById(RIGHT).performClick();
		// After moving to card 2, the speaker replays the prompt and then card 2's word.
		quiz.findViewById(SPEAKER).performClick();
		assertAsks(quiz, "animal", 39, 2);
	}
}
