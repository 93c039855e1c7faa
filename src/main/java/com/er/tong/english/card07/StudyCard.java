/*
 * Shows one flash card at a time from one of six categories picked by the "type" extra: a picture
 * read from class-path resources, two text lines from StudyCardparamter tables, and a spoken word
 * played from assets. The layout is built in code from StudyCardparamter rows whose positions are
 * in an 800×480 design space scaled to the real display. onCreate builds the views, shows the
 * saved card and starts a thread that posts to mHandler every 62.2 s to slide two clouds across,
 * until isAlive is cleared. Previous and next buttons step CUR_INDEX with wrap-around and reload
 * picture, text and sound, and a press inside a fixed rectangle replays the word. onPause stores
 * CUR_INDEX per category, and a sound button toggles looping background music and stores that
 * choice.
 */
package com.er.tong.english.card07;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.AssetFileDescriptor;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mobads.AdSettings;
import com.baidu.mobads.AdView;
import com.baidu.mobads.AdViewListener;
import com.umeng.analytics.MobclickAgent;

import java.io.IOException;

import org.json.JSONObject;

public class StudyCard  extends Activity {
	
	/**
	 * Design resolution: every x, y, width and height in the StudyCardparamter tables, and the
	 * touch rectangle in displayXY, are given in this 800×480 space and scaled to the real
	 * display.
	 */
	public static final int DEFAULT_WIDTH = 800;
	public static final int DEFAULT_HEIGHT = 480;
	
	private ImageView btn_home , btn_sound,btn_pre,btn_next,btn_test;
	private ImageView img_content_bg,img_content;
	private RelativeLayout rLayout;
	private TextView[] textview;
	private TextView text_english,text_chinese;
	private ImageView[] view;
	private ImageView imagecloud,imagecloud2;
	private ImageView flower1,flower2,flower3,flower4,flower5,flower6,flower7,flower8;
	/**
	 * Loop flag of the cloud thread; cleared by Back in onKeyDown and by onDestroy.
	 */
	private boolean isAlive = true;
	private Animation animLoading,animHiddening;
	
	/**
	 * Card number shown, from 1 to Card_num; used as is in file names such as a3.jpg and, minus
	 * one, as the table column.
	 */
	int CUR_INDEX = 1;
	/**
	 * Category from the "type" extra, 0 to 5; it selects card count, preference key, folder names
	 * and text table.
	 */
	int type;
	int Card_num;	//卡片数量
	AdView adView=null ;
	
	/**
	 * Zoom to 130 % around the view's centre over 600 ms, set up in onCreate and played on the
	 * test button when it is tapped.
	 */
	private Animation scale_Animation = null;
	
	/**
	 * Background music player; whenever the music is switched on it is replaced by a new one
	 * rather than reused.
	 */
	MediaPlayer mediaPlayer_bg = null;// 播放音频
	/**
	 * Plays one word clip at a time; it is reset and reloaded for every card change and every
	 * press inside the touch rectangle.
	 */
	MediaPlayer mediaPlayer1 = null;

	/**
	 * 生成云朵
	 */
	Handler mHandler = new Handler() {
		// mHandler is built on the main thread with the no-argument constructor, so messages run
		// on that thread's looper, where starting view animations is allowed. All four cases do
		// the same: each message restarts the slide-in on imagecloud and the slide-out on
		// imagecloud2.
		public void handleMessage(Message msg) {
			switch (msg.what % 4) {
			case 0:
				startLoadingAnim(imagecloud );
				startHiddeningAnim(imagecloud2);
				break;
			case 1:
				startLoadingAnim(imagecloud);
				startHiddeningAnim(imagecloud2);
				break;
			case 2:
				startLoadingAnim(imagecloud);
				startHiddeningAnim(imagecloud2);
				break;
			case 3:
				startLoadingAnim(imagecloud);
				startHiddeningAnim(imagecloud2);
				break;
			}
		};
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.studycard);
		
		// A missing "type" key reads as 0, the animal set. Only types 0 to 5 set a card count and
		// read a saved position, under the key "type" plus one more than the type, the same keys
		// onPause writes.
		type = this.getIntent().getExtras().getInt("type");
		
		if(type == 0)
		{
			Card_num = 39;	//动物
			CUR_INDEX = SettingsValus.getValusInt(this, "type1", 1);
		}
		else if(type == 1)
		{
			Card_num = 28;		//食物
			CUR_INDEX = SettingsValus.getValusInt(this, "type2", 1);
		}
		else if(type == 2)
		{
			Card_num = 63;	//生活
			CUR_INDEX = SettingsValus.getValusInt(this, "type3", 1);
		}
		else if(type == 3)
		{
			Card_num = 40;		//人物
			CUR_INDEX = SettingsValus.getValusInt(this, "type4", 1);
		}
		else if(type == 4)
		{
			Card_num = 16;		//植物
			CUR_INDEX = SettingsValus.getValusInt(this, "type5", 1);
		}
		else if(type == 5)
		{
			Card_num = 16;		//运动
			CUR_INDEX = SettingsValus.getValusInt(this, "type6", 1);
		}
		scale_Animation = new ScaleAnimation(1.0f, 1.3f, 1.0f, 1.3f, Animation.RELATIVE_TO_SELF,0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		scale_Animation.setDuration(600);
		
		// Order matters: initItems creates the button and picture views, init attaches listeners
		// to those buttons, InitResource fills picture and texts, and initAnimation must run
		// before the first startLoadingAnim.
		initItems();

		init();

		// Shows the saved card's picture and texts without playing its word; sound starts only on
		// a card change or a press.
		InitResource(type);

		initAnimation();// 初始化云朵动画

		startLoadingAnim(imagecloud);// 开启加载

		// 启动线程定时发送云朵动画消息
		new Thread(new Runnable() {
			// Message codes count up from 1; handleMessage only looks at what % 4.
			int what = 1;

			@Override
			public void run() {
				// 如果动画开启
				while (isAlive) {
					try {
						// 62.2 s is shorter than the 64 s the cloud animations last, so each pair
						// is restarted shortly before it ends. isAlive is checked only after
						// waking, so the thread can outlive the screen by up to one sleep.
						Thread.sleep(62200);
						Message msg = mHandler.obtainMessage(what);
						mHandler.sendMessage(msg);
						what++;
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
			}
		}).start();

		// mediaPlayer1 stays idle until a card change or a press gives it a word clip.
		mediaPlayer1 = new MediaPlayer();
		mediaPlayer1.setAudioStreamType(AudioManager.STREAM_MUSIC);
		mediaPlayer_bg = new MediaPlayer();
		mediaPlayer_bg.setAudioStreamType(AudioManager.STREAM_MUSIC);
		boolean sound = SettingsValus.getValusBoolean(StudyCard.this,"sound_state", true);
		if (sound) {
			btn_sound.setImageResource(R.drawable.btn_music_on);
			// The idle player made just above is released and replaced by one from
			// MediaPlayer.create, which comes back already prepared, so start can follow directly.
			mediaPlayer_bg.reset();
			mediaPlayer_bg.release();
			mediaPlayer_bg = MediaPlayer.create(StudyCard.this,R.raw.bg_media);
			mediaPlayer_bg.setAudioStreamType(AudioManager.STREAM_MUSIC);
			mediaPlayer_bg.start();
			// Restarting on completion loops the music without end.
			mediaPlayer_bg.setOnCompletionListener(new OnCompletionListener() {
				@Override
				public void onCompletion(MediaPlayer mp) {
					mp.start();
				}
			});
		} else {
			btn_sound.setImageResource(R.drawable.btn_music_off);
		}
	}

	private void InitResource(int type)
	{
		String Current_file_path = null;
		int file_index = CUR_INDEX;
		
		if(this.type == 0)
		{
			Current_file_path = "com/animal/";
		}
		else if(this.type == 1)
		{
			Current_file_path = "com/food/";
		}
		else if(this.type == 2)
		{
			Current_file_path = "com/life/";
		}
		else if(this.type == 3)
		{
			Current_file_path = "com/person/";
		}
		else if(this.type == 4)
		{
			Current_file_path = "com/plant/";
		}
		else if(this.type == 5)
		{
			Current_file_path = "com/sports/";
		}
		
		
		
		// inSampleSize 1 decodes at full resolution; inPurgeable and inInputShareable let older
		// Android versions reclaim the pixel memory.
		BitmapFactory.Options options = new BitmapFactory.Options(); 
		options.inPreferredConfig = Bitmap.Config.ARGB_8888; 
		options.inPurgeable = true;
		options.inInputShareable = true;
		options.inSampleSize = 1;
		// The picture is read through the class loader from resources packed with the code, not
		// from assets; copy(..., true) turns it into a mutable ARGB_8888 bitmap before it is
		// shown.
		Bitmap bitmap = BitmapFactory.decodeStream(super.getClass()
				.getClassLoader()
				.getResourceAsStream(Current_file_path + 'a' + file_index + ".jpg"),null, options)
				.copy(Bitmap.Config.ARGB_8888, true);
		img_content.setImageBitmap(bitmap);
		
		if(this.type == 0)
		{
			// Tables are indexed from 0 while card numbers start at 1: animal card 3 shows
			// Animal[0][2] and Animal[1][2] beside the picture com/animal/a3.jpg.
			textview[0].setText(StudyCardparamter.Animal[0][file_index - 1]);
			textview[1].setText(StudyCardparamter.Animal[1][file_index - 1]);
		}
		else if(this.type == 1)
		{
			textview[0].setText(StudyCardparamter.Food[0][file_index - 1]);
			textview[1].setText(StudyCardparamter.Food[1][file_index - 1]);
		}
		else if(this.type == 2)
		{
			textview[0].setText(StudyCardparamter.Life[0][file_index - 1]);
			textview[1].setText(StudyCardparamter.Life[1][file_index - 1]);
		}
		else if(this.type == 3)
		{
			textview[0].setText(StudyCardparamter.Person[0][file_index - 1]);
			textview[1].setText(StudyCardparamter.Person[1][file_index - 1]);
		}
		else if(this.type == 4)
		{
			textview[0].setText(StudyCardparamter.Plant[0][file_index - 1]);
			textview[1].setText(StudyCardparamter.Plant[1][file_index - 1]);
		}
		else if(this.type == 5)
		{
			textview[0].setText(StudyCardparamter.Sports[0][file_index - 1]);
			textview[1].setText(StudyCardparamter.Sports[1][file_index - 1]);
		}
	}
	
	/**
	 * Moves to the next card, wrapping to the first, then shows its picture and texts and plays
	 * its word; the category comes from the field type.
	 */
	private void SetNextCard(int type)
	{
		String Current_file_path = null;
			// Wraps within 1..Card_num: with 16 plant cards, 16 becomes 1 and 5 becomes 6; a
			// stored index above Card_num is left as it is.
			if(CUR_INDEX == Card_num)
			{
				CUR_INDEX = 1;
			}
			else if(CUR_INDEX <= Card_num)
			{
				CUR_INDEX++;	
			}
			if(this.type == 0)
			{
				Current_file_path = "com/animal/";
			}
			else if(this.type == 1)
			{
				Current_file_path = "com/food/";
			}
			else if(this.type == 2)
			{
				Current_file_path = "com/life/";
			}
			else if(this.type == 3)
			{
				Current_file_path = "com/person/";
			}
			else if(this.type == 4)
			{
				Current_file_path = "com/plant/";
			}
			else if(this.type == 5)
			{
				Current_file_path = "com/sports/";
			}
		
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inPreferredConfig = Bitmap.Config.ARGB_8888;
		options.inPurgeable = true;
		options.inInputShareable = true;
		options.inSampleSize = 1;
		
		Bitmap bitmap = BitmapFactory
				.decodeStream(
						super.getClass().getClassLoader()
								.getResourceAsStream(Current_file_path + 'a' + CUR_INDEX + ".jpg"),
						null, options).copy(Bitmap.Config.ARGB_8888, true);
		img_content.setImageBitmap(bitmap);
		
		if(this.type == 0)
		{
			textview[0].setText(StudyCardparamter.Animal[0][CUR_INDEX - 1]);
			textview[1].setText(StudyCardparamter.Animal[1][CUR_INDEX - 1]);
		}
		else if(this.type == 1)
		{
			textview[0].setText(StudyCardparamter.Food[0][CUR_INDEX - 1]);
			textview[1].setText(StudyCardparamter.Food[1][CUR_INDEX - 1]);
		}
		else if(this.type == 2)
		{
			textview[0].setText(StudyCardparamter.Life[0][CUR_INDEX - 1]);
			textview[1].setText(StudyCardparamter.Life[1][CUR_INDEX - 1]);
		}
		else if(this.type == 3)
		{
			textview[0].setText(StudyCardparamter.Person[0][CUR_INDEX - 1]);
			textview[1].setText(StudyCardparamter.Person[1][CUR_INDEX - 1]);
		}
		else if(this.type == 4)
		{
			textview[0].setText(StudyCardparamter.Plant[0][CUR_INDEX - 1]);
			textview[1].setText(StudyCardparamter.Plant[1][CUR_INDEX - 1]);
		}
		else if(this.type == 5)
		{
			textview[0].setText(StudyCardparamter.Sports[0][CUR_INDEX - 1]);
			textview[1].setText(StudyCardparamter.Sports[1][CUR_INDEX - 1]);
		}

		
		// Word clips come from assets under animal/, food/ and so on, while pictures come from
		// class-path resources under com/; animal card 3 plays animal/a3.mp3.
		String Current_media_path = null;
		if(this.type == 0)
		{
			Current_media_path = "animal/";
		}
		else if(this.type == 1)
		{
			Current_media_path = "food/";
		}
		else if(this.type == 2)
		{
			Current_media_path = "life/";
		}
		else if(this.type == 3)
		{
			Current_media_path = "person/";
		}
		else if(this.type == 4)
		{
			Current_media_path = "plant/";
		}
		else if(this.type == 5)
		{
			Current_media_path = "sports/";
		}
		String curr_file_name = "a" + CUR_INDEX;
		AssetFileDescriptor fileDescriptor;
	
			try {
				// openFd only opens assets stored uncompressed; otherwise it throws an
				// IOException, caught below, so picture and text still change but no word is
				// heard.
				fileDescriptor = getAssets().openFd(Current_media_path+curr_file_name+".mp3");
				// reset brings the player back to the idle state, the only state in which
				// setDataSource is accepted, whatever the previous clip left it in.
				mediaPlayer1.reset();
				mediaPlayer1.setDataSource(fileDescriptor.getFileDescriptor(), fileDescriptor.getStartOffset(),fileDescriptor.getLength());
				// MediaPlayer permits closing the descriptor as soon as setDataSource has
				// returned.
				fileDescriptor.close();
				// prepare is synchronous, so start can follow at once.
				mediaPlayer1.prepare();
				mediaPlayer1.start();
				mediaPlayer1.setOnCompletionListener(new OnCompletionListener() {
					@Override
					public void onCompletion(MediaPlayer mp) {
					}
				});
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			} catch (IllegalStateException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
	}
	
	/**
	 * Mirror of SetNextCard that steps backwards, wrapping from the first card to the last.
	 */
	private void SetPreCard(int type)
	{
		String Current_file_path = null;
			// With 16 cards, 1 becomes 16 and 5 becomes 4; an index above Card_num stays as it is.
			if(CUR_INDEX == 1)
			{
				CUR_INDEX = Card_num;
			}
			else if(CUR_INDEX <= Card_num)
			{
				CUR_INDEX--;	
			}
			if(this.type == 0)
			{
				Current_file_path = "com/animal/";
			}
			else if(this.type == 1)
			{
				Current_file_path = "com/food/";
			}
			else if(this.type == 2)
			{
				Current_file_path = "com/life/";
			}
			else if(this.type == 3)
			{
				Current_file_path = "com/person/";
			}
			else if(this.type == 4)
			{
				Current_file_path = "com/plant/";
			}
			else if(this.type == 5)
			{
				Current_file_path = "com/sports/";
			}
		
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inPreferredConfig = Bitmap.Config.ARGB_8888;
		options.inPurgeable = true;
		options.inInputShareable = true;
		options.inSampleSize = 1;
		Bitmap bitmap = BitmapFactory
				.decodeStream(
						super.getClass().getClassLoader()
								.getResourceAsStream(Current_file_path + 'a' + CUR_INDEX + ".jpg"),
						null, options).copy(Bitmap.Config.ARGB_8888, true);
		img_content.setImageBitmap(bitmap);
		
		if(this.type == 0)
		{
			textview[0].setText(StudyCardparamter.Animal[0][CUR_INDEX - 1]);
			textview[1].setText(StudyCardparamter.Animal[1][CUR_INDEX - 1]);
		}
		else if(this.type == 1)
		{
			textview[0].setText(StudyCardparamter.Food[0][CUR_INDEX - 1]);
			textview[1].setText(StudyCardparamter.Food[1][CUR_INDEX - 1]);
		}
		else if(this.type == 2)
		{
			textview[0].setText(StudyCardparamter.Life[0][CUR_INDEX - 1]);
			textview[1].setText(StudyCardparamter.Life[1][CUR_INDEX - 1]);
		}
		else if(this.type == 3)
		{
			textview[0].setText(StudyCardparamter.Person[0][CUR_INDEX - 1]);
			textview[1].setText(StudyCardparamter.Person[1][CUR_INDEX - 1]);
		}
		else if(this.type == 4)
		{
			textview[0].setText(StudyCardparamter.Plant[0][CUR_INDEX - 1]);
			textview[1].setText(StudyCardparamter.Plant[1][CUR_INDEX - 1]);
		}
		else if(this.type == 5)
		{
			textview[0].setText(StudyCardparamter.Sports[0][CUR_INDEX - 1]);
			textview[1].setText(StudyCardparamter.Sports[1][CUR_INDEX - 1]);
		}
		
		
		String Current_media_path = null;
		if(this.type == 0)
		{
			Current_media_path = "animal/";
		}
		else if(this.type == 1)
		{
			Current_media_path = "food/";
		}
		else if(this.type == 2)
		{
			Current_media_path = "life/";
		}
		else if(this.type == 3)
		{
			Current_media_path = "person/";
		}
		else if(this.type == 4)
		{
			Current_media_path = "plant/";
		}
		else if(this.type == 5)
		{
			Current_media_path = "sports/";
		}
		
		String curr_file_name = "a" + CUR_INDEX;
		AssetFileDescriptor fileDescriptor;
	
			try {
				fileDescriptor = getAssets().openFd(Current_media_path+curr_file_name+".mp3");
				mediaPlayer1.reset();
				mediaPlayer1.setDataSource(fileDescriptor.getFileDescriptor(), fileDescriptor.getStartOffset(),fileDescriptor.getLength());
				fileDescriptor.close();
				mediaPlayer1.prepare();
				mediaPlayer1.start();
				mediaPlayer1.setOnCompletionListener(new OnCompletionListener() {
					@Override
					public void onCompletion(MediaPlayer mp) {
					}
				});
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			} catch (IllegalStateException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
	}
	/**
	 * Builds the card screen in code on the root layout: an optional ad strip, one ImageView per
	 * STUDYCARD row and one TextView per CONTENT row, each placed by margins scaled from the
	 * design space.
	 */
	private void initItems() {
		// Inflates the layout again, replacing the tree set in onCreate; the views init() finds
		// later come from this inflation, so this method must run first.
		setContentView(R.layout.studycard);
		
		rLayout = (RelativeLayout)findViewById(R.id.StudyCard);
		
		WindowManager wm = this.getWindowManager();
		int width = wm.getDefaultDisplay().getWidth();
		int height = wm.getDefaultDisplay().getHeight();
		
		int number = StudyCardparamter.STUDYCARD.length;
		view = new ImageView[number];
	
		// The ad is only added when NetworkDetector reports a connection; otherwise adView stays
		// null, which onDestroy checks.
		if (NetworkDetector.detect(StudyCard.this)) {
			// 用来包裹adView.,创建一个相对布局
			RelativeLayout rlMain = new RelativeLayout(this);
			
			String bdAppId = "baidu";
			String bdContentProvider = "中国";
			AdSettings.setKey(new String[]{bdAppId, bdContentProvider});
			String adPlaceID;

			adPlaceID = "YOUR_AD_PLACE_ID";
			
			adView = new AdView(this, adPlaceID);
	
			// 创建广告View的监听器
			adView.setListener(new AdViewListener() {
				// 广告被点击
				public void onAdClick(JSONObject response) {
				}

				// 广告展示成功
				public void onAdShow(JSONObject response) {
				}

				// 广告展示切换
				public void onAdSwitch() {
				}

				// 广告展示失败
				public void onAdFailed(String reason) {
				}

				// 广告准备好
				public void onAdReady(AdView adView) {
				}
			});
		//将广告加入到布局
		rlMain.addView(adView);
		//绝对布局参数
		ViewGroup.MarginLayoutParams lp;
		//将绝对布局设为相对布局的属性
		lp=new ViewGroup.MarginLayoutParams(StudyCardparamter.BAIDU[0][2]*width/DEFAULT_WIDTH, StudyCardparamter.BAIDU[0][3]*height/DEFAULT_HEIGHT);
		//设置在坐标
		lp.setMargins(StudyCardparamter.BAIDU[0][0]*width/DEFAULT_WIDTH,StudyCardparamter.BAIDU[0][1]*height/DEFAULT_HEIGHT, 0, 0);
		// RelativeLayout.LayoutParams built from the margin params keeps the scaled margins, which
		// with no layout rules act as absolute x and y. The wrapper is added before the card
		// views, so those are drawn above it.
		rlMain.setLayoutParams(new RelativeLayout.LayoutParams(lp));
		
		
		//布局文件的容器布局添加该相对布局
		rLayout.addView(rlMain);
		}
		
		// Each STUDYCARD row reads as x, y, width, height, drawable, id. On a 1280×720 display a
		// row with x 100 and width 200 lands at 160 px with width 320 px; multiplying before
		// dividing keeps integer rounding to a single step.
		for(int i=0;i<number;i++)
		{
			view[i] = new ImageView(this);
			ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(StudyCardparamter.STUDYCARD[i][2]*width/DEFAULT_WIDTH, StudyCardparamter.STUDYCARD[i][3]*height/DEFAULT_HEIGHT);
			params.setMargins(StudyCardparamter.STUDYCARD[i][0]*width/DEFAULT_WIDTH,StudyCardparamter.STUDYCARD[i][1]*height/DEFAULT_HEIGHT, 0, 0);
			view[i].setImageResource(StudyCardparamter.STUDYCARD[i][4]);
			view[i].setLayoutParams(new RelativeLayout.LayoutParams(params));
			rLayout.addView(view[i]);
			// SelectID is a static field of StudyCardparamter used here as a scratch value; after
			// initItems it holds the id of the last row processed.
			StudyCardparamter.SelectID = StudyCardparamter.STUDYCARD[i][5];
			
			// FIT_XY stretches each drawable to fill its scaled box, ignoring its aspect ratio.
			view[i].setScaleType(ScaleType.FIT_XY);
			view[i].setId(StudyCardparamter.SelectID);
		}
		// Each role comes from its row position in STUDYCARD (0 home, 1 sound, 2 background, 3
		// previous, 4 next, 5 test, 6 picture). Reordering the table moves handlers to other views.
		// The table needs at least 7 rows.
		btn_home = view[0];
		btn_sound = view[1];
		img_content_bg = view[2];
	
		btn_pre = view[3];
		btn_next = view[4];
		btn_test = view[5];
		
		img_content = view[6];
		
		// CONTENT rows use the same column layout as STUDYCARD; only textview[0] and textview[1]
		// are filled by the card code, so CONTENT needs at least two rows.
		int text_number = StudyCardparamter.CONTENT.length;
		textview = new TextView[text_number];
		Typeface face = Typeface.createFromAsset(getAssets(), "fonts/Courier.ttf");
		
		for(int i=0;i<text_number;i++)
		{
			textview[i] = new TextView(this);
			
			ViewGroup.MarginLayoutParams mp = new ViewGroup.MarginLayoutParams(StudyCardparamter.CONTENT[i][2]*width/DEFAULT_WIDTH, StudyCardparamter.CONTENT[i][3]*height/DEFAULT_HEIGHT);
			mp.setMargins(StudyCardparamter.CONTENT[i][0]*width/DEFAULT_WIDTH,StudyCardparamter.CONTENT[i][1]*height/DEFAULT_HEIGHT, 0, 0);
			// Every category starts with Animal texts here, which InitResource then overwrites
			// with the chosen category; this line needs Animal to have at least as many rows as
			// CONTENT.
			textview[i].setText(StudyCardparamter.Animal[i][0]);
			textview[i].setLayoutParams(new RelativeLayout.LayoutParams(mp));
			rLayout.addView(textview[i]);
			
			StudyCardparamter.SelectID = StudyCardparamter.CONTENT[i][5];
			textview[i].setTypeface(face);
			// The size is in scaled pixels, the default unit of setTextSize(float), so unlike the
			// boxes it is not scaled by the 800×480 factors.
			textview[i].setTextSize(40);
			textview[i].setTextColor(Color.rgb(184, 12, 199));
			textview[i].setId(StudyCardparamter.SelectID);
		}
	}

	/**
	 * Reads the display width so both slides cover exactly one screen width on any device.
	 */
	private void initAnimation() {
		WindowManager wManager = (WindowManager) getSystemService(WINDOW_SERVICE);
		int screenWidth = wManager.getDefaultDisplay().getWidth();
		
		// Slides in from one screen width to the right to the view's own place over 64 s.
		animLoading = new TranslateAnimation(screenWidth, 0, 0, 0);
		animLoading.setDuration(64000);
		
		// Slides from the view's place to one screen width to the left over 64 s; each animation
		// object is shared by every view that starts it.
		animHiddening = new TranslateAnimation(0, -screenWidth, 0, 0);
		animHiddening.setDuration(64000);
	}

	/**
	 * 开始加载
	 */
	private void startLoadingAnim(ImageView image) {
		// Needs initAnimation to have run first, or animLoading is still null.
		image.startAnimation(animLoading);
		image.setVisibility(View.INVISIBLE);
	}

	/**
	 * 开始关闭
	 */
	private void startHiddeningAnim(ImageView image) {
		// Needs initAnimation to have run first, or animHiddening is still null.
		image.startAnimation(animHiddening);
		image.setVisibility(View.INVISIBLE);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back leaves the screen and stops the cloud thread; other keys leave it running.
		if (keyCode == KeyEvent.KEYCODE_BACK)
			isAlive = false;
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Looks up clouds and flowers in the layout and wires the buttons; it relies on initItems
	 * having set btn_home, btn_pre, btn_next, btn_test and btn_sound.
	 */
	private void init() {
		imagecloud = (ImageView) findViewById(R.id.study_cloud);
		imagecloud2 = (ImageView) findViewById(R.id.study_cloud2);
		flower1 = (ImageView)findViewById (R.id.flowr1);
		flower2 = (ImageView)findViewById (R.id.flowr2);
		flower3 = (ImageView)findViewById (R.id.flowr3);
		flower4 = (ImageView)findViewById (R.id.flowr4);
		flower5 = (ImageView)findViewById (R.id.flowr5);
		flower6 = (ImageView)findViewById (R.id.flowr6);
		flower7 = (ImageView)findViewById (R.id.flowr7);
		flower8 = (ImageView)findViewById (R.id.flowr8);
		
		// The pivot is bottom-centre, so flowers sway ±10° from their base. The repeat is endless,
		// and REVERSE swings back and forth. All eight share one Animation, so they move in step.
		Animation rotateAnimation = new RotateAnimation(-10.0f, 10.0f,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
				1.0f);
		rotateAnimation.setDuration(2000);
		rotateAnimation.setRepeatCount(Animation.INFINITE);
		rotateAnimation.setRepeatMode(Animation.REVERSE);

		flower1.setAnimation(rotateAnimation);
		flower2.setAnimation(rotateAnimation);
		flower3.setAnimation(rotateAnimation);
		flower4.setAnimation(rotateAnimation);
		flower5.setAnimation(rotateAnimation);
		flower6.setAnimation(rotateAnimation);
		flower7.setAnimation(rotateAnimation);
		flower8.setAnimation(rotateAnimation);
		// setAnimation only attaches the animation; start() sets it going for all eight views at
		// once.
		rotateAnimation.start();
	
		btn_home.setOnClickListener(new OnClickListener(){

		@Override
		public void onClick(View v) {
			// Finishing runs onPause, which saves the current card for the category.
			StudyCard.this.finish();
		}
		});

		btn_pre.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				
				SetPreCard(type);
			}
		});

		btn_next.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				
				SetNextCard(type);
			}
		});
		
		btn_test.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// The zoom plays on the button while Test opens with the same category in its
				// "type" extra.
				btn_test.startAnimation(scale_Animation);// 设置动画
				Intent intent = new Intent(StudyCard.this, Test.class)
				.putExtra("type", type);
				startActivity(intent);
			}
		});
		
		btn_sound.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// The stored "sound_state", default true, decides the toggle, not the player's
				// state; icon and music follow the stored value.
				boolean sound = SettingsValus.getValusBoolean(StudyCard.this, "sound_state", true);
				
				 if (sound) {//true 开 false 关
					 SettingsValus.setValusBoolean(StudyCard.this, "sound_state", false);
		                btn_sound.setImageResource(R.drawable.btn_music_off);
		                if (mediaPlayer_bg != null) {
		                	mediaPlayer_bg.stop();
		               }
				 } else {
				 	 SettingsValus.setValusBoolean(StudyCard.this, "sound_state", true);
		              btn_sound.setImageResource(R.drawable.btn_music_on);
		                		
		                		// Turning sound on releases the stopped player and builds a fresh
		                		// one with MediaPlayer.create, since a stopped player cannot be
		                		// started again without preparing; the intermediate new
		                		// MediaPlayer is released straight away.
		                		mediaPlayer_bg.release();
		                		mediaPlayer_bg = new MediaPlayer();
		                		mediaPlayer_bg.setAudioStreamType(AudioManager.STREAM_MUSIC);
		                		mediaPlayer_bg.reset();
		                		mediaPlayer_bg.release();
		                		mediaPlayer_bg = MediaPlayer.create(StudyCard.this,R.raw.bg_media);
		                		mediaPlayer_bg.setAudioStreamType(AudioManager.STREAM_MUSIC);
		                		mediaPlayer_bg.start();
		                		mediaPlayer_bg.setOnCompletionListener(new OnCompletionListener() {
		                		@Override
		                		public void onCompletion(MediaPlayer mp) {
		                		mp.start();
	                 }
	                 });
				 }
			}
		});
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		// Runs only for configuration changes the activity declares it handles; when the new
		// orientation is landscape it requests landscape again, and any exception is dropped.
		try {
			super.onConfigurationChanged(newConfig);
			if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
				setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
			} else {
				if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
				}
			}
		} catch (Exception ex) {
		}
	}
	
	@Override
	protected void onDestroy() {
		Log.d("moon", "onDestroy");
		super.onDestroy();
		// 停止云朵动画线程
		isAlive = false;
		// A player that is not playing, or never was given a word, is released without stop.
		if(mediaPlayer_bg != null)
		{
			if(mediaPlayer_bg.isPlaying())
				mediaPlayer_bg.stop();
			mediaPlayer_bg.release();
		}
		if(mediaPlayer1 != null)
		{
			if(mediaPlayer1.isPlaying())
				mediaPlayer1.stop();
			mediaPlayer1.release();
		}
		
		if (adView != null) {
			adView.destroy();
		}
	}
	
	@Override
	protected void onPause() {
		
		super.onPause();
		// Saves the card under the same per-type key onCreate reads, so reopening a category
		// resumes on that card.
		if(type == 0)
		{
			SettingsValus.setValusInt(StudyCard.this, "type1",CUR_INDEX); 
		}
		else if(type == 1)
		{
			SettingsValus.setValusInt(StudyCard.this, "type2",CUR_INDEX); 
		}
		else if(type == 2)
		{
			SettingsValus.setValusInt(StudyCard.this, "type3",CUR_INDEX); 
		}
		else if(type == 3)
		{
			SettingsValus.setValusInt(StudyCard.this, "type4",CUR_INDEX); 
		}
		else if(type == 4)
		{
			SettingsValus.setValusInt(StudyCard.this, "type5", CUR_INDEX);
		}
		else if(type == 5)
		{
			SettingsValus.setValusInt(StudyCard.this, "type6", CUR_INDEX);
		}
		
		// Umeng session timing; pairs with MobclickAgent.onResume in onResume.
		MobclickAgent.onPause(this); //统计时长
	}
	
	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		Log.d("moon", "dispatchTouchEvent");
		// Only the press is inspected and the event is always passed on to super, so buttons still
		// get their clicks even when a press also replays the word.
		if(event.getAction() == MotionEvent.ACTION_DOWN)
		 {
			 Log.d("moon", "event.getX() ="+ event.getX());
			 Log.d("moon", "event.getY() ="+ event.getY());
			 displayXY(event.getX(), event.getY());
		 }
		return super.dispatchTouchEvent(event);
	}
	
	/**
	 * Maps a press from screen pixels to the 800×480 design space and, if it falls inside a fixed
	 * rectangle, replays the current card's word from assets.
	 */
	private void displayXY(float x ,float y)
	{
		WindowManager wm = this.getWindowManager();
		int width = wm.getDefaultDisplay().getWidth();
		int height = wm.getDefaultDisplay().getHeight();
		
		// On a 1280×720 display a press at (640, 360) becomes (400, 240), inside the rectangle, so
		// card 3 plays a3.mp3; a press at (100, 100) becomes (62.5, 66.7) and is ignored because x
		// is not above 113.
		float point_x = DEFAULT_WIDTH*x / width;
		float point_y = DEFAULT_HEIGHT*y / height;
		
		String Current_file_path = null;
		if(type == 0)
		{
			Current_file_path = "animal/";
		}
		else if(type == 1)
		{
			Current_file_path = "food/";
		}
		else if(type == 2)
		{
			Current_file_path = "life/";
		}
		else if(type == 3)
		{
			Current_file_path = "person/";
		}
		else if(type == 4)
		{
			Current_file_path = "plant/";
		}
		else if(type == 5)
		{
			Current_file_path = "sports/";
		}
		// Bounds are strict: points lying exactly on 113, 55, 692 or 411 do not count.
		if((point_x > 113) && (point_y > 55) && (point_x < 692) && (point_y < 411))
		{
			String curr_file_name = "a" + CUR_INDEX;
			AssetFileDescriptor fileDescriptor;
			try {
				fileDescriptor = getAssets().openFd(Current_file_path+curr_file_name+".mp3");
				mediaPlayer1.reset();
				mediaPlayer1.setDataSource(fileDescriptor.getFileDescriptor(), fileDescriptor.getStartOffset(),fileDescriptor.getLength());
				fileDescriptor.close();
				mediaPlayer1.prepare();
				mediaPlayer1.start();
				mediaPlayer1.setOnCompletionListener(new OnCompletionListener() {
					@Override
					public void onCompletion(MediaPlayer mp) {
					}
				});
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			} catch (IllegalStateException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}	
	}
	
	@Override
	protected void onResume() {
        // Landscape is requested on every resume, and MobclickAgent.onResume starts the Umeng
        // timing that onPause ends.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        super.onResume();
        MobclickAgent.onResume(this); //统计时长
    }
}
