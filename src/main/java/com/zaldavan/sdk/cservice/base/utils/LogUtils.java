package com.zaldavan.sdk.cservice.base.utils;

import android.util.Log;

/** The SDK's log lines, under one tag. */
public class LogUtils {
    private static final String TAG = "CSSDK";

    public static void i(String msg) {
        // A null message is logged as "null".
        Log.i(TAG, String.valueOf(msg));
    }

    public static void w(String msg, Throwable tr) {
        Log.w(TAG, String.valueOf(msg), tr);
    }
}
