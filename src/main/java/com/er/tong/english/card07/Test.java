/*
 * Runs a listening quiz for one picture category: a spoken prompt is followed by the word for the
 * current question, and the player picks the matching picture from eight cards. onCreate reads the
 * "type" extra to choose the category's asset folders and question count. It then builds the
 * screen with initItems, wires the clicks in InitSource and deals the first set of cards.
 * init_answer_card puts the answer at a random slot, fills the other seven with distinct pictures
 * and records the answer's slot in Correct_Card_location; check_answer compares a tap against that
 * slot, updates the right and wrong tallies and opens a result dialog whose buttons move on, step
 * back or redeal. Every move replaces the prompt player, whose completion listener loads the word
 * for the value Current_Question_index holds at that moment into a second player.
 */
package com.er.tong.english.card07;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.AssetFileDescriptor;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuffXfermode;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.baidu.mobads.AdSettings;
import com.baidu.mobads.AdView;
import com.baidu.mobads.AdViewListener;
import com.umeng.analytics.MobclickAgent;

import java.io.IOException;
import java.util.Random;

import org.json.JSONObject;

/**
 * All quiz state lives in instance fields that the click handlers, the dialog buttons and the
 * media completion listeners read and change directly, so any handler sees changes made by the
 * others.
 */
public class Test extends Activity {
	/**
	 * Grow-and-return pulse for the speaker, built once in InitSource and restarted by every
	 * Action_Speaker call.
	 */
	private Animation scale_Animation = null;
	/**
	 * The eight answer slots, aliases of views 11 to 18 of the generated screen; slot cc_k is
	 * checked as check_answer(k - 1) and matches Correct_Card_location value k - 1.
	 */
	private ImageView cc_1, cc_2, cc_3, cc_4, cc_5, cc_6, cc_7, cc_8;
	/**
	 * Category code from the launching intent; onCreate recognises 0 to 5.
	 */
	int type;
	/**
	 * Prompt player; it is reset, released and recreated on every question change or speaker tap,
	 * and its completion listener starts the word on mediaPlayer1.
	 */
	MediaPlayer mediaPlayer;
	private ImageView test_btn_left, test_btn_right;
	int Card_num;
	/**
	 * Folder inside the APK assets, read through AssetManager.openFd, that holds the spoken words
	 * a1.mp3, a2.mp3 and so on.
	 */
	private String CurrentMediaFilePath;
	/**
	 * Folder on the class-loader resource path, read through getResourceAsStream, that holds the
	 * pictures a1.jpg, a2.jpg and so on; a word and its picture share a number.
	 */
	private String CurrentPicFilePath;
	/**
	 * Slot 0 to 7 that holds the right picture; only init_answer_card writes it and check_answer
	 * reads it.
	 */
	private int Correct_Card_location = 0;
	/**
	 * Zero-based question number; question i uses the files numbered i + 1. The arrow buttons and
	 * the dialog's Next and Previous buttons change it.
	 */
	private int Current_Question_index = 0;
	/**
	 * Replaced on every answer; the dialog's button listeners read this field when tapped, so they
	 * act on the newest dialog.
	 */
	private ResultDialog mResultDialog;
	/**
	 * Question count of the chosen category and the upper bound for distractor numbers; onCreate
	 * replaces the 41 for any type from 0 to 5.
	 */
	private static int MAX_QUESTION_NUM = 41;
	/**
	 * Word player; one instance is created in onCreate and reused, being reset before each new
	 * data source.
	 */
	MediaPlayer mediaPlayer1 = null;
	MediaPlayer mediaPlayer_bg = null;
	private ImageView img_speaker;
	private ImageView img_right;
	/**
	 * right_num1 to right_num4 show the thousands, hundreds, tens and units digits of
	 * Right_answer_num; wrong_num1 to wrong_num4 do the same for Wrong_answer_num.
	 */
	private ImageView right_num1;
	private ImageView right_num2;
	private ImageView right_num3;
	private ImageView right_num4;
	private ImageView img_wrong;
	private ImageView wrong_num1;
	private ImageView wrong_num2;
	private ImageView wrong_num3;
	private ImageView wrong_num4;
	/**
	 * Each card tap adds one to exactly one of these tallies, and nothing resets them while the
	 * activity lives, so a right tap after a wrong one on the same question counts in both.
	 */
	private int Right_answer_num = 0;
	private int Wrong_answer_num = 0;
	/**
	 * Every view built from Testparamter.MAIN_MENU_ITEM, in row order; the named view fields are
	 * aliases into this array.
	 */
	private ImageView[] view;
	private RelativeLayout rLayout;
	/**
	 * Stays null when no ad view was created, which onDestroy checks.
	 */
	AdView adView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Intent intent = getIntent();
		// getExtras returns null for an intent with no extras, so the launcher has to supply a
		// bundle; a bundle without "type" gives getInt's default of 0, the animal set.
		Bundle bundle = intent.getExtras();
		type = bundle.getInt("type");
		// MAX_QUESTION_NUM is static, so the value chosen here is shared by every instance of Test
		// until the next onCreate overwrites it. A type outside 0..5 keeps the previous value and
		// leaves both paths null.
		if (type == 0) {
			MAX_QUESTION_NUM = 38;
			CurrentMediaFilePath = "animal/";
			CurrentPicFilePath = "com/animal/";
		} else if (type == 1) {
			MAX_QUESTION_NUM = 27;
			CurrentMediaFilePath = "food/";
			CurrentPicFilePath = "com/food/";
		} else if (type == 2) {
			MAX_QUESTION_NUM = 62;
			CurrentMediaFilePath = "life/";
			CurrentPicFilePath = "com/life/";
		} else if (type == 3) {
			MAX_QUESTION_NUM = 39;
			CurrentMediaFilePath = "person/";
			CurrentPicFilePath = "com/person/";
		} else if (type == 4) {
			MAX_QUESTION_NUM = 15;
			CurrentMediaFilePath = "plant/";
			CurrentPicFilePath = "com/plant/";
		} else if (type == 5) {
			MAX_QUESTION_NUM = 15;
			CurrentMediaFilePath = "sports/";
			CurrentPicFilePath = "com/sports/";
		}
		// initItems has to run first: it sets the layout and creates every view that InitSource
		// wires and init_answer_card paints.
		initItems();
		InitSource();
		// The first deal needs CurrentPicFilePath and MAX_QUESTION_NUM, which is why the category
		// branch runs before this call.
		init_answer_card(0);
		// The word player is created before the prompt starts, so it exists by the time the
		// prompt's completion listener uses it.
		mediaPlayer1 = new MediaPlayer();
		mediaPlayer1.setAudioStreamType(AudioManager.STREAM_MUSIC);
		// create returns a player already prepared from the raw resource, so start can follow at
		// once without a prepare call.
		mediaPlayer = MediaPlayer.create(Test.this, R.raw.askani3);
		mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
		mediaPlayer.start();
		// When the prompt ends the first word follows; its number is fixed at 1 because
		// Current_Question_index is 0 at launch. If the user changes question before then, this
		// player is released and replaced, so this listener does not run.
		mediaPlayer.setOnCompletionListener(new OnCompletionListener() {
			public void onCompletion(MediaPlayer mp) {
				String curr_file_name = "a" + String.valueOf(1);
				try {

					// openFd yields a descriptor plus an offset and length into the APK, which is
					// why setDataSource receives all three values.
					AssetFileDescriptor afd = getAssets().openFd(
							CurrentMediaFilePath + curr_file_name + ".mp3");
					// reset brings the shared word player back to its idle state, where
					// setDataSource is allowed, and stops any word still playing.
					mediaPlayer1.reset();
					mediaPlayer1.setDataSource(afd.getFileDescriptor(),
							afd.getStartOffset(), afd.getLength());
					afd.close();
					// prepare is synchronous, so start runs only once the word is ready; the
					// catches only print, so a missing or unreadable word file leaves the word
					// silent while the quiz carries on.
					mediaPlayer1.prepare();
					mediaPlayer1.start();

				} catch (IllegalArgumentException e) {
					e.printStackTrace();
				} catch (IllegalStateException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}

			}
		});

	}

	/**
	 * Needs the views from initItems; it builds the speaker animation and gives every tappable
	 * view a click listener.
	 */
	private void InitSource() {
		// Both pivots are at 0.5 relative to the view itself, so the speaker grows to 130% around
		// its own centre for 600 ms. It then returns to normal size because fillAfter is not set.
		scale_Animation = new ScaleAnimation(1.0f, 1.3f, 1.0f, 1.3f, Animation.RELATIVE_TO_SELF,
				0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		scale_Animation.setDuration(600);

		// Each view gets its own ActionListener; they keep no state, and the switch on the tapped
		// view's id decides the action.
		cc_1.setOnClickListener(new ActionListener());
		cc_2.setOnClickListener(new ActionListener());
		cc_3.setOnClickListener(new ActionListener());
		cc_4.setOnClickListener(new ActionListener());
		cc_5.setOnClickListener(new ActionListener());
		cc_6.setOnClickListener(new ActionListener());
		cc_7.setOnClickListener(new ActionListener());
		cc_8.setOnClickListener(new ActionListener());
		test_btn_left.setOnClickListener(new ActionListener());
		test_btn_right.setOnClickListener(new ActionListener());
		img_speaker.setOnClickListener(new ActionListener());

	}

	/**
	 * Fades the tapped card from opaque to clear while spinning it two full turns (720 degrees)
	 * around its centre. setDuration on the set applies 3000 ms to both children, and without
	 * fillAfter the card shows again when the animation ends.
	 */
	public void animationToSmall(ImageView btn) {
		// Passing false lets each child keep its own interpolator: the fade slows toward the end
		// while the spin speeds up.
		AnimationSet animationSet = new AnimationSet(false);
		AlphaAnimation alphaAnimation = new AlphaAnimation(1f, 0f);
		alphaAnimation.setInterpolator(new DecelerateInterpolator());
		RotateAnimation animation = new RotateAnimation(0, 720,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		animation.setInterpolator(new AccelerateInterpolator());
		animationSet.addAnimation(alphaAnimation);
		animationSet.addAnimation(animation);
		animationSet.setDuration(3000);
		animationSet.setStartOffset(1);
		btn.startAnimation(animationSet);
	}

	/**
	 * Plays the prompt again, then the word for the current question, from the same .mp3 as every
	 * other path.
	 */
	private void Action_Speaker() {
		// A released player cannot be started again, so a new one is made from create; releasing
		// the old one also drops its completion listener, so only one word follows each prompt.
		mediaPlayer.reset();
		mediaPlayer.release();
		mediaPlayer = MediaPlayer.create(Test.this, R.raw.askani3);
		mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
		mediaPlayer.start();
		mediaPlayer.setOnCompletionListener(new OnCompletionListener() {
			public void onCompletion(MediaPlayer mp) {
				// The index is read when the prompt finishes, not when the speaker was tapped.
				String curr_file_name = "a"
						+ String.valueOf(Current_Question_index + 1);
				try {

					AssetFileDescriptor afd = getAssets().openFd(
							CurrentMediaFilePath + curr_file_name + ".mp3");
					mediaPlayer1.reset();
					mediaPlayer1.setDataSource(afd.getFileDescriptor(),
							afd.getStartOffset(), afd.getLength());
					afd.close();
					mediaPlayer1.prepare();
					mediaPlayer1.start();

				} catch (IllegalArgumentException e) {
					e.printStackTrace();
				} catch (IllegalStateException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}

			}
		});
		// The speaker pulses while the prompt plays; restarting the shared animation object on
		// each tap restarts the pulse.
		img_speaker.startAnimation(scale_Animation);

	}

	/**
	 * Splits each tally into four decimal digits and sets the matching img_0 to img_9 drawable on
	 * each digit view. For 1234: 1234 / 1000 = 1, 1234 % 1000 / 100 = 2, 1234 / 10 % 10 = 3 and
	 * 1234 % 100 % 10 = 4. A tally of 0 shows as 0000. At 10000 or more the thousands value passes
	 * 9, hits default and leaves that view as it was.
	 */
	private void showAnswerNum() {
		int temp;
		// right
		int right_num_0 = Right_answer_num / 1000;

		int right_num_00 = 0;
		temp = Right_answer_num % 1000;
		right_num_00 = temp / 100;

		int right_num_000 = 0;
		temp = Right_answer_num / 10;
		right_num_000 = temp % 10;

		int right_num_0000 = 0;
		temp = Right_answer_num % 100;
		right_num_0000 = temp % 10;
		// wrong
		int wrong_num_0 = Wrong_answer_num / 1000;

		int wrong_num_00 = 0;
		temp = Wrong_answer_num % 1000;
		wrong_num_00 = temp / 100;

		int wrong_num_000 = 0;
		temp = Wrong_answer_num / 10;
		wrong_num_000 = temp % 10;

		int wrong_num_0000 = 0;
		temp = Wrong_answer_num % 100;
		wrong_num_0000 = temp % 10;
		// Each of the eight switches below applies the same digit-to-drawable map to one view,
		// right tally first, then wrong.
		switch (right_num_0) {
		case 0:
			right_num1.setImageResource(R.drawable.img_0);
			break;
		case 1:
			right_num1.setImageResource(R.drawable.img_1);
			break;
		case 2:
			right_num1.setImageResource(R.drawable.img_2);
			break;
		case 3:
			right_num1.setImageResource(R.drawable.img_3);
			break;
		case 4:
			right_num1.setImageResource(R.drawable.img_4);
			break;
		case 5:
			right_num1.setImageResource(R.drawable.img_5);
			break;
		case 6:
			right_num1.setImageResource(R.drawable.img_6);
			break;
		case 7:
			right_num1.setImageResource(R.drawable.img_7);
			break;
		case 8:
			right_num1.setImageResource(R.drawable.img_8);
			break;
		case 9:
			right_num1.setImageResource(R.drawable.img_9);
			break;
		default:
			break;
		}
		switch (right_num_00) {
		case 0:
			right_num2.setImageResource(R.drawable.img_0);
			break;
		case 1:
			right_num2.setImageResource(R.drawable.img_1);
			break;
		case 2:
			right_num2.setImageResource(R.drawable.img_2);
			break;
		case 3:
			right_num2.setImageResource(R.drawable.img_3);
			break;
		case 4:
			right_num2.setImageResource(R.drawable.img_4);
			break;
		case 5:
			right_num2.setImageResource(R.drawable.img_5);
			break;
		case 6:
			right_num2.setImageResource(R.drawable.img_6);
			break;
		case 7:
			right_num2.setImageResource(R.drawable.img_7);
			break;
		case 8:
			right_num2.setImageResource(R.drawable.img_8);
			break;
		case 9:
			right_num2.setImageResource(R.drawable.img_9);
			break;
		default:
			break;
		}
		switch (right_num_000) {
		case 0:
			right_num3.setImageResource(R.drawable.img_0);
			break;
		case 1:
			right_num3.setImageResource(R.drawable.img_1);
			break;
		case 2:
			right_num3.setImageResource(R.drawable.img_2);
			break;
		case 3:
			right_num3.setImageResource(R.drawable.img_3);
			break;
		case 4:
			right_num3.setImageResource(R.drawable.img_4);
			break;
		case 5:
			right_num3.setImageResource(R.drawable.img_5);
			break;
		case 6:
			right_num3.setImageResource(R.drawable.img_6);
			break;
		case 7:
			right_num3.setImageResource(R.drawable.img_7);
			break;
		case 8:
			right_num3.setImageResource(R.drawable.img_8);
			break;
		case 9:
			right_num3.setImageResource(R.drawable.img_9);
			break;
		default:
			break;
		}
		switch (right_num_0000) {
		case 0:
			right_num4.setImageResource(R.drawable.img_0);
			break;
		case 1:
			right_num4.setImageResource(R.drawable.img_1);
			break;
		case 2:
			right_num4.setImageResource(R.drawable.img_2);
			break;
		case 3:
			right_num4.setImageResource(R.drawable.img_3);
			break;
		case 4:
			right_num4.setImageResource(R.drawable.img_4);
			break;
		case 5:
			right_num4.setImageResource(R.drawable.img_5);
			break;
		case 6:
			right_num4.setImageResource(R.drawable.img_6);
			break;
		case 7:
			right_num4.setImageResource(R.drawable.img_7);
			break;
		case 8:
			right_num4.setImageResource(R.drawable.img_8);
			break;
		case 9:
			right_num4.setImageResource(R.drawable.img_9);
			break;
		default:
			break;
		}
		// From here on the same map is applied to the four wrong-tally digits.
		switch (wrong_num_0) {
		case 0:
			wrong_num1.setImageResource(R.drawable.img_0);
			break;
		case 1:
			wrong_num1.setImageResource(R.drawable.img_1);
			break;
		case 2:
			wrong_num1.setImageResource(R.drawable.img_2);
			break;
		case 3:
			wrong_num1.setImageResource(R.drawable.img_3);
			break;
		case 4:
			wrong_num1.setImageResource(R.drawable.img_4);
			break;
		case 5:
			wrong_num1.setImageResource(R.drawable.img_5);
			break;
		case 6:
			wrong_num1.setImageResource(R.drawable.img_6);
			break;
		case 7:
			wrong_num1.setImageResource(R.drawable.img_7);
			break;
		case 8:
			wrong_num1.setImageResource(R.drawable.img_8);
			break;
		case 9:
			wrong_num1.setImageResource(R.drawable.img_9);
			break;
		default:
			break;
		}
		switch (wrong_num_00) {
		case 0:
			wrong_num2.setImageResource(R.drawable.img_0);
			break;
		case 1:
			wrong_num2.setImageResource(R.drawable.img_1);
			break;
		case 2:
			wrong_num2.setImageResource(R.drawable.img_2);
			break;
		case 3:
			wrong_num2.setImageResource(R.drawable.img_3);
			break;
		case 4:
			wrong_num2.setImageResource(R.drawable.img_4);
			break;
		case 5:
			wrong_num2.setImageResource(R.drawable.img_5);
			break;
		case 6:
			wrong_num2.setImageResource(R.drawable.img_6);
			break;
		case 7:
			wrong_num2.setImageResource(R.drawable.img_7);
			break;
		case 8:
			wrong_num2.setImageResource(R.drawable.img_8);
			break;
		case 9:
			wrong_num2.setImageResource(R.drawable.img_9);
			break;
		default:
			break;
		}
		switch (wrong_num_000) {
		case 0:
			wrong_num3.setImageResource(R.drawable.img_0);
			break;
		case 1:
			wrong_num3.setImageResource(R.drawable.img_1);
			break;
		case 2:
			wrong_num3.setImageResource(R.drawable.img_2);
			break;
		case 3:
			wrong_num3.setImageResource(R.drawable.img_3);
			break;
		case 4:
			wrong_num3.setImageResource(R.drawable.img_4);
			break;
		case 5:
			wrong_num3.setImageResource(R.drawable.img_5);
			break;
		case 6:
			wrong_num3.setImageResource(R.drawable.img_6);
			break;
		case 7:
			wrong_num3.setImageResource(R.drawable.img_7);
			break;
		case 8:
			wrong_num3.setImageResource(R.drawable.img_8);
			break;
		case 9:
			wrong_num3.setImageResource(R.drawable.img_9);
			break;
		default:
			break;
		}
		switch (wrong_num_0000) {
		case 0:
			wrong_num4.setImageResource(R.drawable.img_0);
			break;
		case 1:
			wrong_num4.setImageResource(R.drawable.img_1);
			break;
		case 2:
			wrong_num4.setImageResource(R.drawable.img_2);
			break;
		case 3:
			wrong_num4.setImageResource(R.drawable.img_3);
			break;
		case 4:
			wrong_num4.setImageResource(R.drawable.img_4);
			break;
		case 5:
			wrong_num4.setImageResource(R.drawable.img_5);
			break;
		case 6:
			wrong_num4.setImageResource(R.drawable.img_6);
			break;
		case 7:
			wrong_num4.setImageResource(R.drawable.img_7);
			break;
		case 8:
			wrong_num4.setImageResource(R.drawable.img_8);
			break;
		case 9:
			wrong_num4.setImageResource(R.drawable.img_9);
			break;
		default:
			break;
		}
	}

	/**
	 * Compares the tapped slot (0 to 7) with Correct_Card_location, counts the answer, plays a
	 * short sound and opens a result dialog. Its Next, Previous and Replay buttons each restart
	 * the prompt-then-word chain, redeal the cards and close the dialog; only Next and Previous
	 * move the index.
	 */
	private void check_answer(int ClickIndex) {
		mResultDialog = new ResultDialog(Test.this);
		if (ClickIndex == Correct_Card_location) {
			mResultDialog.setTitle(R.drawable.result_right);
			Right_answer_num++;
			// Each result sound is its own player that releases itself in its completion listener,
			// so a quick second tap plays a second sound alongside the first instead of cutting it
			// off.
			final MediaPlayer resultSound = MediaPlayer.create(this, R.raw.yes);
			resultSound.start();
			resultSound.setOnCompletionListener(new OnCompletionListener() {
				@Override
				public void onCompletion(MediaPlayer mp) {
					mp.stop();
					mp.release();
				}
			});
		} else {
			mResultDialog.setTitle(R.drawable.result_wrong);
			Wrong_answer_num++;
			final MediaPlayer resultSound = MediaPlayer.create(this, R.raw.wrong);
			resultSound.start();
			resultSound.setOnCompletionListener(new OnCompletionListener() {
				@Override
				public void onCompletion(MediaPlayer mp) {
					mp.stop();
					mp.release();
				}
			});
		}
		mResultDialog.setNextButton(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// Next wraps from past MAX_QUESTION_NUM back to 0, so the index runs over
				// 0..MAX_QUESTION_NUM inclusive, and files are numbered index + 1. For the animal
				// set (38), index 38 plays a39.mp3 and shows a39.jpg.
				Current_Question_index++;
				if (Current_Question_index > MAX_QUESTION_NUM)
					Current_Question_index = 0;
				// Same prompt-then-word chain as Action_Speaker, started for the new index.
				mediaPlayer.reset();
				mediaPlayer.release();
				mediaPlayer = MediaPlayer.create(Test.this, R.raw.askani3);
				mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
				mediaPlayer.start();
				mediaPlayer.setOnCompletionListener(new OnCompletionListener() {
					public void onCompletion(MediaPlayer mp) {
						String curr_file_name = "a"
								+ String.valueOf(Current_Question_index + 1);
						try {

							AssetFileDescriptor afd = getAssets().openFd(
									CurrentMediaFilePath + curr_file_name
											+ ".mp3");
							mediaPlayer1.reset();
							mediaPlayer1
									.setDataSource(afd.getFileDescriptor(),
											afd.getStartOffset(),
											afd.getLength());
							afd.close();
							mediaPlayer1.prepare();
							mediaPlayer1.start();

						} catch (IllegalArgumentException e) {
							e.printStackTrace();
						} catch (IllegalStateException e) {
							e.printStackTrace();
						} catch (IOException e) {
							e.printStackTrace();
						}

					}
				});
				// The cards are redealt before the dialog closes, so the new set is in place when
				// it goes.
				init_answer_card(Current_Question_index);
				mResultDialog.cancel();
			}
		});
		mResultDialog.setPrevButton(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// Previous wraps from below 0 to MAX_QUESTION_NUM, mirroring the wrap on Next.
				Current_Question_index--;
				if (Current_Question_index < 0)
					Current_Question_index = MAX_QUESTION_NUM;
				mediaPlayer.reset();
				mediaPlayer.release();
				mediaPlayer = MediaPlayer.create(Test.this, R.raw.askani3);
				mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
				mediaPlayer.start();
				mediaPlayer.setOnCompletionListener(new OnCompletionListener() {
					public void onCompletion(MediaPlayer mp) {
						String curr_file_name = "a"
								+ String.valueOf(Current_Question_index + 1);
						try {

							AssetFileDescriptor afd = getAssets().openFd(
									CurrentMediaFilePath + curr_file_name
											+ ".mp3");
							mediaPlayer1.reset();
							mediaPlayer1
									.setDataSource(afd.getFileDescriptor(),
											afd.getStartOffset(),
											afd.getLength());
							afd.close();
							mediaPlayer1.prepare();
							mediaPlayer1.start();

						} catch (IllegalArgumentException e) {
							e.printStackTrace();
						} catch (IllegalStateException e) {
							e.printStackTrace();
						} catch (IOException e) {
							e.printStackTrace();
						}

					}
				});
				init_answer_card(Current_Question_index);
				mResultDialog.cancel();
			}
		});
		// Replay keeps the index, so the same word is asked again, but init_answer_card still
		// draws a new answer slot and new distractors.
		mResultDialog.setReplayButton(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				if (Current_Question_index < 0)
					Current_Question_index = MAX_QUESTION_NUM;
				mediaPlayer.reset();
				mediaPlayer.release();
				mediaPlayer = MediaPlayer.create(Test.this, R.raw.askani3);
				mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
				mediaPlayer.start();
				mediaPlayer.setOnCompletionListener(new OnCompletionListener() {
					public void onCompletion(MediaPlayer mp) {
						String curr_file_name = "a"
								+ String.valueOf(Current_Question_index + 1);
						try {

							AssetFileDescriptor afd = getAssets().openFd(
									CurrentMediaFilePath + curr_file_name
											+ ".mp3");
							mediaPlayer1.reset();
							mediaPlayer1
									.setDataSource(afd.getFileDescriptor(),
											afd.getStartOffset(),
											afd.getLength());
							afd.close();
							mediaPlayer1.prepare();
							mediaPlayer1.start();

						} catch (IllegalArgumentException e) {
							e.printStackTrace();
						} catch (IllegalStateException e) {
							e.printStackTrace();
						} catch (IOException e) {
							e.printStackTrace();
						}

					}
				});
				init_answer_card(Current_Question_index);
				mResultDialog.cancel();
			}
		});
		// With outside touches ignored, the dialog closes only through one of its buttons, each of
		// which redeals.
		mResultDialog.setCanceledOnTouchOutside(false); // Prevent cancel outside
		mResultDialog.getWindow().setWindowAnimations(R.style.mystyle); // 添加动画
		mResultDialog.show();
		// The digit views are refreshed after the tally was changed above, so they show the count
		// including this answer.
		showAnswerNum();
	}

	/**
	 * Puts the card of the current question at a random one of the eight
	 * slots and fills the other seven slots with distinct random cards.
	 * */
	private void init_answer_card(int index) {
		// A new Random is created on each call and serves both the slot draw and the distractor
		// draws.
		Random random = new Random();
		// Math.abs(Integer.MIN_VALUE) stays negative, but that value is a multiple of 8, so its
		// remainder is still 0 and randomint always falls in 0 to 7.
		int randomint = Math.abs(random.nextInt()) % 8;
		Log.d("moon", "randomint  = " + randomint);
		// Only the slot equal to randomint gets the answer here. Example: randomint 3 puts a(index
		// + 1).jpg into cc_4 and sets Correct_Card_location to 3, and the later randomint != 3
		// block is skipped, leaving pic_4 at 0.
		switch (randomint) {
		case 0:
			Correct_Card_location = 0;
			BitmapFactory.Options opts = new BitmapFactory.Options();
			// ARGB_8888 keeps an alpha channel, which the mask needs; inSampleSize 1 decodes at
			// full size.
			opts.inPreferredConfig = Bitmap.Config.ARGB_8888;
			opts.inPurgeable = true;
			opts.inInputShareable = true;
			opts.inSampleSize = 1;
			// copy(..., true) gives mutable bitmaps, which the mask needs because a Canvas is
			// built on it. A missing file makes getResourceAsStream return null, decoding then
			// returns null, and the copy call throws.
			Bitmap bm1 = BitmapFactory.decodeStream(getClass().getClassLoader()
					.getResourceAsStream(
							CurrentPicFilePath + "a" + (1 + index) + ".jpg"),
					null, opts).copy(Bitmap.Config.ARGB_8888, true);
			Bitmap bitmap11 = BitmapFactory.decodeStream(getClass()
					.getClassLoader().getResourceAsStream("com/date/mask300.png"),
					null, opts).copy(Bitmap.Config.ARGB_8888, true);
			Bitmap bitmap12 = BitmapFactory.decodeStream(getClass()
					.getClassLoader().getResourceAsStream("com/date/frame300.png"),
					null, opts).copy(Bitmap.Config.ARGB_8888, true);
			// The mask is the drawing target: SRC_IN keeps the picture's pixels only where the
			// mask has alpha, giving the picture the mask's shape. The xfermode is then cleared
			// and the frame is drawn normally on top. All three are drawn at 0,0 without scaling,
			// so they line up only when their sizes agree.
			Canvas canvas1 = new Canvas(bitmap11);
			Paint paint1 = new Paint(Paint.ANTI_ALIAS_FLAG);
			paint1.setFilterBitmap(false);
			paint1.setXfermode(new PorterDuffXfermode(
					android.graphics.PorterDuff.Mode.SRC_IN));
			canvas1.drawBitmap(bm1, 0, 0, paint1);
			paint1.setXfermode(null);
			canvas1.drawBitmap(bitmap12, 0, 0, paint1);

			// The composited mask bitmap becomes the card image; the decoded picture and frame are
			// not kept.
			cc_1.setImageBitmap(bitmap11);
			break;
		case 1:
			// Cases 1 to 7 repeat case 0 for the other seven slots, each with its own options,
			// bitmaps, canvas and paint.
			Correct_Card_location = 1;
			BitmapFactory.Options opts1 = new BitmapFactory.Options();
			opts1.inPreferredConfig = Bitmap.Config.ARGB_8888;
			opts1.inPurgeable = true;
			opts1.inInputShareable = true;
			opts1.inSampleSize = 1;
			Bitmap bm2 = BitmapFactory.decodeStream(getClass().getClassLoader()
					.getResourceAsStream(
							CurrentPicFilePath + "a" + (1 + index) + ".jpg"),
					null, opts1).copy(Bitmap.Config.ARGB_8888, true);
			Bitmap bitmap21 = BitmapFactory.decodeStream(getClass()
					.getClassLoader().getResourceAsStream("com/date/mask300.png"),
					null, opts1).copy(Bitmap.Config.ARGB_8888, true);
			Bitmap bitmap22 = BitmapFactory.decodeStream(getClass()
					.getClassLoader().getResourceAsStream("com/date/frame300.png"),
					null, opts1).copy(Bitmap.Config.ARGB_8888, true);
			Canvas canvas2 = new Canvas(bitmap21);
			Paint paint2 = new Paint(Paint.ANTI_ALIAS_FLAG);
			paint2.setFilterBitmap(false);
			paint2.setXfermode(new PorterDuffXfermode(
					android.graphics.PorterDuff.Mode.SRC_IN));
			canvas2.drawBitmap(bm2, 0, 0, paint2);
			paint2.setXfermode(null);
			canvas2.drawBitmap(bitmap22, 0, 0, paint2);
			cc_2.setImageBitmap(bitmap21);
			break;
		case 2:
			Correct_Card_location = 2;
			BitmapFactory.Options opts2 = new BitmapFactory.Options();
			opts2.inPreferredConfig = Bitmap.Config.ARGB_8888;
			opts2.inPurgeable = true;
			opts2.inInputShareable = true;
			opts2.inSampleSize = 1;
			Bitmap bm3 = BitmapFactory.decodeStream(getClass().getClassLoader()
					.getResourceAsStream(
							CurrentPicFilePath + "a" + (1 + index) + ".jpg"),
					null, opts2).copy(Bitmap.Config.ARGB_8888, true);
			Bitmap bitmap31 = BitmapFactory.decodeStream(getClass()
					.getClassLoader().getResourceAsStream("com/date/mask300.png"),
					null, opts2).copy(Bitmap.Config.ARGB_8888, true);
			Bitmap bitmap32 = BitmapFactory.decodeStream(getClass()
					.getClassLoader().getResourceAsStream("com/date/frame300.png"),
					null, opts2).copy(Bitmap.Config.ARGB_8888, true);
			Canvas canvas3 = new Canvas(bitmap31);
			Paint paint3 = new Paint(Paint.ANTI_ALIAS_FLAG);
			paint3.setFilterBitmap(false);
			paint3.setXfermode(new PorterDuffXfermode(
					android.graphics.PorterDuff.Mode.SRC_IN));
			canvas3.drawBitmap(bm3, 0, 0, paint3);
			paint3.setXfermode(null);
			canvas3.drawBitmap(bitmap32, 0, 0, paint3);
			cc_3.setImageBitmap(bitmap31);
			break;
		case 3:
			Correct_Card_location = 3;
			BitmapFactory.Options opts3 = new BitmapFactory.Options();
			opts3.inPreferredConfig = Bitmap.Config.ARGB_8888;
			opts3.inPurgeable = true;
			opts3.inInputShareable = true;
			opts3.inSampleSize = 1;
			Bitmap bm4 = BitmapFactory.decodeStream(getClass().getClassLoader()
					.getResourceAsStream(
							CurrentPicFilePath + "a" + (1 + index) + ".jpg"),
					null, opts3).copy(Bitmap.Config.ARGB_8888, true);
			Bitmap bitmap41 = BitmapFactory.decodeStream(getClass()
					.getClassLoader().getResourceAsStream("com/date/mask300.png"),
					null, opts3).copy(Bitmap.Config.ARGB_8888, true);
			Bitmap bitmap42 = BitmapFactory.decodeStream(getClass()
					.getClassLoader().getResourceAsStream("com/date/frame300.png"),
					null, opts3).copy(Bitmap.Config.ARGB_8888, true);
			Canvas canvas4 = new Canvas(bitmap41);
			Paint paint4 = new Paint(Paint.ANTI_ALIAS_FLAG);
			paint4.setFilterBitmap(false);
			paint4.setXfermode(new PorterDuffXfermode(
					android.graphics.PorterDuff.Mode.SRC_IN));
			canvas4.drawBitmap(bm4, 0, 0, paint4);
			paint4.setXfermode(null);
			canvas4.drawBitmap(bitmap42, 0, 0, paint4);
			cc_4.setImageBitmap(bitmap41);
			break;
		case 4:
			Correct_Card_location = 4;
			BitmapFactory.Options opts4 = new BitmapFactory.Options();
			opts4.inPreferredConfig = Bitmap.Config.ARGB_8888;
			opts4.inPurgeable = true;
			opts4.inInputShareable = true;
			opts4.inSampleSize = 1;
			Bitmap bm5 = BitmapFactory.decodeStream(getClass().getClassLoader()
					.getResourceAsStream(
							CurrentPicFilePath + "a" + (1 + index) + ".jpg"),
					null, opts4).copy(Bitmap.Config.ARGB_8888, true);
			Bitmap bitmap51 = BitmapFactory.decodeStream(getClass()
					.getClassLoader().getResourceAsStream("com/date/mask300.png"),
					null, opts4).copy(Bitmap.Config.ARGB_8888, true);
			Bitmap bitmap52 = BitmapFactory.decodeStream(getClass()
					.getClassLoader().getResourceAsStream("com/date/frame300.png"),
					null, opts4).copy(Bitmap.Config.ARGB_8888, true);
			Canvas canvas5 = new Canvas(bitmap51);
			Paint paint5 = new Paint(Paint.ANTI_ALIAS_FLAG);
			paint5.setFilterBitmap(false);
			paint5.setXfermode(new PorterDuffXfermode(
					android.graphics.PorterDuff.Mode.SRC_IN));
			canvas5.drawBitmap(bm5, 0, 0, paint5);
			paint5.setXfermode(null);
			canvas5.drawBitmap(bitmap52, 0, 0, paint5);
			cc_5.setImageBitmap(bitmap51);
			break;
		case 5:
			Correct_Card_location = 5;
			BitmapFactory.Options opts5 = new BitmapFactory.Options();
			opts5.inPreferredConfig = Bitmap.Config.ARGB_8888;
			opts5.inPurgeable = true;
			opts5.inInputShareable = true;
			opts5.inSampleSize = 1;
			Bitmap bm6 = BitmapFactory.decodeStream(getClass().getClassLoader()
					.getResourceAsStream(
							CurrentPicFilePath + "a" + (1 + index) + ".jpg"),
					null, opts5).copy(Bitmap.Config.ARGB_8888, true);
			Bitmap bitmap61 = BitmapFactory.decodeStream(getClass()
					.getClassLoader().getResourceAsStream("com/date/mask300.png"),
					null, opts5).copy(Bitmap.Config.ARGB_8888, true);
			Bitmap bitmap62 = BitmapFactory.decodeStream(getClass()
					.getClassLoader().getResourceAsStream("com/date/frame300.png"),
					null, opts5).copy(Bitmap.Config.ARGB_8888, true);
			Canvas canvas6 = new Canvas(bitmap61);
			Paint paint6 = new Paint(Paint.ANTI_ALIAS_FLAG);
			paint6.setFilterBitmap(false);
			paint6.setXfermode(new PorterDuffXfermode(
					android.graphics.PorterDuff.Mode.SRC_IN));
			canvas6.drawBitmap(bm6, 0, 0, paint6);
			paint6.setXfermode(null);
			canvas6.drawBitmap(bitmap62, 0, 0, paint6);
			cc_6.setImageBitmap(bitmap61);
			break;
		case 6:
			Correct_Card_location = 6;
			BitmapFactory.Options opts6 = new BitmapFactory.Options();
			opts6.inPreferredConfig = Bitmap.Config.ARGB_8888;
			opts6.inPurgeable = true;
			opts6.inInputShareable = true;
			opts6.inSampleSize = 1;
			Bitmap bm7 = BitmapFactory.decodeStream(getClass().getClassLoader()
					.getResourceAsStream(
							CurrentPicFilePath + "a" + (1 + index) + ".jpg"),
					null, opts6).copy(Bitmap.Config.ARGB_8888, true);
			Bitmap bitmap71 = BitmapFactory.decodeStream(getClass()
					.getClassLoader().getResourceAsStream("com/date/mask300.png"),
					null, opts6).copy(Bitmap.Config.ARGB_8888, true);
			Bitmap bitmap72 = BitmapFactory.decodeStream(getClass()
					.getClassLoader().getResourceAsStream("com/date/frame300.png"),
					null, opts6).copy(Bitmap.Config.ARGB_8888, true);
			Canvas canvas7 = new Canvas(bitmap71);
			Paint paint7 = new Paint(Paint.ANTI_ALIAS_FLAG);
			paint7.setFilterBitmap(false);
			paint7.setXfermode(new PorterDuffXfermode(
					android.graphics.PorterDuff.Mode.SRC_IN));
			canvas7.drawBitmap(bm7, 0, 0, paint7);
			paint7.setXfermode(null);
			canvas7.drawBitmap(bitmap72, 0, 0, paint7);
			cc_7.setImageBitmap(bitmap71);
			break;
		case 7:
			Correct_Card_location = 7;
			BitmapFactory.Options opts7 = new BitmapFactory.Options();
			opts7.inPreferredConfig = Bitmap.Config.ARGB_8888;
			opts7.inPurgeable = true;
			opts7.inInputShareable = true;
			opts7.inSampleSize = 1;
			Bitmap bm8 = BitmapFactory.decodeStream(getClass().getClassLoader()
					.getResourceAsStream(
							CurrentPicFilePath + "a" + (1 + index) + ".jpg"),
					null, opts7).copy(Bitmap.Config.ARGB_8888, true);
			Bitmap bitmap81 = BitmapFactory.decodeStream(getClass()
					.getClassLoader().getResourceAsStream("com/date/mask300.png"),
					null, opts7).copy(Bitmap.Config.ARGB_8888, true);
			Bitmap bitmap82 = BitmapFactory.decodeStream(getClass()
					.getClassLoader().getResourceAsStream("com/date/frame300.png"),
					null, opts7).copy(Bitmap.Config.ARGB_8888, true);
			Canvas canvas8 = new Canvas(bitmap81);
			Paint paint8 = new Paint(Paint.ANTI_ALIAS_FLAG);
			paint8.setFilterBitmap(false);
			paint8.setXfermode(new PorterDuffXfermode(
					android.graphics.PorterDuff.Mode.SRC_IN));
			canvas8.drawBitmap(bm8, 0, 0, paint8);
			paint8.setXfermode(null);
			canvas8.drawBitmap(bitmap82, 0, 0, paint8);
			cc_8.setImageBitmap(bitmap81);

			break;
		default:
			break;
		}
		int pic_1 = 0;
		int pic_2 = 0;
		int pic_3 = 0;
		int pic_4 = 0;
		int pic_5 = 0;
		int pic_6 = 0;
		int pic_7 = 0;
		// Each distractor is drawn from 1..MAX_QUESTION_NUM and redrawn until it differs from the
		// answer's number (index + 1) and from every distractor drawn before it. The slot that
		// holds the answer leaves its pic_ variable at 0, which the draw never yields, so that
		// variable excludes nothing. Seven distinct values are needed, so these retry loops only
		// finish when MAX_QUESTION_NUM is at least 8. Every category set in onCreate uses 15 or
		// more.
		if (randomint != 0) {
			// Example with the plant set (15) at index 4: pic_1 is drawn from 1 to 15 and drawn
			// again while it equals 5.
			do {
				pic_1 = Math.abs(random.nextInt()) % MAX_QUESTION_NUM + 1;
			} while (pic_1 == (1 + index));
			BitmapFactory.Options optsa = new BitmapFactory.Options();
			optsa.inPreferredConfig = Bitmap.Config.ARGB_8888;
			optsa.inPurgeable = true;
			optsa.inInputShareable = true;
			optsa.inSampleSize = 1;
			Bitmap bmo = BitmapFactory.decodeStream(getClass().getClassLoader()
					.getResourceAsStream(CurrentPicFilePath + "a" + pic_1 + ".jpg"), null,
					optsa).copy(Bitmap.Config.ARGB_8888, true);
			Bitmap bitmapoa = BitmapFactory.decodeStream(getClass()
					.getClassLoader().getResourceAsStream("com/date/mask300.png"), null,
					optsa).copy(Bitmap.Config.ARGB_8888, true);
			Bitmap bitmapob = BitmapFactory.decodeStream(getClass()
					.getClassLoader().getResourceAsStream("com/date/frame300.png"), null,
					optsa).copy(Bitmap.Config.ARGB_8888, true);
			Canvas canvasa = new Canvas(bitmapoa);
			Paint painta = new Paint(Paint.ANTI_ALIAS_FLAG);
			painta.setFilterBitmap(false);
			painta.setXfermode(new PorterDuffXfermode(android.graphics.PorterDuff.Mode.SRC_IN));
			canvasa.drawBitmap(bmo, 0, 0, painta);
			painta.setXfermode(null);
			canvasa.drawBitmap(bitmapob, 0, 0, painta);
			cc_1.setImageBitmap(bitmapoa);
		}
		if (randomint != 1) {
			// Each later block adds one more earlier pic_ to its exclusion test, so the block for
			// slot k compares against the answer and the k - 1 slots before it.
			do {
				pic_2 = Math.abs(random.nextInt()) % MAX_QUESTION_NUM + 1;
			} while ((pic_2 == (1 + index)) || (pic_2 == pic_1));
			BitmapFactory.Options optsb = new BitmapFactory.Options();
			optsb.inPreferredConfig = Bitmap.Config.ARGB_8888;
			optsb.inPurgeable = true;
			optsb.inInputShareable = true;
			optsb.inSampleSize = 1;
			Bitmap bm1 = BitmapFactory.decodeStream(getClass().getClassLoader()
					.getResourceAsStream(CurrentPicFilePath + "a" + pic_2 + ".jpg"), null,
					optsb).copy(Bitmap.Config.ARGB_8888, true);
			Bitmap bitmap1a = BitmapFactory.decodeStream(getClass()
					.getClassLoader().getResourceAsStream("com/date/mask300.png"), null,
					optsb).copy(Bitmap.Config.ARGB_8888, true);
			Bitmap bitmap1b = BitmapFactory.decodeStream(getClass()
					.getClassLoader().getResourceAsStream("com/date/frame300.png"), null,
					optsb).copy(Bitmap.Config.ARGB_8888, true);
			Canvas canvas1a = new Canvas(bitmap1a);
			Paint paint1a = new Paint(Paint.ANTI_ALIAS_FLAG);
			paint1a.setFilterBitmap(false);
			paint1a.setXfermode(new PorterDuffXfermode(
					android.graphics.PorterDuff.Mode.SRC_IN));
			canvas1a.drawBitmap(bm1, 0, 0, paint1a);
			paint1a.setXfermode(null);
			canvas1a.drawBitmap(bitmap1b, 0, 0, paint1a);
			cc_2.setImageBitmap(bitmap1a);
		}
		if (randomint != 2) {
			do {
				pic_3 = Math.abs(random.nextInt()) % MAX_QUESTION_NUM + 1;
			} while ((pic_3 == (1 + index)) || (pic_3 == pic_1)
					|| (pic_3 == pic_2));
			BitmapFactory.Options optsc = new BitmapFactory.Options();
			optsc.inPreferredConfig = Bitmap.Config.ARGB_8888;
			optsc.inPurgeable = true;
			optsc.inInputShareable = true;
			optsc.inSampleSize = 1;
			Bitmap bm2 = BitmapFactory.decodeStream(getClass().getClassLoader()
					.getResourceAsStream(CurrentPicFilePath + "a" + pic_3 + ".jpg"), null,
					optsc).copy(Bitmap.Config.ARGB_8888, true);
			Bitmap bitmap2a = BitmapFactory.decodeStream(getClass()
					.getClassLoader().getResourceAsStream("com/date/mask300.png"), null,
					optsc).copy(Bitmap.Config.ARGB_8888, true);
			Bitmap bitmap2b = BitmapFactory.decodeStream(getClass()
					.getClassLoader().getResourceAsStream("com/date/frame300.png"), null,
					optsc).copy(Bitmap.Config.ARGB_8888, true);
			Canvas canvas2a = new Canvas(bitmap2a);
			Paint paint2a = new Paint(Paint.ANTI_ALIAS_FLAG);
			paint2a.setFilterBitmap(false);
			paint2a.setXfermode(new PorterDuffXfermode(
					android.graphics.PorterDuff.Mode.SRC_IN));
			canvas2a.drawBitmap(bm2, 0, 0, paint2a);
			paint2a.setXfermode(null);
			canvas2a.drawBitmap(bitmap2b, 0, 0, paint2a);
			cc_3.setImageBitmap(bitmap2a);
		}
		if (randomint != 3) {
			do {
				pic_4 = Math.abs(random.nextInt()) % MAX_QUESTION_NUM + 1;
			} while ((pic_4 == (1 + index)) || (pic_4 == pic_1)
					|| (pic_4 == pic_2) || (pic_4 == pic_3));
			BitmapFactory.Options optsd = new BitmapFactory.Options();
			optsd.inPreferredConfig = Bitmap.Config.ARGB_8888;
			optsd.inPurgeable = true;
			optsd.inInputShareable = true;
			optsd.inSampleSize = 1;
			Bitmap bm3 = BitmapFactory.decodeStream(getClass().getClassLoader()
					.getResourceAsStream(CurrentPicFilePath + "a" + pic_4 + ".jpg"), null,
					optsd).copy(Bitmap.Config.ARGB_8888, true);
			Bitmap bitmap3a = BitmapFactory.decodeStream(getClass()
					.getClassLoader().getResourceAsStream("com/date/mask300.png"), null,
					optsd).copy(Bitmap.Config.ARGB_8888, true);
			Bitmap bitmap3b = BitmapFactory.decodeStream(getClass()
					.getClassLoader().getResourceAsStream("com/date/frame300.png"), null,
					optsd).copy(Bitmap.Config.ARGB_8888, true);
			Canvas canvas3a = new Canvas(bitmap3a);
			Paint paint3a = new Paint(Paint.ANTI_ALIAS_FLAG);
			paint3a.setFilterBitmap(false);
			paint3a.setXfermode(new PorterDuffXfermode(
					android.graphics.PorterDuff.Mode.SRC_IN));
			canvas3a.drawBitmap(bm3, 0, 0, paint3a);
			paint3a.setXfermode(null);
			canvas3a.drawBitmap(bitmap3b, 0, 0, paint3a);
			cc_4.setImageBitmap(bitmap3a);
		}
		if (randomint != 4) {
			do {
				pic_5 = Math.abs(random.nextInt()) % MAX_QUESTION_NUM + 1;
			} while ((pic_5 == (1 + index)) || (pic_5 == pic_1)
					|| (pic_5 == pic_2) || (pic_5 == pic_3) || (pic_5 == pic_4));
			BitmapFactory.Options optse = new BitmapFactory.Options();
			optse.inPreferredConfig = Bitmap.Config.ARGB_8888;
			optse.inPurgeable = true;
			optse.inInputShareable = true;
			optse.inSampleSize = 1;
			Bitmap bm4 = BitmapFactory.decodeStream(getClass().getClassLoader()
					.getResourceAsStream(CurrentPicFilePath + "a" + pic_5 + ".jpg"), null,
					optse).copy(Bitmap.Config.ARGB_8888, true);
			Bitmap bitmap4a = BitmapFactory.decodeStream(getClass()
					.getClassLoader().getResourceAsStream("com/date/mask300.png"), null,
					optse).copy(Bitmap.Config.ARGB_8888, true);
			Bitmap bitmap4b = BitmapFactory.decodeStream(getClass()
					.getClassLoader().getResourceAsStream("com/date/frame300.png"), null,
					optse).copy(Bitmap.Config.ARGB_8888, true);
			Canvas canvas4a = new Canvas(bitmap4a);
			Paint paint4a = new Paint(Paint.ANTI_ALIAS_FLAG);
			paint4a.setFilterBitmap(false);
			paint4a.setXfermode(new PorterDuffXfermode(
					android.graphics.PorterDuff.Mode.SRC_IN));
			canvas4a.drawBitmap(bm4, 0, 0, paint4a);
			paint4a.setXfermode(null);
			canvas4a.drawBitmap(bitmap4b, 0, 0, paint4a);
			cc_5.setImageBitmap(bitmap4a);
		}
		if (randomint != 5) {
			do {
				pic_6 = Math.abs(random.nextInt()) % MAX_QUESTION_NUM + 1;
			} while ((pic_6 == (1 + index)) || (pic_6 == pic_1)
					|| (pic_6 == pic_2) || (pic_6 == pic_3) || (pic_6 == pic_4)
					|| (pic_6 == pic_5));
			BitmapFactory.Options optsf = new BitmapFactory.Options();
			optsf.inPreferredConfig = Bitmap.Config.ARGB_8888;
			optsf.inPurgeable = true;
			optsf.inInputShareable = true;
			optsf.inSampleSize = 1;
			Bitmap bm5 = BitmapFactory.decodeStream(getClass().getClassLoader()
					.getResourceAsStream(CurrentPicFilePath + "a" + pic_6 + ".jpg"), null,
					optsf).copy(Bitmap.Config.ARGB_8888, true);
			Bitmap bitmap5a = BitmapFactory.decodeStream(getClass()
					.getClassLoader().getResourceAsStream("com/date/mask300.png"), null,
					optsf).copy(Bitmap.Config.ARGB_8888, true);
			Bitmap bitmap5b = BitmapFactory.decodeStream(getClass()
					.getClassLoader().getResourceAsStream("com/date/frame300.png"), null,
					optsf).copy(Bitmap.Config.ARGB_8888, true);
			Canvas canvas5a = new Canvas(bitmap5a);
			Paint paint5a = new Paint(Paint.ANTI_ALIAS_FLAG);
			paint5a.setFilterBitmap(false);
			paint5a.setXfermode(new PorterDuffXfermode(
					android.graphics.PorterDuff.Mode.SRC_IN));
			canvas5a.drawBitmap(bm5, 0, 0, paint5a);
			paint5a.setXfermode(null);
			canvas5a.drawBitmap(bitmap5b, 0, 0, paint5a);
			cc_6.setImageBitmap(bitmap5a);
		}
		if (randomint != 6) {
			do {
				pic_7 = Math.abs(random.nextInt()) % MAX_QUESTION_NUM + 1;
			} while ((pic_7 == (1 + index)) || (pic_7 == pic_1)
					|| (pic_7 == pic_2) || (pic_7 == pic_3) || (pic_7 == pic_4)
					|| (pic_7 == pic_5) || (pic_7 == pic_6));
			BitmapFactory.Options opts = new BitmapFactory.Options();
			opts.inPreferredConfig = Bitmap.Config.ARGB_8888;
			opts.inPurgeable = true;
			opts.inInputShareable = true;
			opts.inSampleSize = 1;
			Bitmap bm6 = BitmapFactory.decodeStream(getClass().getClassLoader()
					.getResourceAsStream(CurrentPicFilePath + "a" + pic_7 + ".jpg"), null,
					opts).copy(Bitmap.Config.ARGB_8888, true);
			Bitmap bitmap6a = BitmapFactory.decodeStream(getClass()
					.getClassLoader().getResourceAsStream("com/date/mask300.png"), null,
					opts).copy(Bitmap.Config.ARGB_8888, true);
			Bitmap bitmap6b = BitmapFactory.decodeStream(getClass()
					.getClassLoader().getResourceAsStream("com/date/frame300.png"), null,
					opts).copy(Bitmap.Config.ARGB_8888, true);
			Canvas canvas6a = new Canvas(bitmap6a);
			Paint paint6a = new Paint(Paint.ANTI_ALIAS_FLAG);
			paint6a.setFilterBitmap(false);
			paint6a.setXfermode(new PorterDuffXfermode(
					android.graphics.PorterDuff.Mode.SRC_IN));
			canvas6a.drawBitmap(bm6, 0, 0, paint6a);
			paint6a.setXfermode(null);
			canvas6a.drawBitmap(bitmap6b, 0, 0, paint6a);
			cc_7.setImageBitmap(bitmap6a);
		}
		if (randomint != 7) {
			// pic_8 can be local because no later slot compares against it.
			int pic_8;
			do {
				pic_8 = Math.abs(random.nextInt()) % MAX_QUESTION_NUM + 1;
			} while ((pic_8 == (1 + index)) || (pic_8 == pic_1)
					|| (pic_8 == pic_2) || (pic_8 == pic_3) || (pic_8 == pic_4)
					|| (pic_8 == pic_5) || (pic_8 == pic_6) || (pic_8 == pic_7));
			BitmapFactory.Options opts9 = new BitmapFactory.Options();
			opts9.inPreferredConfig = Bitmap.Config.ARGB_8888;
			opts9.inPurgeable = true;
			opts9.inInputShareable = true;
			opts9.inSampleSize = 1;
			Bitmap bm91 = BitmapFactory.decodeStream(getClass().getClassLoader()
					.getResourceAsStream(CurrentPicFilePath + "a" + pic_8 + ".jpg"), null,
					opts9).copy(Bitmap.Config.ARGB_8888, true);
			Bitmap bitmap911 = BitmapFactory.decodeStream(getClass()
					.getClassLoader().getResourceAsStream("com/date/mask300.png"), null,
					opts9).copy(Bitmap.Config.ARGB_8888, true);
			Bitmap bitmap912 = BitmapFactory.decodeStream(getClass()
					.getClassLoader().getResourceAsStream("com/date/frame300.png"), null,
					opts9).copy(Bitmap.Config.ARGB_8888, true);
			Canvas canvas91 = new Canvas(bitmap911);
			Paint paint91 = new Paint(Paint.ANTI_ALIAS_FLAG);
			paint91.setFilterBitmap(false);
			paint91.setXfermode(new PorterDuffXfermode(
					android.graphics.PorterDuff.Mode.SRC_IN));
			canvas91.drawBitmap(bm91, 0, 0, paint91);
			paint91.setXfermode(null);
			canvas91.drawBitmap(bitmap912, 0, 0, paint91);
			// By here all eight slots have new images: one from the switch and seven from these
			// blocks.
			cc_8.setImageBitmap(bitmap911);
		}

	}

	/**
	 * Builds the screen from Testparamter.MAIN_MENU_ITEM. Each row gives left offset, top offset,
	 * width, height, drawable and view id, scaled from the design size to the real screen, and the
	 * views are then bound to the named fields by position. The table needs at least 21 rows in
	 * the order those bindings assume.
	 */
	private void initItems() {
		setContentView(R.layout.test);
		rLayout = (RelativeLayout) findViewById(R.id.test_lay);
		// The ad view is created and added only when the NetworkDetector.detect call returns true;
		// otherwise adView stays null.
		if (NetworkDetector.detect(this)) {
			RelativeLayout rlMain = (RelativeLayout) findViewById(R.id.lay_baidu);
			//广告接口
			AdSettings.setKey(new String[] { "baidu", "中国" });
			String adPlaceID = "YOUR_AD_PLACE_ID";
			adView = new AdView(this, adPlaceID);
			// Every callback is empty, so ad events have no effect on the quiz.
			adView.setListener(new AdViewListener() {
				public void onAdSwitch() {
				}

				public void onAdReady(AdView adView) {
				}

				public void onAdShow(JSONObject info) {
				}

				public void onAdFailed(String reason) {
				}

				public void onAdClick(JSONObject info) {
				}
			});
			rlMain.addView(adView);
		}
		WindowManager wm = getWindowManager();
		// Pixel size of the default display when the screen is built; all item positions and sizes
		// below scale from it.
		int screenwidth = wm.getDefaultDisplay().getWidth();
		int screenheight = wm.getDefaultDisplay().getHeight();
		int menu_size = Testparamter.MAIN_MENU_ITEM.length;
		view = new ImageView[menu_size];
		// item positions and sizes are given for an 800x480 screen and scaled
		for (int i = 0; i < menu_size; i++) {
			view[i] = new ImageView(this);
			// Multiplying before dividing keeps integer maths close: a width of 100 on a screen
			// twice DEFAULT_WIDTH gives 100 * 2W / W = 200, and any remainder is dropped.
			ViewGroup.MarginLayoutParams mp = new ViewGroup.MarginLayoutParams(
					Testparamter.MAIN_MENU_ITEM[i][2] * screenwidth / Testparamter.DEFAULT_WIDTH,
					Testparamter.MAIN_MENU_ITEM[i][3] * screenheight / Testparamter.DEFAULT_HEIGHT);
			mp.setMargins(
					Testparamter.MAIN_MENU_ITEM[i][0] * screenwidth / Testparamter.DEFAULT_WIDTH,
					Testparamter.MAIN_MENU_ITEM[i][1] * screenheight / Testparamter.DEFAULT_HEIGHT, 0, 0);
			view[i].setImageResource(Testparamter.MAIN_MENU_ITEM[i][4]);
			// The RelativeLayout params keep the margins, so each view sits at its left and top
			// margin from the layout's top-left corner.
			view[i].setLayoutParams(new RelativeLayout.LayoutParams(mp));
			rLayout.addView(view[i]);
			// SelectID is overwritten on each pass and ends up holding the last row's id.
			Testparamter.SelectID = Testparamter.MAIN_MENU_ITEM[i][5];
			// ActionListener switches on these ids: it expects 0 for the speaker, 11 to 18 for the
			// cards and 19 and 20 for the arrows.
			view[i].setId(Testparamter.SelectID);
		}
		img_speaker = view[0];
		img_right = view[1];
		right_num1 = view[2];
		right_num2 = view[3];
		right_num3 = view[4];
		right_num4 = view[5];
		img_wrong = view[6];
		wrong_num1 = view[7];
		wrong_num2 = view[8];
		wrong_num3 = view[9];
		wrong_num4 = view[10];
		cc_1 = view[11];
		cc_2 = view[12];
		cc_3 = view[13];
		cc_4 = view[14];
		cc_5 = view[15];
		cc_6 = view[16];
		cc_7 = view[17];
		cc_8 = view[18];
		test_btn_left = view[19];
		test_btn_right = view[20];
	}

	/**
	 * Routes taps by view id. A card tap animates that card and checks it as slot id - 11; the
	 * speaker replays the prompt and word; 19 and 20 step the question back or forward without the
	 * dialog and without touching the tallies.
	 */
	class ActionListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case 11:
				animationToSmall(cc_1);
				check_answer(0);
				break;
			case 12:
				animationToSmall(cc_2);
				check_answer(1);
				break;
			case 13:
				animationToSmall(cc_3);
				check_answer(2);
				break;
			case 14:
				animationToSmall(cc_4);
				check_answer(3);
				break;
			case 15:
				animationToSmall(cc_5);
				check_answer(4);
				break;
			case 16:
				animationToSmall(cc_6);
				check_answer(5);
				break;
			case 17:
				animationToSmall(cc_7);
				check_answer(6);
				break;
			case 18:
				animationToSmall(cc_8);
				check_answer(7);
				break;
			case 0:
				Action_Speaker();
				break;
			case 19:
				// Same wrap as the dialog's Previous button: below 0 goes to MAX_QUESTION_NUM.
				Current_Question_index--;
				if (Current_Question_index < 0)
					Current_Question_index = MAX_QUESTION_NUM;
				// Same prompt-then-word chain as Action_Speaker, now for the previous question.
				mediaPlayer.reset();
				mediaPlayer.release();
				mediaPlayer = MediaPlayer.create(Test.this, R.raw.askani3);
				mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
				mediaPlayer.start();
				mediaPlayer.setOnCompletionListener(new OnCompletionListener() {
					public void onCompletion(MediaPlayer mp) {
						String curr_file_name = "a"
								+ String.valueOf(Current_Question_index + 1);
						try {

							AssetFileDescriptor afd = getAssets().openFd(
									CurrentMediaFilePath + curr_file_name
											+ ".mp3");
							mediaPlayer1.reset();
							mediaPlayer1
									.setDataSource(afd.getFileDescriptor(),
											afd.getStartOffset(),
											afd.getLength());
							afd.close();
							mediaPlayer1.prepare();
							mediaPlayer1.start();

						} catch (IllegalArgumentException e) {
							e.printStackTrace();
						} catch (IllegalStateException e) {
							e.printStackTrace();
						} catch (IOException e) {
							e.printStackTrace();
						}

					}
				});
				// New cards are dealt for the new index; Correct_Card_location changes with them.
				init_answer_card(Current_Question_index);
				break;
			case 20:
				// Same wrap as the dialog's Next button: past MAX_QUESTION_NUM goes to 0.
				Current_Question_index++;
				if (Current_Question_index > MAX_QUESTION_NUM)
					Current_Question_index = 0;
				// Same prompt-then-word chain, now for the next question.
				mediaPlayer.reset();
				mediaPlayer.release();
				mediaPlayer = MediaPlayer.create(Test.this, R.raw.askani3);
				mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
				mediaPlayer.start();
				mediaPlayer.setOnCompletionListener(new OnCompletionListener() {
					public void onCompletion(MediaPlayer mp) {
						String curr_file_name = "a"
								+ String.valueOf(Current_Question_index + 1);
						try {

							AssetFileDescriptor afd = getAssets().openFd(
									CurrentMediaFilePath + curr_file_name
											+ ".mp3");
							mediaPlayer1.reset();
							mediaPlayer1
									.setDataSource(afd.getFileDescriptor(),
											afd.getStartOffset(),
											afd.getLength());
							afd.close();
							mediaPlayer1.prepare();
							mediaPlayer1.start();

						} catch (IllegalArgumentException e) {
							e.printStackTrace();
						} catch (IllegalStateException e) {
							e.printStackTrace();
						} catch (IOException e) {
							e.printStackTrace();
						}

					}
				});
				// New cards are dealt for the new index; Correct_Card_location changes with them.
				init_answer_card(Current_Question_index);
				break;
			default:
				break;
			}
		}
	}

	/***
	 * onDestroy time, then release the mediaplayer
	 * */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// mediaPlayer is assigned in onCreate and replaced but never set to null, so this branch
		// runs whenever onCreate completed.
		if (mediaPlayer != null) {
			mediaPlayer.stop();
			mediaPlayer.release();
		}
		// Before the first prompt ends, mediaPlayer1 holds no word and is released without stop.
		if (mediaPlayer1 != null) {
			if (mediaPlayer1.isPlaying())
				mediaPlayer1.stop();
			mediaPlayer1.release();
		}
		// adView is null when no ad view was made at startup, in which case there is nothing to
		// destroy.
		if (adView != null)
			adView.destroy();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// MobclickAgent gets each pause here and each resume in onResume, so the two calls stay
		// paired.
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		// Landscape is requested on every resume, before super.onResume runs.
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		super.onResume();
		MobclickAgent.onResume(this);
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		// Runs only for configuration changes the manifest lets the activity handle itself. It
		// requests landscape again when already in landscape, does nothing in portrait, and
		// swallows any exception.
		try {
			super.onConfigurationChanged(newConfig);
			// 检测屏幕的方向：纵向或横向
			if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
				// 当前为横屏
				setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
			} else if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
				// 当前为竖屏
			}
		} catch (Exception ex) {
		}
	}
}
