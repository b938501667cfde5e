/*
 * Reads privacy and ad-consent state from preferences through Prefs. A stored int is compared with
 * PrivacyStatus ordinals. When it equals the Unkown value, a separate stored boolean decides the
 * answer. isPrivacyAgreed and shouldShowPrivacyDialog read the same two keys, so reordering the
 * enum changes how stored values are understood.
 */
package app.sdk.base;

import android.content.Context;

import com.openup.sdk.utils.OpenTextHandle;

import app.strings2.Constants2;
import device.info.DeviceUtils;
import device.info.EventTracker;
import device.info.Prefs;

public class PrivacyChecker {
    public enum PrivacyStatus {
            UPAccessPrivacyInfoStatusUnkown,
            UPAccessPrivacyInfoStatusAccepted,
            UPAccessPrivacyInfoStatusDefined;

        /**
         * Any index outside 0..2, such as -1 or 3, makes the array access throw, and the method
         * returns UPAccessPrivacyInfoStatusUnkown.
         */
        public static PrivacyStatus valueOf(int index) {
            try {
                return values()[index];
            } catch (Throwable e) {
                return UPAccessPrivacyInfoStatusUnkown;
            }
        }
     }

    public static boolean isAdsAllowed(Context ctx) {
       // The default is true, so a missing key allows ads.
       return Prefs.getBoolean(ctx, Constants2.adsAllowedKey, true);
    }

    public static boolean isPrivacyAgreed(Context ctx) {
        if (ctx == null) {
            return false;
        }

        // Trace: a stored 2 returns false, 1 returns true, 0 falls through to the boolean check,
        // and any other number returns false.
        int privacyStatus = Prefs.getIntValue(ctx ,Constants2.privacyStatusKey);
        if (privacyStatus == PrivacyStatus.UPAccessPrivacyInfoStatusDefined.ordinal()) {
            return false;
        }
        if (privacyStatus == PrivacyStatus.UPAccessPrivacyInfoStatusAccepted.ordinal()) {
            return  true;
        }
        if (privacyStatus != PrivacyStatus.UPAccessPrivacyInfoStatusUnkown.ordinal()) {
           return false;
        }

        boolean agreedOld	= Prefs.getBoolean(ctx, Constants2.privacyAgreedKey, false);
        // With status 0 the result is the negation of the stored flag, so an absent or false flag
        // counts as agreed.
        return !agreedOld;
    }

    public static boolean isPrivacyDefined(Context ctx) {
        if (ctx == null) {
            return false;
        }
        // Reads privacyDefinedKey, not privacyStatusKey, and returns true only when that stored
        // value is 2.
        int privacyStatus = Prefs.getIntValue(ctx ,Constants2.privacyDefinedKey);
        return privacyStatus == PrivacyStatus.UPAccessPrivacyInfoStatusDefined.ordinal();
    }

    public static boolean shouldShowPrivacyDialog(Context ctx) {
        if (ctx == null) return false;
        boolean agreedOld	= Prefs.getBoolean(ctx, Constants2.privacyAgreedKey, false);
        int privacyStatus = Prefs.getIntValue(ctx ,Constants2.privacyStatusKey);
        // The dialog is wanted only when the flag is true and the status is still 0. Every other
        // combination returns false.
        if (!agreedOld)	return false;

        return privacyStatus == PrivacyStatus.UPAccessPrivacyInfoStatusUnkown.ordinal();
    }

    public static void init(Context ctx) {
        // There is no once-only guard here. ctx must be non-null because getApplicationContext is
        // called on it directly.
        DeviceUtils.fetchCachedId(ctx.getApplicationContext());

        OpenTextHandle.init(ctx.getApplicationContext());

        EventTracker.collectGlobalParams();
    }
}
