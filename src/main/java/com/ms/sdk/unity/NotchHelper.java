/*
 * Detects a screen notch on the current device and keeps its height in a static field that
 * getNotchHeight returns. From API level 28 the platform DisplayCutout decides. On older systems a
 * check is picked by the lower-cased Build.MANUFACTURER, each probing a vendor class, feature or
 * system property. Each check writes notchHeight only on a positive result, so a later negative
 * call keeps an earlier height.
 */
package com.ms.sdk.unity;

import android.app.Activity;
import android.graphics.Point;
import android.os.Build;
import android.text.TextUtils;
import android.view.Display;
import android.view.DisplayCutout;

import app.sdk.base.Logger;

import java.lang.reflect.Method;

public class NotchHelper {
    /**
     * Set by the first hasNotch call, whether or not a notch is found.
     */
    private static boolean initialized;
    private static int notchHeight = 0;

    public static boolean hasNotch(Activity activity) {
        initialized = true;
        // A non-null cutout counts as a notch, and its height is taken as the status bar height,
        // not the cutout bounds.
        if (Build.VERSION.SDK_INT >= 28) {
            DisplayCutout cutout = activity.getWindow().getDecorView().getRootWindowInsets().getDisplayCutout();
            if (cutout != null) {
                notchHeight = getStatusBarHeight(activity);
                return true;
            }
            return false;
        }

        String manufacturerUpper = Build.MANUFACTURER;
        if (TextUtils.isEmpty(manufacturerUpper)) {
            return false;
        }
        Logger.infoPrefixed("MANUFACTURER :" + manufacturerUpper);
        // Only four manufacturer names are recognised; any other name, or an empty one, means no
        // notch.
        String manufacturer = manufacturerUpper.toLowerCase();
        if ("huawei".equals(manufacturer)) {
            return isHuaweiNotch(activity);
        } else if ("vivo".equals(manufacturer)) {
            return isVivoNotch(activity);
        } else if ("oppo".equals(manufacturer)) {
            return isOppoNotch(activity);
        } else if ("xiaomi".equals(manufacturer)) {
            return isXiaomiNotch(activity);
        }

        return false;
    }

    public static boolean isOppoNotch(Activity activity) {
        // The feature check answers only yes or no, so a fixed 80 px height is assumed.
        boolean ret = activity.getPackageManager().hasSystemFeature("com.oppo.feature.screen.heteromorphism");
        if (ret) {
            notchHeight = 80;
        }
        return ret;
    }

    private static boolean isXiaomiNotch(Activity activity) {
        int result = 0;
        try {
            Class<?> clazz = activity.getClassLoader().loadClass("android.os.SystemProperties");
            Method method = clazz.getMethod("getInt", String.class, int.class);
            // A reflective failure leaves result at 0, which counts as no notch.
            result = (Integer) method.invoke(clazz, "ro.miui.notch", 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (result == 1) {
            notchHeight = getStatusBarHeight(activity);
            // Raises short status bars to at least 89 px: 60 gives max(65, 89) = 89, 85 gives 90,
            // and 95 stays 95.
            if (notchHeight < 89) {
                notchHeight = Math.max(notchHeight + 5, 89);
            }
        }
        return result == 1;
    }

    public static boolean isVivoNotch(Activity activity) {
        int screenHeight = 0;
        boolean ret = false;
        try {
            Class<?> clazz = activity.getClassLoader()
                    .loadClass("android.util.FtFeature");
            Method method = clazz.getMethod("isFeatureSupport", int.class);
            // If any reflective step throws, the catch leaves ret as it was and stops before the
            // height step: false if the feature call failed, true if it succeeded and the later
            // measurement threw.
            ret = (boolean) method.invoke(clazz, 0x20);

            if (ret) {
                int mDecorViewHeight = activity.getWindow().getDecorView().getHeight();
                Display display = activity.getWindowManager().getDefaultDisplay();
                Point point = new Point();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    display.getRealSize(point);
                } else {
                    display.getSize(point);
                }
                screenHeight = point.y;

                int statusBarHeight = getStatusBarHeight(activity);
                // Compares the gap between the real display height and the decor view with the
                // status bar. With display 2340, decor 2260 and status bar 80 the gap equals the
                // bar, so the height is 0. A 90 px bar with the same gap gives min(90, 80) = 80.
                int heightDiff = screenHeight - mDecorViewHeight;
                if (heightDiff == statusBarHeight) {
                    notchHeight = 0;
                } else {
                    notchHeight = Math.min(statusBarHeight, heightDiff);
                }
            }
        } catch (Exception e) {
        }
        return ret;
    }

    public static boolean isHuaweiNotch(Activity activity) {
        boolean ret = false;
        try {
            Class<?> clazz = activity.getClassLoader().
                    loadClass("com.huawei.android.util.HwNotchSizeUtil");
            Method method = clazz.getMethod("hasNotchInScreen");
            ret = (boolean) method.invoke(clazz);
            if (ret) {
                method = clazz.getMethod("getNotchSize");
                int[] size = (int[]) method.invoke(clazz);
                // The second value of a two-element result is the height; any other shape falls
                // back to 80 px.
                if (size != null && size.length == 2) {
                    notchHeight = size[1];
                } else {
                    notchHeight = 80;
                }
            }
        } catch (Exception e) {

        }
        return ret;
    }

    public static int getNotchHeight() {
        return notchHeight;
    }

    private static int getStatusBarHeight(Activity activity) {
        int result = 0;
        // A missing status bar dimension resource yields 0.
        int resourceId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = activity.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    public static boolean isInitialized() {
        return initialized;
    }
}
