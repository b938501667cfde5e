package com.zaltavik.analysis.utils;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Build;
import android.os.SystemClock;
import android.telephony.TelephonyManager;

import java.io.File;
import java.util.Locale;
import java.util.TimeZone;

import analysis.controller.AnalysisController;

/**
 * System facts for the device profile the user-register request sends.
 */
public class SystemInfo {
    public static String getOsVersion() {
        return DeviceUtils.getOsVersion();
    }

    /**
     * Total RAM in MiB.
     */
    public static long getTotalMemory() {
        // Uses the controller's context, so it must run after AnalysisController has one.
        return device.info.DeviceUtils.getTotalMemoryMb(AnalysisController.getInstance().getContext());
    }

    /**
     * Free internal storage in MiB.
     */
    public static long getFreeStorage(Context ctx) {
        return device.info.DeviceUtils.getAvailableStorageMb();
    }

    /**
     * Battery level in percent, -1 when unknown.
     */
    public static int getBatteryLevel(Context ctx) {
        // A null receiver only reads the last sticky battery broadcast and registers nothing, so
        // nothing needs unregistering.
        Intent battery = ctx.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (battery == null) {
            return -1;
        }
        int scale = battery.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
        // Scaled to percent: level 45 at scale 50 gives 90. A scale of 0 or less gives -1 rather
        // than dividing by zero.
        return scale <= 0 ? -1 : battery.getIntExtra(BatteryManager.EXTRA_LEVEL, -1) * 100 / scale;
    }

    public static String getNetworkOperator(Context ctx) {
        TelephonyManager tm = (TelephonyManager) ctx.getSystemService(Context.TELEPHONY_SERVICE);
        // Empty when the device has no telephony service.
        return tm == null ? "" : tm.getNetworkOperatorName();
    }

    public static Locale getLocale() {
        return Locale.getDefault();
    }

    public static float getScreenDensity(Context ctx) {
        return ctx.getResources().getDisplayMetrics().density;
    }

    /**
     * True when an su binary sits in one of the usual places.
     */
    public static boolean isRooted() {
        // Only checks that the file exists; it is never run.
        for (String dir : new String[]{"/system/bin/", "/system/xbin/", "/sbin/"}) {
            if (new File(dir + "su").exists()) {
                return true;
            }
        }
        return false;
    }

    public static boolean isEmulator() {
        return Build.FINGERPRINT.startsWith("generic") || Build.MODEL.contains("Emulator")
                || Build.MODEL.contains("Android SDK built for");
    }

    /**
     * Milliseconds since boot.
     */
    public static long getUptime() {
        // elapsedRealtime keeps counting through deep sleep, unlike uptimeMillis.
        return SystemClock.elapsedRealtime();
    }

    /**
     * Offset of the device's time zone from UTC, in minutes.
     */
    public static int getTimezoneOffset() {
        // getOffset at the current time includes daylight saving. For example, 7,200,000 ms /
        // 60000 gives 120 for UTC+1 in summer time.
        return TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 60000;
    }

    /**
     * Wall-clock time of the last boot, in milliseconds.
     */
    public static long getBootTime() {
        // Wall clock minus uptime, so the result moves when the user changes the clock.
        return System.currentTimeMillis() - SystemClock.elapsedRealtime();
    }

    public static String getDisplayWidth(Context ctx) {
        return device.info.DeviceUtils.getScreenWidth(ctx);
    }

    public static String getDisplayHeight(Context ctx) {
        return device.info.DeviceUtils.getScreenHeight(ctx);
    }
}
