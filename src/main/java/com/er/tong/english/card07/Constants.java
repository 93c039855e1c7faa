package com.er.tong.english.card07;

/**
 * Ad identifiers are compile-time constants, so changing them requires a rebuild.
 */
public class Constants {
	// baidu appSid
	public final static String AppSid = "YOUR_APP_SID";
	// baidu bannerId
	public final static String BannerId = "YOUR_BANNER_ID";
	
	
}
