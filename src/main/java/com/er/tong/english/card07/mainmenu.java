/*
 * Main menu activity with six buttons that each open StudyCard with a "type" extra, and one image
 * that opens MoreProducts. Eight flower images sway together on one shared rotation. A background
 * thread posts a message to mHandler every 62.2 s, and mHandler swaps which of the fish and bird
 * slides in from the right and which slides out to the left. The Back key asks for confirmation
 * before finishing. onDestroy clears isAlive so the thread loop ends, and onPause/onResume report
 * the session to MobclickAgent.
 */
package com.er.tong.english.card07;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;

import com.baidu.mobads.AdView;
import com.umeng.analytics.MobclickAgent;

public class mainmenu extends Activity {

	private Button linkbutton1;
	private Button linkbutton2;
	private Button linkbutton3;
	private Button linkbutton4;
	private Button linkbutton5;
	private Button linkbutton6;

	/**
	 * Loop condition of the swap thread; written on the main thread in onDestroy and read by the
	 * background thread after each sleep.
	 */
	private boolean isAlive=true;

	// 动画效果

	private ImageView imageViewFish;
	private ImageView imageViewBird;

	private ImageView flower1;
	private ImageView flower2;
	private ImageView flower3;
	private ImageView flower4;
	private ImageView flower5;
	private ImageView flower6;
	private ImageView flower7;
	private ImageView flower8;

	private Animation animLoading;
	private Animation animHiddening;
	/**
	 * One instance is shared by all six buttons and More_Application, so each press replays the
	 * same shrink rather than building a new animation.
	 */
	private Animation scale_Animation=null;

	private ImageView  More_Application;
	


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mainmenu);
		AdView.setAppSid(this, "YOUR_BAIDU_APP_SID");
		
		// Scales from full to half size on both axes, pivoting on the view's own centre (0.5,
		// 0.5), over 600 ms.
		scale_Animation=new ScaleAnimation(1.0f, 0.5f, 1.0f, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
		scale_Animation.setDuration(600);

		linkbutton1 = (Button) findViewById(R.id.LinkButton1);
		linkbutton2 = (Button) findViewById(R.id.LinkButton2);
		linkbutton3 = (Button) findViewById(R.id.LinkButton3);
		linkbutton4 = (Button) findViewById(R.id.LinkButton4);
		linkbutton5 = (Button) findViewById(R.id.LinkButton5);
		linkbutton6 = (Button) findViewById(R.id.LinkButton6);

		buttonClick onClick = new buttonClick();
		linkbutton1.setOnClickListener(onClick);
		linkbutton2.setOnClickListener(onClick);
		linkbutton3.setOnClickListener(onClick);
		linkbutton4.setOnClickListener(onClick);
		linkbutton5.setOnClickListener(onClick);
		linkbutton6.setOnClickListener(onClick);

		// 开始动画效果
		init();
		// 初始化动画效果
		initAnimation();
		// This call needs imageViewFish from init() and animLoading from initAnimation(), so it
		// must come after both.
		startLoadingAnim(imageViewFish);

		// 启动调节动画效果
		new Thread(new Runnable() {

			// The first message carries 1, so the first swap brings the bird in and sends the fish
			// out, since handleMessage uses what % 4.
			int what = 1;

			@Override
			public void run() {
				while (isAlive) {
					try {
						// A swap is posted every 62.2 s, 1.8 s before the previous 64 s slide
						// would end, so startAnimation replaces the running slide.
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

	}

	private void init() {
		imageViewFish = (ImageView) findViewById(R.id.imageview_main_fish);
		imageViewBird = (ImageView) findViewById(R.id.imageview_main_bird);

		flower1 = (ImageView) findViewById(R.id.flowr1);
		flower2 = (ImageView) findViewById(R.id.flowr2);
		flower3 = (ImageView) findViewById(R.id.flowr3);
		flower4 = (ImageView) findViewById(R.id.flowr4);
		flower5 = (ImageView) findViewById(R.id.flowr5);
		flower6 = (ImageView) findViewById(R.id.flowr6);
		flower7 = (ImageView) findViewById(R.id.flowr7);
		flower8 = (ImageView) findViewById(R.id.flowr8);

		// Swings from -10 to +10 degrees around the horizontal centre of each view's bottom edge
		// (pivot 0.5, 1.0), so the flower rocks on its base.
		Animation rotateAnimation = new RotateAnimation(-10, 10,
				RotateAnimation.RELATIVE_TO_SELF, 0.5f,
				RotateAnimation.RELATIVE_TO_SELF, 1f);
		rotateAnimation.setDuration(2000);
		rotateAnimation.setRepeatCount(RotateAnimation.INFINITE);
		// INFINITE with REVERSE makes each 2 s pass run back the other way. All eight flowers
		// share this one object, so they sway in step.
		rotateAnimation.setRepeatMode(Animation.REVERSE);

		flower1.setAnimation(rotateAnimation);
		flower2.setAnimation(rotateAnimation);
		flower3.setAnimation(rotateAnimation);
		flower4.setAnimation(rotateAnimation);
		flower5.setAnimation(rotateAnimation);
		flower6.setAnimation(rotateAnimation);
		flower7.setAnimation(rotateAnimation);
		flower8.setAnimation(rotateAnimation);
		rotateAnimation.start();

		 More_Application=(ImageView) findViewById(R.id.more_Application);
		 More_Application.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				//动画效果
				More_Application.startAnimation(scale_Animation);
				
				Intent intent=new Intent(mainmenu.this, MoreProducts.class);
				//参数type=2
				intent.putExtra("type", 2);
				startActivity(intent);
			}
		});
	}

	private void initAnimation() {
		// 动画效果
		// 去的显示屏的宽度
		WindowManager wManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
		// Screen width in pixels, used so each slide starts or ends one full screen width away.
		int width = wManager.getDefaultDisplay().getWidth();

		// 设置加载和消失的动画效果
		animLoading = new TranslateAnimation(width, 0f, 0f, 0f);
		animLoading.setDuration(64 * 1000);

		// Moves the view from its laid-out position to one screen width to the left.
		animHiddening = new TranslateAnimation(0f, -width, 0f, 0f);
		animHiddening.setDuration(64 * 1000);
	}

	private void startLoadingAnim(ImageView imageView) {
		imageView.startAnimation(animLoading);
		imageView.setVisibility(ImageView.INVISIBLE); // 隐藏view
	}

	private void startHiddeningAnim(ImageView imageView) {
		imageView.startAnimation(animHiddening);
		imageView.setVisibility(ImageView.INVISIBLE); // 隐藏view
	}

	/**
	 * 按钮点击事件
	 * 
	 */
	class buttonClick implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			// Each LinkButtonN plays the press shrink, then opens StudyCard with type N-1, so
			// LinkButton1 maps to 0 and LinkButton6 to 5.
			switch (v.getId()) {
			case R.id.LinkButton1:
				// 动画效果
				linkbutton1.startAnimation(scale_Animation);
			
				// 切换activity
				Intent intent1 = new Intent(mainmenu.this, StudyCard.class);
				intent1.putExtra("type", 0);
				startActivity(intent1);
				break;
			case R.id.LinkButton2:
				// 动画效果
				linkbutton2.startAnimation(scale_Animation);
				// 切换activity
				Intent intent2 = new Intent(mainmenu.this, StudyCard.class);
				intent2.putExtra("type", 1);
				startActivity(intent2);
				break;
			case R.id.LinkButton3:
				// 动画效果
				linkbutton3.startAnimation(scale_Animation);
				// 切换activity
				Intent intent3 = new Intent(mainmenu.this, StudyCard.class);
				intent3.putExtra("type", 2);
				startActivity(intent3);
				break;
			case R.id.LinkButton4:
				// 动画效果
				linkbutton4.startAnimation(scale_Animation);
				// 切换activity
				Intent intent4 = new Intent(mainmenu.this, StudyCard.class);
				intent4.putExtra("type", 3);
				startActivity(intent4);
				break;
			case R.id.LinkButton5:
				// 动画效果
				linkbutton5.startAnimation(scale_Animation);
				// 切换activity
				Intent intent5 = new Intent(mainmenu.this, StudyCard.class);
				intent5.putExtra("type", 4);
				startActivity(intent5);
				break;
			case R.id.LinkButton6:
				// 动画效果
				linkbutton6.startAnimation(scale_Animation);
				// 切换activity
				Intent intent6 = new Intent(mainmenu.this, StudyCard.class);
				intent6.putExtra("type", 5);
				startActivity(intent6);
				break;
			}
		}
	}

	/**
	 * 动画效果调节处理
	 */
	Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// Cases 0 and 2 both bring the fish in and the bird out, and cases 1 and 3 do the
			// reverse, so only parity matters. For example, what=6 gives 2 and the fish slides in.
			switch (msg.what % 4) {
			case 0:
				startLoadingAnim(imageViewFish);
				startHiddeningAnim(imageViewBird);
				break;
			case 1:
				startLoadingAnim(imageViewBird);
				startHiddeningAnim(imageViewFish);
				break;
			case 2:
				startLoadingAnim(imageViewFish);
				startHiddeningAnim(imageViewBird);
				break;
			case 3:
				startLoadingAnim(imageViewBird);
				startHiddeningAnim(imageViewFish);
				break;
			}
		}
	};

	/**
	 * 退出对话框
	 */
	private void exitDialog() {
		// The negative button has a null listener, so "取消" only closes the dialog and leaves the
		// menu open.
		Dialog dialog = new AlertDialog.Builder(this)
				.setTitle("确定要退出儿童学英语？")
				.setPositiveButton("确定",
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								// Finishing leads to onDestroy, which also stops the swap thread.
								finish();
							}
						}).setNegativeButton("取消",null).create();
		dialog.show();
	}

	/**
	 * 监听事件
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
            exitDialog();
			// Back shows the dialog and returns false without calling super, so the default Back
			// action does not close the activity. Every other key goes to super.
			return false;
		default:
			break;
		}
		
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Stops the swap thread once the menu is gone, by the exit dialog or by the system.
		isAlive=false;
	}

	/*
	 * 友盟数据统计
	 */
	@Override
	protected void onPause() {
		super.onPause();
		// The MobclickAgent calls are paired with the lifecycle so each visible period of this
		// activity is counted as a session.
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}
}
