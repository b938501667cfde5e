/*
 * Routes analytics calls to one of two SDKs: AlyAnalytics when SdkStateHelper reports the outer
 * SDK available and ready, otherwise AnalysisBridge when the inner SDK is enabled. Every method
 * repeats this selection, so the SdkStateHelper checks decide the target for each call. The static
 * initialized flag is shared by both paths, so initSdk initializes at most one SDK, once per
 * process. On any Throwable, each getter returns an empty string.
 */
package app.analytics.bridge;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import app.sdk.base.Logger;
import app.sdk.analytics.AlyAnalytics;
import app.sdk.analytics.AnalysisBridge;
import ads.net.Hosts;
import app.strings2.Constants2;

import java.util.Map;

/**
 * 数据统计工类 封装外部统计SDK
 */
public class AnalysisFacade {

    /**
     * Set after either SDK is initialized and never reset, so later initSdk calls only report code
     * 1 or do nothing.
     */
    private static boolean initialized = false;

    /**
     * Gets code 0 after a fresh initialization and 1 when an earlier call already initialized. The
     * message holds a path prefix plus appKey and channelId.
     */
    public interface ResultCallback {
        void onResult(int code, String msg);
    }

    /**
     * Disables privacy access on whichever SDK the usual selection picks. Any failure is printed
     * and swallowed.
     */
    public static void startSdk() {
        try {
            if (SdkStateHelper.isOuterSdkAvailable()) {
                if (SdkStateHelper.checkOuterSdkReady()) {
                    AlyAnalytics.disableAccessPrivacy();
                }
            } else if (SdkStateHelper.isInnerSdkEnabled()) {
                AnalysisBridge.disableAccessPrivacy();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public static void initSdk(Context context, String appKey, String channelId, ResultCallback callback) {
        // context must be non-null, because it is dereferenced before any check.
        Context appContext =  context.getApplicationContext();

        if (SdkStateHelper.isOuterSdkAvailable()) {
            Log.i(Logger.tag, "has outer analysis sdk");

            // If either key is empty, or an SDK is already initialized, control falls through to
            // the inner section below.
            if (!initialized && !TextUtils.isEmpty(appKey) && !TextUtils.isEmpty(channelId)) {
                if (SdkStateHelper.checkOuterSdkReady()) {
                    AlyAnalytics.initSdk(appContext, appKey, channelId);
                    initialized = true;

                    if (callback != null) {
                        callback.onResult(0, "outer:" + appKey + "," + channelId);
                    }

                    Log.i(Logger.tag, Constants2.OUTER_INIT_LOG + initialized);
                }
                // Returns whether or not the outer SDK was ready, so the inner SDK is never tried
                // as a fallback on this path.
                return;
            }
        } else {
            Log.i(Logger.tag, "no outer analysis sdk");
        }

        // Example: a second call with "k" and "c" after a success skips both init paths and
        // reports (1, "inited:k,c"). With empty keys and nothing initialized, no callback fires.
        if (!initialized) {
            if (!TextUtils.isEmpty(appKey) && !TextUtils.isEmpty(channelId)) {

                AnalysisBridge.initAnalytics(appContext, appKey, channelId, Hosts.primaryHostsEnabled);
                initialized = true;

                if (callback != null) {
                    callback.onResult(0, "inner foreign:" + appKey + "," + channelId);
                }
            }
        } else {
            if (callback != null) {
                callback.onResult(1, "inited:" + appKey + "," + channelId);
            }
        }

        Log.i(Logger.tag, Constants2.INNER_INIT_LOG + initialized);
    }

    public static String getDeviceId(Context context) {
        String value = "";
        try {
            if (SdkStateHelper.isOuterSdkAvailable()) {
                if (SdkStateHelper.checkOuterSdkReady()) {
                    value = AlyAnalytics.getDid(context);
                }
            } else if (SdkStateHelper.isInnerSdkEnabled()) {
                value = AnalysisBridge.getDid(context);
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }

        // A null from either SDK becomes an empty string.
        return value != null ? value :"";
    }

    /**
     * The context is unused; the SDK info string stands in as the version.
     */
    public static String getVersion(Context context) {
        return AnalysisFacade.getSdkInfo();
    }

    /**
     * Returns the SDK's open id, not a stored key. The result is passed through without the
     * null-to-empty mapping the other getters apply.
     */
    public static String getAppKey(Context context) {
        try {
            if (SdkStateHelper.isOuterSdkAvailable()) {
                if (SdkStateHelper.checkOuterSdkReady()) {
                    return AlyAnalytics.getOpenId(context);
                }
            } else if (SdkStateHelper.isInnerSdkEnabled()) {
                return AnalysisBridge.getOpenId(context);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

        return "";
    }

    public static String getChannel(Context context) {
        String value = "";
        try {
            if (SdkStateHelper.isOuterSdkAvailable()) {
                if (SdkStateHelper.checkOuterSdkReady()) {
                    value = AlyAnalytics.getAid(context);
                }
            } else if (SdkStateHelper.isInnerSdkEnabled()) {
                value = AnalysisBridge.getAid(context);
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }

        return value != null ? value :"";
    }

    /**
     * Only true is forwarded. false just logs and makes no SDK call.
     */
    public static void setDebugMode(boolean mode) {
        if (mode) {
            Log.i(Logger.tag, "inner analysis sdk, enable debug mode");
            try {
                if (SdkStateHelper.isOuterSdkAvailable()) {
                    if (SdkStateHelper.checkOuterSdkReady()) {
                        AlyAnalytics.setDebugMode(true);
                    }
                } else if (SdkStateHelper.isInnerSdkEnabled()) {
                    AnalysisBridge.setDebugMode(true);
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        } else {
            Log.i(Logger.tag, "inner analysis sdk, disable debug mode");
        }
    }

    /**
     * Unlike the other getters, a Throwable is swallowed without printing, and a null result is
     * returned as is.
     */
    public static String getSdkInfo() {
        String value = "";
        try {
            if (SdkStateHelper.isOuterSdkAvailable()) {
                if (SdkStateHelper.checkOuterSdkReady()) {
                    value = AlyAnalytics.getSdkInfo();
                }
            } else if (SdkStateHelper.isInnerSdkEnabled()) {
                value = AnalysisBridge.getSdkInfo();
            }
        } catch (Throwable t) {
        }
        return value;
    }

    public static String getCustomerId() {
        String value = "";
        try {
            if (SdkStateHelper.isOuterSdkAvailable()) {
                if (SdkStateHelper.checkOuterSdkReady()) {
                    value = AlyAnalytics.getCustomerId();
                }
            } else if (SdkStateHelper.isInnerSdkEnabled()) {
                value = AnalysisBridge.getCustomerId();
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }

        return value != null ? value : "";
    }

    /**
     * There is no try/catch, so an exception from the selected SDK reaches the caller. Nothing is
     * sent when neither branch applies.
     */
    public static void trackEvent(Context context, String action, Map<String, String> document) {
        if (SdkStateHelper.isOuterSdkAvailable()) {
            if (SdkStateHelper.checkOuterSdkReady()) {
                AlyAnalytics.logEvent(action, document);
            }
        } else if (SdkStateHelper.isInnerSdkEnabled()) {
            AnalysisBridge.logEvent(action, document);
        }
    }
}
