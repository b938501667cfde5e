package com.zaldavan.sdk.cservice.base.utils;

import android.content.Context;
import android.widget.Toast;

/** Toasts a message; isLong chooses the long duration. Must be called on the UI thread. */
public class ToastUtil {
    public static void showToastTip(Context context, int resId, boolean isLong) {
        // resId must be a string resource.
        showToastTip(context, context.getString(resId), isLong);
    }

    /**
     * Call on the UI thread, as Toast requires.
     */
    public static void showToastTip(Context context, String text, boolean isLong) {
        Toast.makeText(context, text, isLong ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }
}
