package com.luck.picture.lib.tools;

import android.content.Context;

/** Stand-in for the picture picker's ScreenUtils (an AAR): dp to pixels. */
public class ScreenUtils {
    public static int dip2px(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
