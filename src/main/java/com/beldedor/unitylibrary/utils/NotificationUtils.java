/*
 * Chooses by API level: from Android 8.0 it opens the app's own notification page and from 7.0 it
 * asks NotificationManager for the switch, while older releases get the app details screen and an
 * enabled answer.
 */
package com.beldedor.unitylibrary.utils;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

/**
 * Reads whether the app may post notifications and opens the screen where the user changes it.
 */
public class NotificationUtils {

    public static void openNotificationSettings(Activity activity) {
        Intent intent;
        // ACTION_APP_NOTIFICATION_SETTINGS and EXTRA_APP_PACKAGE exist only from API 26, so older
        // releases open the app details screen through a package URI instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, activity.getPackageName());
        } else {
            intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", activity.getPackageName(), null));
        }
        // NEW_TASK makes the settings screen start in its own task rather than the caller's.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }

    public static boolean areNotificationsEnabled(Activity activity) {
        // NotificationManager.areNotificationsEnabled exists only from API 24, so older releases
        // are reported as enabled.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            return true;
        }
        NotificationManager manager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        // A missing NotificationManager counts as disabled rather than enabled.
        return manager != null && manager.areNotificationsEnabled();
    }
}
