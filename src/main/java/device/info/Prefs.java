/*
 * Static helpers over one private SharedPreferences file named by Constants2.PREFS_NAME, fetched
 * again on every call. A null context makes readers return their default and writers do nothing.
 * Writes use apply, so they are queued to disk asynchronously and report no failure to the caller.
 */
package device.info;

import android.content.Context;
import android.content.SharedPreferences;

import app.strings2.Constants2;

public class Prefs {

	public static boolean getBoolean(Context context, String key, boolean def) {
		if (context == null){
			return def ;
		}
		SharedPreferences sharedPreferences = context.getSharedPreferences(Constants2.PREFS_NAME,
				Context.MODE_PRIVATE);
		return sharedPreferences.getBoolean(key, def);
	}

	/**
	 * If the key holds a value of another type, SharedPreferences throws ClassCastException, and
	 * none of these readers catch it.
	 */
	public static long getLong(Context context, String key, long def) {
		if (context == null){
			return def ;
		}
		SharedPreferences sharedPreferences = context.getSharedPreferences(Constants2.PREFS_NAME,
				Context.MODE_PRIVATE);
		return sharedPreferences.getLong(key, def);
	}

	public static int getInt(Context context, String key, int def) {
		if (context == null){
			return def ;
		}
		SharedPreferences sharedPreferences = context.getSharedPreferences(Constants2.PREFS_NAME,
				Context.MODE_PRIVATE);
		return sharedPreferences.getInt(key, def);
	}

	/**
	 * A null context returns the empty string but a missing key returns null, so callers must
	 * handle both.
	 */
	public static String getString(Context context, String key) {
		if (context == null){
			return "" ;
		}

		SharedPreferences sharedPreferences = context.getSharedPreferences(Constants2.PREFS_NAME,
				Context.MODE_PRIVATE);
		return sharedPreferences.getString(key, null);
	}

	/**
	 * Default 0, so a stored 0 and an absent key look the same.
	 */
	public static int getIntValue(Context context, String key) {
		return getInt(context, key, 0);
	}

	public static void putBoolean(Context context, String key, boolean value) {
		if (context == null){
			return ;
		}

		SharedPreferences sharedPreferences = context.getSharedPreferences(Constants2.PREFS_NAME,
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putBoolean(key, value);
		// apply updates the in-memory copy at once, so a following read sees the value before the
		// disk write finishes.
		editor.apply();
	}
	public static void putInt(Context context, String key, int value) {
		if (context == null){
			return ;
		}

		SharedPreferences sharedPreferences = context.getSharedPreferences(Constants2.PREFS_NAME,
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putInt(key, value);
		editor.apply();
	}
	public static void putLong(Context context, String key, long value) {
		if (context == null){
			return ;
		}

		SharedPreferences sharedPreferences = context.getSharedPreferences(Constants2.PREFS_NAME,
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putLong(key, value);
		editor.apply();
	}


	/**
	 * Passing null as the value makes SharedPreferences remove the key.
	 */
	public static void putString(Context context, String key, String value) {
		if (context == null){
			return ;
		}

		SharedPreferences sharedPreferences = context.getSharedPreferences(Constants2.PREFS_NAME,
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putString(key, value);
		editor.apply();
	}

	/**
	 * Default 0, so a stored 0 and an absent key look the same.
	 */
	public static long getLongValue(Context context, String key) {
		return getLong(context, key, 0);
	}

}
