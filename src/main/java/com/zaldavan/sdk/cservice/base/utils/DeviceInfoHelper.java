/*
 * Gathers device facts from Android system services, /proc/cpuinfo and Build fields through static
 * methods that share no state. Each lookup stands alone, and failed lookups fall back to a default
 * value instead of throwing.
 */
package com.zaldavan.sdk.cservice.base.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;

import java.io.BufferedReader;
import java.io.FileReader;

/**
 * Device facts sent with a ticket and with every request: memory in bytes, network type, CPU
 * model, device model, app and system versions.
 */
public class DeviceInfoHelper {

    public static long getTotalMemory(Context context) {
        return memoryInfo(context).totalMem;
    }

    public static long getAvailMemory(Context context) {
        return memoryInfo(context).availMem;
    }

    /**
     * Fills a fresh MemoryInfo on every call. Without an ActivityManager it stays unfilled, so
     * totalMem and availMem read 0.
     */
    private static ActivityManager.MemoryInfo memoryInfo(Context context) {
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager != null) {
            manager.getMemoryInfo(info);
        }
        return info;
    }

    /** "wifi", "mobile", another type name in lower case, or "none". */
    public static String getNetWorkType(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        // A connected network of type "WIFI" gives "wifi". String.valueOf turns a null type name
        // into "null" instead of failing on toLowerCase.
        return info == null || !info.isConnected() ? "none" : String.valueOf(info.getTypeName()).toLowerCase();
    }

    /** The "Hardware" or "model name" line of /proc/cpuinfo, else the ABI. */
    public static String getCpuInfo() {
        try (BufferedReader reader = new BufferedReader(new FileReader("/proc/cpuinfo"))) {
            for (String line; (line = reader.readLine()) != null; ) {
                // The first matching line wins. For "model name\t: X" the text after the first
                // colon, trimmed, gives "X".
                if (line.startsWith("Hardware") || line.startsWith("model name")) {
                    return line.substring(line.indexOf(':') + 1).trim();
                }
            }
        } catch (Exception e) {
            // An unreadable file is only logged, and the method falls through to the ABI fallback
            // below.
            LogUtils.w("cpuinfo unreadable", e);
        }
        // Gives "" when the device lists no ABI at all.
        return Build.SUPPORTED_ABIS.length > 0 ? Build.SUPPORTED_ABIS[0] : "";
    }

    public static String getBuildModel() {
        // String.valueOf makes a null model read "null".
        return String.valueOf(Build.MODEL);
    }

    public static String getAppVersion(Context context) {
        try {
            // Any failure, such as a missing package, gives "". A package without a versionName
            // still returns null here.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            return "";
        }
    }

    public static String getSystemVersion() {
        // Returns the Android release string as Build reports it, without formatting.
        return Build.VERSION.RELEASE;
    }
}
