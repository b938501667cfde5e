package com.beldedor.unitylibrary.utils;

import android.app.Activity;
import android.os.Build;

import com.ms.sdk.unity.NotchHelper;

/**
 * The three vendors whose phones report their notch before API 28 through their own APIs:
 * 1 Huawei, 2 Oppo, 3 Vivo (by Build.MANUFACTURER); every other maker is 0. The probes are the
 * ads SDK's (NotchHelper), which keeps the height of the notch it found.
 */
public class NotchScreenUtils {

    public static int getNotchVendor() {
        // Lowercased so every casing matches; a null manufacturer falls to 0, an unknown maker.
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
        return NotchHelper.isHuaweiNotch(activity);
    }

    /**
     * All three height getters return the one height NotchHelper kept from its last probe, so call
     * the matching has…Notch method first.
     */
    public static int getFirstVendorNotchHeight() {
        return NotchHelper.getNotchHeight();
    }

    public static boolean hasSecondVendorNotch(Activity activity) {
        return NotchHelper.isOppoNotch(activity);
    }

    public static int getSecondVendorNotchHeight(Activity activity) {
        return NotchHelper.getNotchHeight();
    }

    public static boolean hasThirdVendorNotch(Activity activity) {
        return NotchHelper.isVivoNotch(activity);
    }

    public static int getThirdVendorNotchHeight(Activity activity) {
        return NotchHelper.getNotchHeight();
    }
}
