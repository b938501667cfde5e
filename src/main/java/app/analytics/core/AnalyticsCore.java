package app.analytics.core;

import android.content.Context;

import java.util.Map;

import sdk.buildinfo.BuildConfig;

/**
 * Facade of the inner analytics SDK (4.0.0.1), the one AnalysisBridge drives when the outer ALY
 * SDK is absent.
 */
public class AnalyticsCore {
    static Context context;
    static String appKey;
    static String channel;
    static String customerId;
    static String userId;
    static boolean privacyDisabled;
    static boolean debug;

    public static void init(Context ctx, String key, String address, boolean debugMode) {
        context = ctx.getApplicationContext();
        appKey = key;
        channel = address;
        debug = debugMode;
    }

    public static void disableAccessPrivacy() {
        privacyDisabled = true;
    }

    public static String getCustomerId() {
        return customerId;
    }

    public static String getUserId() {
        return userId;
    }

    public static String getOpenId(Context ctx) {
        return null;
    }

    public static String getDid(Context ctx) {
        return null;
    }

    public static String getAid(Context ctx) {
        return null;
    }

    public static void setDebugMode(boolean x) {
        debug = x;
    }

    public static void logEvent(String eventId, Map<String, String> attributes) {
    }

    /**
     * The inner SDK's version, as AnalysisFacade.getSdkInfo reports it.
     */
    public static String getSdkInfo() {
        return BuildConfig.VERSION_NAME;
    }
}
