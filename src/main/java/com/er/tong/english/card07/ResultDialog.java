/*
 * Dialog built from the result_dialog layout, with previous, replay and next image buttons and an
 * image used as its title. The constructor shows the dialog, so creating one displays it. Callers
 * attach click listeners through the set methods, which ignore null, and may hide the previous or
 * next button.
 */
package com.er.tong.english.card07;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

public class ResultDialog extends AlertDialog {
	
	private ImageView Image_Next;
	private ImageView Image_Prev;
	private ImageView Image_Replay;
	private ImageView Image_Title;
	
	protected ResultDialog(Context context) {
		super(context);
		// show() runs before setContentView, so the layout replaces the content the dialog builds
		// when first shown.
		this.show();
		setContentView(R.layout.result_dialog);
		Image_Next  = (ImageView) this.findViewById(R.id.test_next);
		Image_Prev  = (ImageView) this.findViewById(R.id.test_prev);
		Image_Replay = (ImageView) this.findViewById(R.id.test_replay);
		Image_Title = (ImageView) this.findViewById(R.id.dialog_title);
	}

	/**
	 * 隐藏下一个按钮
	 */
	public void hideNextButton() {
		// INVISIBLE keeps the button's space in the layout, so the other buttons stay in place.
		Image_Next.setVisibility(View.INVISIBLE);
	}
	/**
	 * 隐藏上一个按钮
	 */
	public void hidePrevButton() {
		Image_Prev.setVisibility(View.INVISIBLE);
	}
	
	/**
	 * 设置标题
	 */
	@Override
	public void setTitle(int resid) {
		// Shows the given drawable resource as the title image instead of setting text.
		Image_Title.setImageResource(
			resid
		);
	}
	
	/**
	 * 获取前一个按钮
	 * @return 返回前一个按钮
	 */
	public View getPrevButton() {
		return Image_Prev;
	}
	/**
	 * 设置外部点击监听器
	 */
	public void setPrevButton(View.OnClickListener listener) {
		if (listener != null) {
			Image_Prev.setOnClickListener(listener);
		}
	}
	
	/**
	 * 获取下一个按钮
	 * @return 返回下一个按钮
	 */
	public View getNextButton() {
		return Image_Next;
	}
	/**
	 * 设置外部点击监听器
	 */
	public void setNextButton(View.OnClickListener listener) {
		if (listener != null) {
			Image_Next.setOnClickListener(listener);
		}
	}
	
	/**
	 * 获取重新回放
	 * @return 返回重新回放按钮
	 */
	public View getReplayButton() {
		return Image_Replay;
	}
	/**
	 * 设置外部点击监听器
	 */
	public void setReplayButton(View.OnClickListener listener) {
		if (listener != null) {
			Image_Replay.setOnClickListener(listener);
		}
	}
	
	@Override
	public void setView(View view) {
		super.setView(view);
	}
	
}
