/*
 * Static layout table for the test screen in an 800 by 480 frame. Each row holds left, top, width,
 * height, drawable and id.
 */
package com.er.tong.english.card07;

public class Testparamter
{
	public static final int DEFAULT_WIDTH = 800;
	public static final int DEFAULT_HEIGHT = 480;

	public static int SelectID = -1;

	/**
	 * There are 21 rows with ids 0 to 20. The two groups of four slots step by 40 across, from 355
	 * to 475 and from 611 to 731. The 4 by 2 picture grid sits at tops 121 and 270. The right
	 * arrow ends at 722 + 76 = 798.
	 */
	public static final int[][] MAIN_MENU_ITEM = new int[][]
	{
			// 左边距，上边距，尺寸宽，尺寸高，目录名称，序号
			{ 60, 12, 90, 90, R.drawable.btn_speaker, 0 },//发音图标
			 { 264, 12, 90, 90, R.drawable.tag_right, 1 },//对标签
			{ 355, 20, 40, 60, R.drawable.img_0, 2 },//单词1
			{ 395, 20, 40, 60, R.drawable.img_0, 3 },//单词2
			{ 435, 20, 40, 60, R.drawable.img_0, 4 },//单词3
			{ 475, 20, 40, 60, R.drawable.img_0, 5 },//单词4
			 { 525, 12, 90, 90, R.drawable.tag_wrong, 6 },//错标签
			{ 611, 20, 40, 60, R.drawable.img_0, 7 },//错标签下面的方框1
			{ 651, 20, 40, 60, R.drawable.img_0, 8 },//错标签下面的方框2
			{ 691, 20, 40, 60, R.drawable.img_0, 9 },//错标签下面的方框3
			{ 731, 20, 40, 60, R.drawable.img_0, 10},//错标签下面的方框4

			{ 88, 121, 135, 135, R.drawable.ipage_1, 11 },// 图片位置1
			{ 250, 121, 135, 135, R.drawable.ipage_1, 12 },// 图片位置2
			{ 412, 121, 135, 135, R.drawable.ipage_1, 13 },// 图片位置3
			{ 575, 121, 135, 135, R.drawable.ipage_1, 14 },// 图片位置4

			{ 88, 270, 135, 135, R.drawable.ipage_1, 15},// 图片位置5
			{ 250, 270, 135, 135, R.drawable.ipage_1, 16 },// 图片位置6
			{ 412, 270, 135, 135, R.drawable.ipage_1, 17 },// 图片位置7
			{ 575, 270, 135, 135, R.drawable.ipage_1, 18 },// 图片位置8
			
			{ 5, 175, 76, 98, R.drawable.btn_left, 19 },// 向左按钮
			{ 722, 175, 76, 98, R.drawable.btn_right, 20 },// 向右按钮
			
	};
}
