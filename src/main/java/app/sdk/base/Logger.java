/*
 * Debug-gated logging to Logcat under a shared tag. Most methods write only when debugEnabled is
 * true. The three cplog methods always write, add a prefix and skip null text. debugEnabled starts
 * false and turns on through setDebugEnabled or enableDebugIfLogFileExists, which looks for
 * log.txt in a folder named by the channel id.
 */
package app.sdk.base;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;

import app.analytics.bridge.SdkStateHelper;
import app.sdk.analytics.AnalysisBridge;

public class Logger {
    /**
     * Public and mutable, so any caller can switch gated logging on or off directly.
     */
    public static boolean debugEnabled;
    public static String tag;

    static {
        debugEnabled = false;
        // The default tag. setTag replaces it for every later message, including the cplog ones.
        tag = "AdsSdk_Base_1213";
    }

    public static void setTag(String logTag) {
        tag = logTag;
    }

    public static void infoIfDebug(String message) {
        if (!debugEnabled) {
            return;
        }
        Log.i(tag, message);
    }

    public static void debugIfEnabled(String message) {
        if (!debugEnabled) {
            return;
        }
        Log.d(tag, message);
    }

    public static void errorIfDebug(String message, Throwable tr) {
        if (!debugEnabled) {
            return;
        }
        Log.e(tag, message, tr);
    }
    public static void logError(String message) {
        // A null throwable makes Log.e print only the message, with no stack trace.
        errorIfDebug(message, null);
    }

    public static void warnIfDebug(String message, Throwable tr) {
        if (!debugEnabled) {
            return;
        }
        Log.w(tag, message, tr);
    }

    public static void warn(String message) {
        warnIfDebug(message, null);
    }

    public static void enableDebugIfLogFileExists(Context ctx) {
        // Returns early once debug is on, so the file lookup repeats only until it first succeeds.
        // A null ctx is skipped before any lookup.
        if (debugEnabled || ctx == null) {
            return;
        }

        // Any Throwable from the checks below is caught and ignored, which leaves debugEnabled
        // false.
        try {
            if (!SdkStateHelper.isInnerSdkEnabled()) {
                return;
            }

            // The channel id is used as a folder path. For example, "/sdcard/x" turns debug on
            // only if /sdcard/x/log.txt exists.
            String path = AnalysisBridge.getChannelId(ctx);
            if (TextUtils.isEmpty(path)) {
                return;
            }

            File folder = new File(path);
            if (!folder.exists()) {
                return;
            }

            File logFile = new File(folder, "log.txt");

            if (logFile.exists()) {
                setDebugEnabled(true);
            }
        } catch (Throwable e) {
        }
    }

    public static void setDebugEnabled(boolean enabled) {
        debugEnabled = enabled;
    }

    public static void infoPrefixed(String statement) {
        if (statement == null) return;

        // Written even when debugEnabled is false. The explicit null throwable adds no stack
        // trace.
        Log.i(tag, "cplog: " + statement, null);
    }

    public static void warnPrefixed(String statement) {
        if (statement == null) return;

        Log.w(tag, "cplog: " + statement, null);
    }

    public static void errorPrefixed(String statement) {
        if (statement == null) return;

        Log.e(tag, "cplog: " + statement, null);
    }
}
