package com.zaltavik.analysis.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Process;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.zaltavik.sdk.ALYAnalysis;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Map;
import java.util.UUID;

import org.json.JSONObject;

import app.prefs.SharedPrefsStore;
import app.sdk.device.FileHelper;
import app.strings.AnalysisConstants;
import device.info.AdIdFetcher;

/**
 * Device, app and id facts for the analytics SDK. The hardware ids are what the platform still
 * hands an app, else "".
 */
public class DeviceUtils {
    private static final String OPEN_ID_PREF = "aly_open_id";
    /**
     * Cached only once non-empty, so a failed lookup is tried again on the next call.
     */
    private static String gaid;

    /**
     * The advertising id, asked once it is known; callers run off the main thread and ask again
     * while it is empty.
     */
    public static String getGaid(Context ctx) {
        if (TextUtils.isEmpty(gaid)) {
            gaid = AdIdFetcher.getAdvertisingId(ctx);
        }
        return gaid;
    }

    /**
     * The device's own id ("aid"), made once and kept in the SDK's preferences.
     */
    public static String getUserId(Context ctx) {
        return getOrCreate(ctx, AnalysisConstants.aidPrefKey);
    }

    /**
     * The app install's open id, made once and kept in the SDK's preferences; "" before they are
     * open.
     */
    public static String getOpenId() {
        // Passes no context, so the prefs are used only if an earlier call already opened them.
        // Otherwise this gives "" and stores nothing.
        return getOrCreate(null, OPEN_ID_PREF);
    }

    /**
     * Synchronized so two first callers cannot each create and store a different id for the same
     * key.
     */
    private static synchronized String getOrCreate(Context ctx, String key) {
        // Opens the store only once, and only when a context is given.
        if (!SharedPrefsStore.isInitialized() && ctx != null) {
            SharedPrefsStore.init(ctx);
        }
        String id = SharedPrefsStore.getString(key);
        // Without the isInitialized check, every call before init would hand out a new random id
        // that is never kept.
        if (TextUtils.isEmpty(id) && SharedPrefsStore.isInitialized()) {
            id = generateUuid();
            SharedPrefsStore.putString(key, id);
        }
        // Callers always get a string: a null from the store becomes "".
        return id == null ? "" : id;
    }

    /**
     * The id the user-register request sends: the advertising id, or "__" while it is unknown, so
     * the next try reads it again.
     */
    public static String getDeviceId(Context ctx) {
        String id = getGaid(ctx);
        // "__" gives the server a non-empty id. gaid stays empty, so the next call fetches the
        // advertising id again.
        return TextUtils.isEmpty(id) ? "__" : id;
    }

    public static String getDeviceIdentifier(Context ctx) {
        String id = getGaid(ctx);
        // Falls back to the stored aid while the advertising id is unknown. The result therefore
        // changes once the advertising id arrives.
        return TextUtils.isEmpty(id) ? getUserId(ctx) : id;
    }

    public static String getDeviceTag(Context ctx) {
        return getUserId(ctx);
    }

    public static String getDeviceKey(Context ctx) {
        return getGaid(ctx);
    }

    /**
     * Build.SERIAL below API 26, then Build.getSerial(), which needs the phone-state permission
     * and is refused to apps from API 29; "" when the platform does not hand it out.
     */
    public static String getDeviceSerial(Context ctx) {
        try {
            // Build.getSerial exists only from API 26, hence the version check. Without the
            // permission it throws SecurityException, which the catch below turns into "".
            String serial = Build.VERSION.SDK_INT < 26 ? Build.SERIAL : Build.getSerial();
            // Build.UNKNOWN counts the same as no serial.
            return serial == null || Build.UNKNOWN.equals(serial) ? "" : serial;
        } catch (Throwable t) {
            return "";
        }
    }

    public static String getAndroidId(Context ctx) {
        // Settings.Secure.getString gives null when the value is unset.
        String id = Settings.Secure.getString(ctx.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    /**
     * The WiFi MAC address (with the WiFi-state permission); from API 23 apps get only a fixed
     * placeholder, so "".
     */
    public static String getMacAddress(Context ctx) {
        try {
            // From API 23 the lookup is skipped altogether. WIFI_SERVICE is asked of the
            // application context, because a WifiManager taken from an Activity context can leak
            // it on older releases.
            String mac = Build.VERSION.SDK_INT < 23 ? ((WifiManager) ctx.getApplicationContext()
                    .getSystemService(Context.WIFI_SERVICE)).getConnectionInfo().getMacAddress() : null;
            return mac == null ? "" : mac;
        } catch (Throwable t) {
            return "";
        }
    }

    /**
     * The SIM's subscriber id, which needs the phone-state permission and is refused to apps from
     * API 29; "" when not handed out.
     */
    public static String getImsi(Context ctx) {
        try {
            // There is no API level check here. A refused permission throws SecurityException and
            // a missing service throws NullPointerException; both are caught below.
            String imsi = ((TelephonyManager) ctx.getSystemService(Context.TELEPHONY_SERVICE)).getSubscriberId();
            return imsi == null ? "" : imsi;
        } catch (Throwable t) {
            return "";
        }
    }

    /**
     * Names the app to the register server: a digest of its key and secret.
     */
    public static String getIdentifier(String appKey, String secret) {
        // The colon keeps key and secret apart: "ab"+"c" hashes "ab:c" and "a"+"bc" hashes "a:bc",
        // so the two digests differ.
        return FileHelper.md5(appKey + ":" + secret);
    }

    public static String getDeviceType(Context ctx) {
        // 600dp smallest width is the tablet cut: a 600dp screen is "pad", a 411dp one is "phone".
        return ctx.getResources().getConfiguration().smallestScreenWidthDp >= 600 ? "pad" : "phone";
    }

    /**
     * ConnectivityManager's type of the active network (1 is WiFi), or -1 with none.
     */
    public static int getNetworkType(Context ctx) {
        NetworkInfo info = activeNetwork(ctx);
        // -1 covers both no active network and a failed lookup.
        return info == null ? -1 : info.getType();
    }

    public static boolean isNetworkConnected(Context ctx) {
        NetworkInfo info = activeNetwork(ctx);
        return info != null && info.isConnected();
    }

    private static NetworkInfo activeNetwork(Context ctx) {
        try {
            // A missing service or a refused network-state permission gives null instead of
            // throwing.
            return ((ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        } catch (Throwable t) {
            return null;
        }
    }

    public static String getVersionName(Context ctx) {
        return device.info.DeviceUtils.getAppVersionName(ctx);
    }

    public static int getVersionCode(Context ctx) {
        return device.info.DeviceUtils.getAppVersionCode(ctx);
    }

    /**
     * Digest of this process's name: the SDK's files (database, config cache, preferences) are
     * kept apart per process.
     */
    public static String getProcessMd5(Context ctx) {
        // Processes "com.app" and "com.app:push" get different digests, so their files do not
        // clash.
        return FileHelper.md5(getProcessName(ctx));
    }

    /**
     * The name of this process; the package name when it cannot be read.
     */
    private static String getProcessName(Context ctx) {
        try {
            ActivityManager am = (ActivityManager) ctx.getSystemService(Context.ACTIVITY_SERVICE);
            // Any failure here, including a null list, falls through to the package name.
            for (ActivityManager.RunningAppProcessInfo info : am.getRunningAppProcesses()) {
                if (info.pid == Process.myPid()) {
                    return info.processName;
                }
            }
        } catch (Throwable ignored) {
        }
        return ctx.getPackageName();
    }

    public static boolean isMainProcess(Context ctx) {
        // The default process is named after the package; a ":suffix" process is not.
        return ctx.getPackageName().equals(getProcessName(ctx));
    }

    public static long getDate() {
        return System.currentTimeMillis();
    }

    public static String generateUuid() {
        return UUID.randomUUID().toString();
    }

    public static boolean isClassAvailable(String name) {
        return device.info.ThreadUtils.isClassAvailable(name);
    }

    /**
     * The extra values of a report as encoded JSON text.
     */
    public static String toEncodedJson(Map<String, String> map) {
        // Encoded after building the JSON, so quotes, '&' and '=' inside values cannot break the
        // record.
        return TextEncoder.encode(new JSONObject(map).toString());
    }

    public static void writeFile(String content, File file) {
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Replaces the file's content. Errors are only printed, so a failed write gives the
            // caller no sign.
            out.write(content.getBytes("UTF-8"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The file's text, or null when it cannot be read.
     */
    public static String readFile(File file) {
        if (!file.exists()) {
            // A missing file gives null, the same as a read error.
            return null;
        }
        try (FileInputStream in = new FileInputStream(file)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int n;
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
            }
            // The bytes are decoded once at the end, so a multi-byte character split across two
            // 4096-byte reads stays intact.
            return out.toString("UTF-8");
        } catch (Exception e) {
            return null;
        }
    }

    public static int getSdkVersion() {
        return Build.VERSION.SDK_INT;
    }

    public static String getSdkInfo() {
        return ALYAnalysis.getSdkInfo();
    }

    public static String getOsVersion() {
        return device.info.DeviceUtils.getOsVersion();
    }

    public static String getBrand() {
        return device.info.DeviceUtils.getBrand();
    }

    public static String getModel() {
        return device.info.DeviceUtils.getModel();
    }

    public static String getManufacturer() {
        return device.info.DeviceUtils.getManufacturer();
    }
}
