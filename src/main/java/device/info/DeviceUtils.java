/*
 * Collects device, app, network and user-agent details, and many methods catch platform errors and
 * return empty, zero or placeholder values. Some results are cached in static fields. The cached
 * id is filled by fetchCachedId, which runs an AdIdLoader in the background when preferences hold
 * none, and it is read by getCachedId. The user agent is fetched once, or requested through a
 * UserAgentLoader posted to the main thread. Whenever a context is given, a privacy check gates
 * both cached-id paths.
 */
package device.info;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import app.analytics.bridge.AnalysisFacade;
import app.sdk.base.PrivacyChecker;
import app.sdk.device.CpuInfo;
import app.sdk.device.MemoryStats;
import app.strings2.Constants2;

public class DeviceUtils {

    /**
     * getCachedId replaces a null here with "", and getDeviceIdWithFallback reads it without a
     * context.
     */
    static String cachedId;
    /**
     * Starts empty, and getUserAgent retries the lookup while it stays empty.
     */
    static String userAgent="";

    /**
     * Ensures only one main-thread lookup is posted from background threads.
     */
    private static boolean userAgentRequested = false;
    private static String cachedCarrier;
    private static String cachedCarrierId;


    public static long getTotalMemoryMb(Context context) {
        // totalMem needs API 16, so older devices report 0.
        if (Build.VERSION.SDK_INT >= 16) {
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
            am.getMemoryInfo(info);
            // Integer division floors to whole MiB; for example, 3,221,225,472 bytes gives 3072.
            return info.totalMem / (1024 * 1024);
        }
        return 0;
    }


    public static String getNetworkType(Context context) {

        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = cm.getActiveNetworkInfo();
            if (networkInfo == null) {
                return "none";
            }
            // Only wifi and mobile are named. Other types, and any exception, fall through to
            // "unkown".
            if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                return "wifi";
            }
            if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                return "mobile";
            }
        } catch (Throwable e) {
        }
        return "unkown";
    }


    public static long getTotalStorageMb() {
        return MemoryStats.getTotalBytes() / (1024 * 1024);
    }


    public static boolean isNetworkAvailable(Context context) {
        if (context == null) {
            return false;
        }
        try {
            ConnectivityManager cm =
                    (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = cm.getActiveNetworkInfo();
            // No active network counts as unavailable.
            if (networkInfo != null) {
                return networkInfo.isAvailable();
            }
        } catch (Throwable e) {
        }
        return false;
    }


    public static String getCachedId(Context context) {

        if (context != null) {
            // When ads are disallowed, the cache is neither read nor returned.
            if (!PrivacyChecker.isAdsAllowed(context)) {
                return "";
            }
            // Refreshes from preferences on every call that has a context. Without a context, the
            // last cached value is returned.
            cachedId = Prefs.getString(context, Constants2.CACHED_ID);

        }
        if (cachedId == null) {
            cachedId = "";
        }

        return cachedId;
    }

    public static String getSdkVersion() {
        return "" + Build.VERSION.SDK_INT;
    }

    public static String getAppVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Throwable e) {
            return "";
        }
    }

    public static int getAppVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (Throwable e) {
            return 0;
        }
    }


    public static String getScreenWidth(Context context) {
        try {
            // getDisplayMetrics swallows its own errors and leaves the metrics zeroed, so a
            // failure here yields "0" rather than "".
            return "" + getDisplayMetrics(context).widthPixels;
        } catch (Throwable e) {
            return "";
        }
    }

    public static String getScreenHeight(Context context) {
        try {
            return "" + getDisplayMetrics(context).heightPixels;
        } catch (Throwable e) {
            return "";
        }
    }


    public static boolean isTargetAppInstalled(Context context) {
        return isPackageInstalled(Constants2.TARGET_PACKAGE, context);
    }


    public static void fetchCachedId(Context context) {

        if (context != null) {
            if (!PrivacyChecker.isAdsAllowed(context)) {
                return;
            }

            cachedId = Prefs.getString(context, Constants2.CACHED_ID);

            if (TextUtils.isEmpty(cachedId)) {
                // The load runs on an I/O thread and is not awaited, so this call returns with
                // cachedId still empty.
                ThreadUtils.executeIo(new AdIdLoader(context));
            }
        }
    }

    public static String getOrientation(Context context) {
        try {
            // Any orientation other than portrait, including undefined or an error, is reported as
            // "l".
            if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                return "p";
            }
        } catch (Throwable e) {
        }
        return "l";
    }


    public static String getPackageName(Context context) {
        try {
            return context.getPackageName();
        } catch (Throwable e) {
            return "";
        }
    }

    public static String getLocale(Context context) {
        try {
            Locale locale = context.getResources().getConfiguration().locale;
            // The result is the process default locale as text, for example en_US.
            return Locale.getDefault().toString();
        } catch (Throwable e) {
            return "";
        }
    }

    public static String getBrand() {
        return Build.BRAND;
    }


    public static String getManufacturer() {
        return Build.MANUFACTURER;
    }

    public static String getProductName() {
        return Build.PRODUCT;
    }

    public static String getDeviceType() {
        return Build.DEVICE;
    }

    public static String getModel() {
        return Build.MODEL;
    }


    public static String getBuildId() {
        return "Build/" + Build.ID;
    }

    public static String getOsVersion() {
        try {
            return "Android " + Build.VERSION.RELEASE;
        } catch (Throwable e) {
            return "";
        }
    }

    /**
     * 是否安装某个应用
     */
    private static boolean isPackageInstalled(String packageName, Context context) {
        try {
            // A missing package throws, and the catch turns that into false.
            context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (Throwable e) {
        }
        return false;
    }


    public static String getSystemLocale() {

        try {
            return Locale.getDefault().toString();
        } catch (Throwable e) {
            return "";
        }
    }

    public static long getAvailableStorageMb() {
        return MemoryStats.getAvailableBytes() / (1024 * 1024);
    }


    public static String getCpuInfoJson() {

        JSONObject json = new JSONObject();
        // If a put fails, the fields added before it are kept, so the JSON may be partial.
        try {
            json.put("cpu_num", CpuInfo.getCoreCount());
            json.put("cpu_abi", CpuInfo.getCpuAbi());
            json.put("hardware", CpuInfo.getHardware());
            json.put("max_freq", CpuInfo.getMaxFreq());
            json.put("min_freq", CpuInfo.getMinFreq());
        } catch (JSONException e) {

        }
        return json.toString();
    }

    @SuppressWarnings("deprecation")
    private static String fetchUserAgent(Context context) {
        // API 17 and later read the static default user agent, which needs no WebView.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            try {
                return WebSettings.getDefaultUserAgent(context);
            } catch (Throwable e) {
                return "";
            }
        } else {
            try {
                // Before API 17, reflection builds a classic WebSettings with a null WebView to
                // read its user-agent string.
                Class<?> webSettingsClassicClass = Class.forName("android.webkit.WebSettingsClassic");
                Class<?> webViewClassicClass = Class.forName("android.webkit.WebViewClassic");
                Constructor<?> constructor = webSettingsClassicClass.getDeclaredConstructor(Context.class,
                        webViewClassicClass);
                // The constructor is not public, so it must be made accessible before newInstance.
                constructor.setAccessible(true);
                Method toStringMethod = webSettingsClassicClass.getMethod("getUserAgentString");
                return (String) toStringMethod.invoke(constructor.newInstance(context, null));
            } catch (Throwable e) {
                try {
                    // A WebView may only be built on the main thread, which is the case here.
                    if (Looper.myLooper() == Looper.getMainLooper()) {
                        return new WebView(context).getSettings().getUserAgentString();
                    } else {
                        // Off the main thread, one lookup is posted to the main looper, and the
                        // current, possibly empty, userAgent is returned now.
                        if (!userAgentRequested) {
                            userAgentRequested = true;
                            // must run from UI thread
                            new Handler(Looper.getMainLooper()).post(new UserAgentLoader(context));
                        }
                        return userAgent;
                    }
                } catch (Throwable t) {
                    return "";
                }
            }
        }
    }


    public static DisplayMetrics getDisplayMetrics(Context context) {

        DisplayMetrics dm = new DisplayMetrics();
        // Any failure leaves dm with its default zero fields instead of throwing.
        try {
            ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(dm);
        } catch (Throwable e) {
        }
        return dm;

    }



    public static String getUniqueId(Context ctx) {

        return AnalysisFacade.getChannel(ctx);
    }

    public static String getDeviceIdWithFallback(Context ctx) {

        String deviceId = "";
        try {
            // Prefers the facade's device id. An exception or an empty value falls back to the
            // cached id.
            deviceId = AnalysisFacade.getDeviceId(ctx);
        } catch (Throwable e) {

        }
        if (TextUtils.isEmpty(deviceId)) {
            try {
                // A null context skips the privacy check and the preference read, so this returns
                // only what an earlier call cached, or "".
                deviceId = getCachedId(null);
            } catch (Throwable e) {

            }
        }
        if (deviceId == null) {
            deviceId = "";
        }

        return deviceId;
    }

    public static String getUserAgent(Context context) {

        // The fetch repeats while the value is empty, so a failed or pending lookup is retried on
        // the next call.
        if (TextUtils.isEmpty(userAgent) && context != null) {
            userAgent = fetchUserAgent(context);
        }
        return userAgent;
    }

    public static String getCachedCarrier() {
        if (TextUtils.isEmpty(cachedCarrier)) {
            // Never returns empty, because an unset value becomes "-1".
            return "-1";
        }
        return cachedCarrier;
    }

    public static String getCachedCarrierId() {
        if (TextUtils.isEmpty(cachedCarrierId)) {
            return "-1";
        }
        return cachedCarrierId;
    }

}
