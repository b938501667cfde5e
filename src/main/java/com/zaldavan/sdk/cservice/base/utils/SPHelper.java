/*
 * Reads boolean settings from the SDK's private SharedPreferences file, opened once for each
 * instance.
 */
package com.zaldavan.sdk.cservice.base.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.zaldavan.sdk.cservice.base.Constants;

/** The SDK's settings, kept in the SharedPreferences file Constants.SP_NAME. */
public class SPHelper {
    private final SharedPreferences preferences;

    public SPHelper(Context context) {
        // Going through the application context keeps the helper from holding an Activity alive.
        preferences = context.getApplicationContext().getSharedPreferences(Constants.SP_NAME, Context.MODE_PRIVATE);
    }

    public boolean getBooleanWithDefault(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }
}
