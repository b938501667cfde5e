/*
 * Static facade over AnalyticsCore that forwards each call unchanged, plus one channel-id getter
 * backed by ChannelUtil instead. It keeps no state, so every result comes from those classes.
 * Logger treats getChannelId as the folder path where it looks for a log file.
 */
package app.sdk.analytics;

import android.content.Context;

import java.util.Map;

import app.analytics.core.AnalyticsCore;
import app.util.ChannelUtil;

public class AnalysisBridge {
    public static void disableAccessPrivacy() {
        AnalyticsCore.disableAccessPrivacy();
    }

    /**
     * The only method backed by ChannelUtil. Logger uses its string as a directory path, so an
     * empty value skips the log-file check.
     */
    public static String getChannelId(Context ctx) { return ChannelUtil.getChannel(ctx); }

    public static String getCustomerId() {
        return AnalyticsCore.getCustomerId();
    }

    public static String getUserId() {
        return AnalyticsCore.getUserId();
    }

    /**
     * debug goes to AnalyticsCore.init together with the key and address. setDebugMode forwards a
     * separate switch that can be called at any time.
     */
    public static void initAnalytics(Context ctx, String key, String address, boolean debug) {
        AnalyticsCore.init(ctx, key, address, debug);
    }

    public static String getOpenId(Context ctx) {
        return AnalyticsCore.getOpenId(ctx);
    }

    public static String getDid(Context ctx) {
        return AnalyticsCore.getDid(ctx);
    }

    public static String getAid(Context ctx) {
        return AnalyticsCore.getAid(ctx);
    }

    public static void setDebugMode(boolean x) {
        AnalyticsCore.setDebugMode(x);
    }

    public static void logEvent(String eventId, Map<String, String> attributes) {
        AnalyticsCore.logEvent(eventId, attributes);
    }

    public static String getSdkInfo() {
        return AnalyticsCore.getSdkInfo();
    }

}
