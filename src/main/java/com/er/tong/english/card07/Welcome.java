/*
 * Splash screen. onCreate builds the logo and four letter images from Welcomeparamter, scaled to
 * the display, then starts the logo animation with the letters hidden. After 1000 ms a worker
 * thread sends message 1, sleeps 2000 ms, then sends message 2. The main-thread handler shows and
 * animates the letters on message 1, and opens mainmenu on message 2. The MediaPlayer is held only
 * until onDestroy releases it.
 */
package com.er.tong.english.card07;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

public class Welcome extends Activity
{
	MediaPlayer mediaPlayer;
	private ImageView wel_icon;
	private ImageView wel_l1;
	private ImageView wel_l2;
	private ImageView wel_l3;
	private ImageView wel_l4;

	/**
	 * One Animation instance drives all four letters, so they animate in step. It is loaded in
	 * onCreate before the delayed post is scheduled.
	 */
	Animation mAnimation1;

	/** An array of Views used to display each of the images on screen */
	private ImageView[] view;

	/** Layout used to contain all the welcome page */
	private RelativeLayout rLayout;

	/**
	 * Bound to the thread that builds the activity, so the views are touched only there. Message 1
	 * reveals the four letters. Message 2 opens mainmenu, unless Back has closed the splash, and
	 * finishes this screen so Back does not return to it.
	 */
	Handler handler = new Handler()
	{
		@SuppressLint("NewApi")
		@Override
		public void handleMessage(Message msg)
		{
			super.handleMessage(msg);

			switch (msg.what)
			{

			case 1:

				wel_l1.setVisibility(View.VISIBLE);
				wel_l2.setVisibility(View.VISIBLE);
				wel_l3.setVisibility(View.VISIBLE);
				wel_l4.setVisibility(View.VISIBLE);

				wel_l1.startAnimation(mAnimation1);
				wel_l2.startAnimation(mAnimation1);
				wel_l3.startAnimation(mAnimation1);
				wel_l4.startAnimation(mAnimation1);

				break;

			case 2:

				// Back during the splash has already finished this screen, so nothing opens.
				if (Welcome.this.isFinishing())
					break;
				Intent intent = new Intent(Welcome.this, mainmenu.class);
				startActivity(intent);
				Welcome.this.finish();
				break;
			}
		}

	};

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.welcome);

		// This must run first, because it assigns wel_icon and wel_l1 to wel_l4, which the lines
		// below dereference.
		initItems();// 初始化项目排版，屏幕自适应

		mediaPlayer = new MediaPlayer();
		mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
		mediaPlayer.reset();
		mediaPlayer.release();
		mediaPlayer = MediaPlayer.create(this, R.raw.logo);

		Animation mAnimation = AnimationUtils.loadAnimation(this, R.anim.app_icon_anim);
		wel_icon.setAnimation(mAnimation);
		wel_icon.startAnimation(mAnimation);

		// The letters stay hidden until message 1 makes them visible.
		wel_l1.setVisibility(View.GONE);
		wel_l2.setVisibility(View.GONE);
		wel_l3.setVisibility(View.GONE);
		wel_l4.setVisibility(View.GONE);

		mAnimation1 = AnimationUtils.loadAnimation(this, R.anim.app_name_anim);

		// Timeline: the logo animates at once, the letters appear about 1 s later, and mainmenu
		// opens about 2 s after that.
		new Handler().postDelayed(new Runnable()
		{
			public void run()
			{

				new Thread(new Runnable()
				{

					@Override
					public void run()
					{
						// The worker thread only sends messages. The handler carries out the view
						// changes on the thread it is bound to.
						handler.sendEmptyMessage(1);

						try
						{
							Thread.sleep(2000);

						} catch (InterruptedException e)
						{

							// If interrupted, the sleep ends early but message 2 is still sent, so
							// the menu opens sooner.
							e.printStackTrace();
						}

						handler.sendEmptyMessage(2);

					}
				}).start();

			}
		}, 1000);

	}

	// 此方法中要初始化数据
	private void initItems()
	{

		/**
		 * 设置content view，创建每个组件和层
		 */
		setContentView(R.layout.welcome);

		/**
		 * Obtain a reference to the main content view
		 */
		rLayout = (RelativeLayout) findViewById(R.id.main_welcome);

		// Pixel size of the default display, used as the scale target for the 800 by 480 design
		// values.
		WindowManager wm = getWindowManager();

		int width = wm.getDefaultDisplay().getWidth();
		int height = wm.getDefaultDisplay().getHeight();

		int number = Welcomeparamter.WELCOME.length;
		// create arrayview
		view = new ImageView[number];

		for (int i = 0; i < number; i++)
		{

			// Create a new ImageView
			view[i] = new ImageView(this);

			// Multiplying before dividing keeps integer precision. On a 1280 by 720 display the
			// logo is 210 * 1280 / 800 = 336 wide, and its left margin is 315 * 1280 / 800 = 504.
			ViewGroup.MarginLayoutParams mp = new ViewGroup.MarginLayoutParams((Welcomeparamter.WELCOME[i][2]) * width / Welcomeparamter.DEFAULT_WIDTH, (Welcomeparamter.WELCOME[i][3]) * height
					/ Welcomeparamter.DEFAULT_HEIGHT);

			// x,y位置
			mp.setMargins((Welcomeparamter.WELCOME[i][0]) * width / Welcomeparamter.DEFAULT_WIDTH, (Welcomeparamter.WELCOME[i][1]) * height / Welcomeparamter.DEFAULT_HEIGHT, 0, 0);

			view[i].setImageResource(Welcomeparamter.WELCOME[i][4]);

			// The RelativeLayout params are built from mp, so they carry its size and margins.
			view[i].setLayoutParams(new RelativeLayout.LayoutParams(mp));

			rLayout.addView(view[i]);

			// The id comes from column 5. When the loop ends, SelectID holds the last row's id,
			// which is 4.
			Welcomeparamter.SelectID = Welcomeparamter.WELCOME[i][5];

			view[i].setId(Welcomeparamter.SelectID);
		}

		// These fixed indexes assume WELCOME has at least five rows in this order. With fewer rows
		// they throw ArrayIndexOutOfBoundsException.
		wel_icon = view[0];

		wel_l1 = view[1];
		wel_l2 = view[2];
		wel_l3 = view[3];
		wel_l4 = view[4];

	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		// MediaPlayer.create returns null when it fails, hence this check.
		if (mediaPlayer != null)
			mediaPlayer.release();
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig)
	{
		try
		{
			super.onConfigurationChanged(newConfig);

			// In landscape the screen locks itself to landscape. Portrait does nothing, and any
			// exception here is swallowed.
			if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE)
			{

				setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

			} else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT)
			{}

		} catch (Exception e)
		{}

	}

}
