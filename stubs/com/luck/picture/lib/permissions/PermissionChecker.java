package com.luck.picture.lib.permissions;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Process;

/** Stand-in for the picture picker's PermissionChecker (an AAR), forwarded to the framework. */
public class PermissionChecker {
    public static boolean checkSelfPermission(Context context, String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid()) == PackageManager.PERMISSION_GRANTED;
    }

    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        // Needs API 23, unlike the picker's ActivityCompat route.
        activity.requestPermissions(permissions, requestCode);
    }
}
