/*
 * Reads and writes single long, int, String and boolean values by key, and each call opens the
 * preferences file again. A getter returns the caller's default when the key is absent. Each
 * setter writes one key and commits before returning.
 */
package com.er.tong.english.card07;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Static helpers over one preferences file named "data" in private mode. All getters and
 * setters share it, so a key name is shared across types.
 */
public class SettingsValus {

	public SettingsValus() {
	}


	
	public static long getValusLong(Context context, String key,long defaultvalue) {
		SharedPreferences sharedata = context.getSharedPreferences(
				"data", Context.MODE_PRIVATE);
		return sharedata.getLong(key, defaultvalue);
	}
	/**
	 * The argument named defaultvalue is the value stored, not a fallback.
	 */
	public static void setValusLong(Context context, String key,long defaultvalue) {
		SharedPreferences.Editor sharedata = context.getSharedPreferences(
				"data", Context.MODE_PRIVATE).edit();
		sharedata.putLong(key, defaultvalue);
		// commit() writes to storage on the calling thread before returning, so a later get sees
		// the value.
		sharedata.commit();
	}
	
	
	public static int getValusInt(Context context, String key,int defaultvalue) {
		SharedPreferences sharedata = context.getSharedPreferences(
				"data", Context.MODE_PRIVATE);
		// getInt throws ClassCastException if the key holds another type, for example a value
		// written by setValusLong; each getter here behaves the same way.
		return sharedata.getInt(key, defaultvalue);
	}
	public static void setValusInt(Context context, String key,int defaultvalue) {
		SharedPreferences.Editor sharedata = context.getSharedPreferences(
				"data", Context.MODE_PRIVATE).edit();
		sharedata.putInt(key, defaultvalue);
		sharedata.commit();
	}
	
	
	public static String getValusString(Context context, String key,String defaultvalue) {
		SharedPreferences sharedata = context.getSharedPreferences(
				"data", Context.MODE_PRIVATE);
		// The default is returned as given, so a null default gives null for a missing key.
		return sharedata.getString(key, defaultvalue);
	}
	public static void setValusString(Context context, String key,String defaultvalue) {
		SharedPreferences.Editor sharedata = context.getSharedPreferences(
				"data", Context.MODE_PRIVATE).edit();
		sharedata.putString(key, defaultvalue);
		sharedata.commit();
	}
	
	public static boolean getValusBoolean(Context context, String key,boolean defaultvalue) {
		SharedPreferences sharedata = context.getSharedPreferences(
				"data", Context.MODE_PRIVATE);
		return sharedata.getBoolean(key, defaultvalue);
	}
	public static void setValusBoolean(Context context, String key,boolean defaultvalue) {
		SharedPreferences.Editor sharedata = context.getSharedPreferences(
				"data", Context.MODE_PRIVATE).edit();
		sharedata.putBoolean(key, defaultvalue);
		sharedata.commit();
	}
	

	

}
