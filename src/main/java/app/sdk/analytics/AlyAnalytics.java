/*
 * Static pass-through to the ALYAnalysis library. Each method forwards its arguments unchanged to
 * the matching library call and returns its result, adding no checks or state of its own.
 */
package app.sdk.analytics;

import android.content.Context;

import com.zaltavik.sdk.ALYAnalysis;

import java.util.Map;

public class AlyAnalytics {
    public static void logEvent(String eventId, Map<String, String> attributes) {
        // The attributes map is handed over as given. Nothing here checks it for null or empty.
        ALYAnalysis.log(eventId, attributes);
    }

    public static void disableAccessPrivacy() {
        ALYAnalysis.disableAccessPrivacyInformation();
    }

    public static String getCustomerId() {
        return ALYAnalysis.getCustomerId();
    }

    public static String getUserId() {
        return ALYAnalysis.getUserId();
    }

    /**
     * Unlike AnalysisBridge.initAnalytics, this takes no debug flag; setDebugMode is a separate
     * switch.
     */
    public static void initSdk(Context ctx, String key, String address) {
        ALYAnalysis.init(ctx, key, address);
    }

    public static String getOpenId(Context ctx) {
        return ALYAnalysis.getOpenId(ctx);
    }

    public static String getDid(Context ctx) {
        return ALYAnalysis.getDid(ctx);
    }

    public static String getAid(Context ctx) {
        return ALYAnalysis.getAid(ctx);
    }

    public static String getSdkInfo() {
        return ALYAnalysis.getSdkInfo();
    }

    public static void setDebugMode(boolean x) {
        ALYAnalysis.enalbeDebugMode(x);
    }

}
