package com.beldedor.unitylibrary.utils;

import android.app.Activity;
import android.os.Build;

import java.lang.reflect.Method;

/**
 * Notch probes for the three vendors whose phones report their notch before API 28 through their
 * own APIs: 1 Huawei, 2 Oppo, 3 Vivo (by Build.MANUFACTURER); every other maker is 0.
 */
public class NotchScreenUtils {
    private static final int OPPO_NOTCH_HEIGHT = 80;
    private static final int VIVO_NOTCH_FEATURE = 0x20;

    public static int getNotchVendor() {
        String manufacturer = Build.MANUFACTURER == null ? "" : Build.MANUFACTURER.toLowerCase();
        switch (manufacturer) {
            case "huawei":
                return 1;
            case "oppo":
                return 2;
            case "vivo":
                return 3;
            default:
                return 0;
        }
    }

    public static boolean hasFirstVendorNotch(Activity activity) {
        Object result = invoke(activity, "com.huawei.android.util.HwNotchSizeUtil", "hasNotchInScreen");
        return Boolean.TRUE.equals(result);
    }

    public static int getFirstVendorNotchHeight() {
        Object size = invoke(null, "com.huawei.android.util.HwNotchSizeUtil", "getNotchSize");
        return size instanceof int[] && ((int[]) size).length == 2 ? ((int[]) size)[1] : 0;
    }

    public static boolean hasSecondVendorNotch(Activity activity) {
        return activity.getPackageManager().hasSystemFeature("com.oppo.feature.screen.heteromorphism");
    }

    public static int getSecondVendorNotchHeight(Activity activity) {
        return OPPO_NOTCH_HEIGHT;
    }

    public static boolean hasThirdVendorNotch(Activity activity) {
        try {
            Class<?> feature = activity.getClassLoader().loadClass("android.util.FtFeature");
            Method method = feature.getMethod("isFeatureSupport", int.class);
            return (boolean) method.invoke(feature, VIVO_NOTCH_FEATURE);
        } catch (Exception e) {
            return false;
        }
    }

    /** Vivo draws its notch inside the status bar, so the status bar height is the notch height. */
    public static int getThirdVendorNotchHeight(Activity activity) {
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
    }

    private static Object invoke(Activity activity, String className, String methodName) {
        try {
            ClassLoader loader = activity != null ? activity.getClassLoader() : NotchScreenUtils.class.getClassLoader();
            Class<?> clazz = loader.loadClass(className);
            return clazz.getMethod(methodName).invoke(clazz);
        } catch (Exception e) {
            return null;
        }
    }
}
