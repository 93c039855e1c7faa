/*
 * Splash layout table in an 800 by 480 frame. Welcome uses row 0 as the logo and rows 1 to 4 as
 * the letters, which sit 150 apart across the screen.
 */
package com.er.tong.english.card07;

public class Welcomeparamter
{
	public static final int DEFAULT_WIDTH = 800;
	public static final int DEFAULT_HEIGHT = 480;

	public static int SelectID = -1;

	public static final int[][] WELCOME = new int[][]
	{
	// 左边距，上边距，尺寸宽，尺寸高，目录名称，序号
			{ 315, 31, 210, 210, R.drawable.icon3, 0 },// logo

			{ 150, 250, 100, 100, R.drawable.l1, 1 },
			{ 300, 250, 100, 100, R.drawable.l2, 2 },
			{ 450, 250, 100, 100, R.drawable.l3, 3 },
			{ 600, 250, 100, 100, R.drawable.l4, 4 },

	};
}
