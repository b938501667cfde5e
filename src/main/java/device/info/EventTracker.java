/*
 * Builds and sends analytics events. Each instance gathers a parameter map seeded from the
 * process-wide global parameters, may merge session parameters, and is given an endpoint name. It
 * then records the event locally through AnalysisFacade and, when privacy is accepted, uploads it
 * on the IO pool. The upload is a ResponseCheckTask that attaches the endpoint name as the
 * payload, posts the map through buildSignedPayload, and on failure calls scheduleRetry, which
 * re-posts a ReportTask on the work handler with a growing delay.
 */
package device.info;

import android.content.Context;
import android.text.TextUtils;

import com.openup.sdk.utils.OpenTextHandle;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.analytics.bridge.AnalysisFacade;
import app.sdk.AppContext;
import app.sdk.base.PrivacyChecker;
import app.strings2.Constants2;
import ads.net.Hosts;
import ads.net.QueryBuilder;
import ads.net.ReportSender;

public class EventTracker {

    /**
     * Shared by every instance; the constructor copies it into each new tracker, and AdIdLoader
     * writes the device identifier here.
     */
    public static final Map<String, String> globalParams = new ConcurrentHashMap<>();
    /**
     * Device and app details merged only into trackers that call withSessionParams.
     */
    public static final Map<String, String> sessionParams = new ConcurrentHashMap<>();


    /**
     * Per-event parameters, package-private because ResponseCheckTask adds the payload entry
     * directly before posting; ConcurrentHashMap rejects null keys and values, which is why every
     * insert checks for null first.
     */
    Map<String, String> params = new ConcurrentHashMap<>();

    /**
     * Event name; flush does nothing while it is null or empty.
     */
    private String endpoint;
    /**
     * Counts scheduleRetry calls on this instance and is never reset, so the cap applies across
     * the instance's whole life, not per upload.
     */
    private int retryCount;


    /**
     * Records a referrer event locally only; unlike flush it neither checks privacy nor uploads. A
     * null referrer still records the event, just without the referrer entry.
     */
    public void setReferrer(String referrer) {
        endpoint = Constants2.EVENT_REFERRER;
        if (referrer != null) {
            params.put(Constants2.REFERRER_KEY, referrer);
        }
        saveToStore(referrer);
    }

    /**
     * Serialises the map, encodes it with OpenTextHandle, and posts it to a URL built from the
     * base host plus the package name and app ID global parameters. It returns the raw response,
     * or the empty string on any failure, which ResponseCheckTask treats as a failed attempt.
     */
    final String buildSignedPayload(Map<String, String> params) {
        String result = "";
        try {
            String jsonStr = new QueryBuilder().appendAll(params).toString();
            String payload = OpenTextHandle.encodeText(jsonStr, null);
            String url = Hosts.baseUrl + Constants2.PATH_SEGMENT_1 + globalParams.get(Constants2.PACKAGE_NAME_KEY) + Constants2.PATH_SEGMENT_2
                    + globalParams.get(Constants2.APP_ID_KEY);
            result = ReportSender.post(url, payload, DeviceUtils.getUserAgent(AppContext.getAppContext()));
        } catch (Throwable ignored) {
        }
        return result;
    }

    private void saveToStore(String referrer) {
        Context context = AppContext.getAppContext();
        if (context != null) {
            try {
                AnalysisFacade.trackEvent(context, endpoint, params);
            } catch (Throwable ignored) {
            }
        }
    }

    /**
     * Network checks, posting and retry decisions happen inside ResponseCheckTask; this only
     * queues it on the two-thread IO pool.
     */
    final void uploadAsync(String payload) {
        ThreadUtils.executeIo(new ResponseCheckTask(this, payload));
    }

    final void scheduleRetry(String payload) {
        // at most three retries, each delayed 3 s longer than the last
        retryCount++;
        if (retryCount > 3) {
            return;
        }
        // Delay is retryCount times 3000 ms: the first three calls wait 3000, 6000 and 9000 ms,
        // and the fourth sees retryCount 4 and returns. ReportTask re-enters uploadAsync, so each
        // retry is a fresh ResponseCheckTask.
        ThreadUtils.postToWorkDelayed(new ReportTask(this, payload), retryCount * 3000);
    }

    /**
     * Private so instances come only from create; global parameters are refreshed before the copy,
     * so each event carries the current package, version, key and device ID.
     */
    private EventTracker() {
        collectGlobalParams();
        addParams(globalParams);
    }

    /**
     * Empty keys and null values are dropped silently; an empty-string value is still stored.
     */
    public static void putGlobalParam(String key, String value) {
        try {
            if (!TextUtils.isEmpty(key) && value != null) {
                globalParams.put(key, value);
            }
        } catch (Throwable ignored) {
        }
    }

    /**
     * Called on every create, so fresh values overwrite older ones under the same keys; any
     * exception stops the remaining puts.
     */
    public static void collectGlobalParams() {
        try {
            Context context = AppContext.getAppContext();
            putGlobalParam(Constants2.PACKAGE_NAME_KEY, DeviceUtils.getPackageName(context));
            putGlobalParam(Constants2.VERSION_KEY, AnalysisFacade.getVersion(context));
            putGlobalParam(Constants2.APP_KEY_KEY, AnalysisFacade.getAppKey(context));
            putGlobalParam(Constants2.DEVICE_ID_KEY, DeviceUtils.getCachedId(context));
        } catch (Throwable ignored) {
        }
    }

    public static void putSessionParam(String key, String value) {
        try {
            if (!TextUtils.isEmpty(key) && value != null) {
                sessionParams.put(key, value);
            }
        } catch (Throwable ignored) {
        }
    }

    /**
     * Removes only these seven keys; every other session entry stays until it is overwritten.
     */
    public static void clearSessionParams() {
        try {
            sessionParams.remove(Constants2.LOCALE_KEY);
            sessionParams.remove(Constants2.MODEL_KEY);
            sessionParams.remove(Constants2.BRAND_KEY);
            sessionParams.remove(Constants2.SDK_VERSION_KEY);
            sessionParams.remove(Constants2.SCREEN_WIDTH_KEY);
            sessionParams.remove(Constants2.SCREEN_HEIGHT_KEY);
            sessionParams.remove(Constants2.TARGET_INSTALLED_KEY);
        } catch (Throwable ignored) {
        }
    }

    /**
     * The first six entries and the two identifier entries at the end are collected on every call;
     * the block in between runs only after PrivacyChecker reports agreement. Numeric values are
     * turned into strings with "" + because the map holds only strings.
     */
    public static void collectSessionParams() {
        try {
            Context context = AppContext.getAppContext();

            putSessionParam(Constants2.SDK_NAME_KEY, Constants2.SDK_NAME_VALUE);
            putSessionParam(Constants2.VERSION_CODE_KEY, "" + DeviceUtils.getAppVersionCode(context));
            putSessionParam(Constants2.APP_VERSION_NAME_KEY, DeviceUtils.getAppVersionName(context));
            putSessionParam(Constants2.ORIENTATION_KEY, DeviceUtils.getOrientation(context));
            putSessionParam(Constants2.MANUFACTURER_KEY, DeviceUtils.getManufacturer());
            putSessionParam(Constants2.DEVICE_TYPE_KEY, DeviceUtils.getDeviceType());

            if (PrivacyChecker.isPrivacyAgreed(context)) {
                putSessionParam(Constants2.LOCALE_KEY, DeviceUtils.getLocale(context));
                putSessionParam(Constants2.SYSTEM_LOCALE_KEY, DeviceUtils.getSystemLocale());
                putSessionParam(Constants2.OS_VERSION_KEY, DeviceUtils.getOsVersion());
                putSessionParam(Constants2.MODEL_KEY, DeviceUtils.getModel());
                putSessionParam(Constants2.PRODUCT_KEY, DeviceUtils.getProductName());
                putSessionParam(Constants2.BRAND_KEY, DeviceUtils.getBrand());
                putSessionParam(Constants2.SDK_VERSION_KEY, DeviceUtils.getSdkVersion());
                putSessionParam(Constants2.SCREEN_WIDTH_KEY, DeviceUtils.getScreenWidth(context));
                putSessionParam(Constants2.SCREEN_HEIGHT_KEY, DeviceUtils.getScreenHeight(context));
                putSessionParam(Constants2.TARGET_INSTALLED_KEY, DeviceUtils.isTargetAppInstalled(context) ? "1" : "0");
                putSessionParam(Constants2.TOTAL_MEMORY_KEY, "" + DeviceUtils.getTotalMemoryMb(context));
                putSessionParam(Constants2.TOTAL_STORAGE_KEY, "" + DeviceUtils.getTotalStorageMb());
                putSessionParam(Constants2.AVAILABLE_STORAGE_KEY, "" + DeviceUtils.getAvailableStorageMb());
                putSessionParam(Constants2.CPU_INFO_KEY, DeviceUtils.getCpuInfoJson());
            }


            putSessionParam(Constants2.DEVICE_ID_FALLBACK_KEY, DeviceUtils.getDeviceIdWithFallback(context));
            putSessionParam(Constants2.UNIQUE_ID_KEY, DeviceUtils.getUniqueId(context));
        } catch (Throwable ignored) {
        }
    }

    public static EventTracker create() {
        return new EventTracker();
    }

    /**
     * Copies entries whose key is non-empty and value non-null; an existing key is overwritten, so
     * the later source wins. Returns this for chaining.
     */
    public EventTracker addParams(Map<String, String> paramsToAdd) {
        if (paramsToAdd != null) {
            for (String key : paramsToAdd.keySet()) {
                if (!TextUtils.isEmpty(key) && paramsToAdd.get(key) != null) {
                    params.put(key, paramsToAdd.get(key));
                }
            }
        }
        return this;
    }

    /**
     * Reports an SDK error (ReportSender's failures, each throttled to once a day by its caller)
     * as an event of its own.
     */
    public void logError(String message) {
        Map<String, String> map = new HashMap<>();
        map.put(Constants2.KEY_REASON, String.valueOf(message));
        setEndpoint(Constants2.EVENT_SDK_ERROR).addParams(map).sendNow();
    }

    public EventTracker setEndpoint(String endpoint) {
        this.endpoint = endpoint;
        return this;
    }

    /**
     * Same filtering and overwrite rule as addParams, for callers holding a HashMap.
     */
    public EventTracker addHashParams(HashMap<String, String> paramsToAdd) {
        if (paramsToAdd != null) {
            for (String key : paramsToAdd.keySet()) {
                if (!TextUtils.isEmpty(key) && paramsToAdd.get(key) != null) {
                    params.put(key, paramsToAdd.get(key));
                }
            }
        }
        return this;
    }

    /**
     * Refreshes the shared session map first, so merged values such as orientation reflect the
     * moment of the call.
     */
    public EventTracker withSessionParams() {
        collectSessionParams();
        addParams(sessionParams);
        return this;
    }

    /**
     * Reads the current privacy flag; flush records locally whatever the flag is and uploads only
     * when it is true.
     */
    public void sendNow() {
        boolean agreed = AppContext.isPrivacyAccepted();
        flush(agreed);
    }

    /**
     * Local recording happens whenever an endpoint and context exist; the endpoint string, not the
     * params, is passed to uploadAsync as the payload that ResponseCheckTask filters and attaches.
     */
    public void flush(boolean agreed) {
        if (TextUtils.isEmpty(endpoint)) {
            return;
        }
        Context context = AppContext.getAppContext();
        if (context != null) {
            try {
                AnalysisFacade.trackEvent(context, endpoint, params);
                if (agreed) {
                    uploadAsync(endpoint);
                }
            } catch (Throwable ignored) {
            }
        }
    }
}
