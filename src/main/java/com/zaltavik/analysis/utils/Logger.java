package com.zaltavik.analysis.utils;

import android.util.Log;

import com.zaltavik.analysis.sdk.api.ALYSDKConstant;

/**
 * The analytics SDK's log. Debug lines show only while the SDK log is on (the diagnose flag file
 * or enalbeDebugMode); warnings and errors always show.
 */
public class Logger {
    static final String TAG = "ALYAnalysis";

    static boolean enabled() {
        // Read on each call, so switching either flag takes effect at once.
        return ALYSDKConstant.sDebugLog || ALYSDKConstant.debugEnabled;
    }

    public static void debug(String msg) {
        if (enabled()) {
            Log.d(TAG, msg);
        }
    }

    /**
     * log and logDebug are the same as debug, with the same gating.
     */
    public static void log(String msg) {
        debug(msg);
    }

    public static void logDebug(String msg) {
        debug(msg);
    }

    public static void warn(String msg) {
        Log.w(TAG, msg);
    }

    public static void error(String msg) {
        Log.e(TAG, msg);
    }
}
