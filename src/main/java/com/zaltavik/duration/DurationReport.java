package com.zaltavik.duration;

import android.os.SystemClock;

import com.zaltavik.analysis.sdk.api.SdkFacade;

import java.util.HashMap;
import java.util.Map;

/**
 * Play time: a clock runs from onAppResume to onAppPause, and each stretch is logged as an event
 * through the SDK's own event path, with the ids given to initReport.
 */
public class DurationReport {
    static final String EVENT_PLAY_TIME = "aly_play_time";
    /**
     * Shared by every report; a second initReport overwrites the same four keys.
     */
    private static final Map<String, String> ids = new HashMap<String, String>();
    private static long resumedAt;

    public static void initReport(String appSign, String platformId, String appId, String appVer) {
        ids.put("app_sign", appSign);
        ids.put("platform_id", platformId);
        ids.put("app_id", appId);
        ids.put("app_ver", appVer);
    }

    public static void onAppResume() {
        // elapsedRealtime, not wall-clock time, so clock changes do not alter the measured
        // duration.
        resumedAt = SystemClock.elapsedRealtime();
    }

    /**
     * A pause without a resume before it logs nothing.
     */
    public static void onAppPause() {
        // 0 marks no open stretch, so a second pause in a row also logs nothing.
        if (resumedAt == 0) {
            return;
        }
        // A copy, so the duration key is never added to the shared ids.
        Map<String, String> params = new HashMap<String, String>(ids);
        // In milliseconds: a resume at 10,000 and a pause at 70,000 give "60000".
        params.put("duration", String.valueOf(SystemClock.elapsedRealtime() - resumedAt));
        // Reset before logging, so each stretch is reported only once.
        resumedAt = 0;
        SdkFacade.logEventWithMap(EVENT_PLAY_TIME, params);
    }
}
