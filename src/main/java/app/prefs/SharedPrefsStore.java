/*
 * Static wrapper over one private SharedPreferences file. init opens it under a name built from a
 * fixed prefix plus a suffix derived from the context. Every getter and setter first checks
 * isInitialized, so calls made before init store nothing and return defaults instead of throwing.
 * Writes go through apply, which updates the in-memory values at once and saves them to disk in
 * the background.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import app.config.strings.Constants2;
import app.util.AppUtil;

public class SharedPrefsStore {

    /**
     * Null until init runs and shared by every method, so init must come before any value can be
     * stored.
     */
    private static SharedPreferences prefs;

    public static void init(Context ctx) {
        prefs = ctx.getSharedPreferences(Constants2.prefsNamePrefix + AppUtil.getPrefsSuffix(ctx), Context.MODE_PRIVATE);
    }

    public static void putString(String key, String value) {
        if (!isInitialized()) {
            return;
        }
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(key, value);
        editor.apply();
    }

    public static long getLong(String key) {
        if (!isInitialized()) {
            return 0;
        }
        return prefs.getLong(key, 0L);
    }

    public static void putLong(String key, long value) {
        if (!isInitialized()) {
            return;
        }
        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong(key, value);
        editor.apply();
    }

    public static boolean isInitialized() {
        return prefs != null;
    }

    public static void setString(String key, String value) {
        putString(key, value);
    }

    public static String getString(String key) {
        if (!isInitialized()) {
            // Before init this returns an empty string, but after init a missing key returns null,
            // so callers must handle both results.
            return "";
        }
        return prefs.getString(key, null);
    }

    public static int getInt(String key) {
        if (!isInitialized()) {
            return 0;
        }
        return prefs.getInt(key, 0);
    }

    public static void putInt(String key, int value) {
        if (!isInitialized()) {
            return;
        }
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(key, value);
        editor.apply();
    }

    public static boolean getBoolean(String key) {
        // The short-circuit keeps prefs from being used before init. False stands for both the
        // uninitialized case and a missing key.
        return isInitialized() && prefs.getBoolean(key, false);
    }

    public static void putBoolean(String key, boolean value) {
        if (isInitialized()) {
            prefs.edit().putBoolean(key, value).apply();
        }
    }
}
