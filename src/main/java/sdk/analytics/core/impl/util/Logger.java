package sdk.analytics.core.impl.util;

import android.util.Log;

/**
 * The inner SDK's log; callers check LogConfig first.
 */
public class Logger {
    public static void log(String msg) {
        // This always logs at debug level; the check against LogConfig is left to the caller.
        Log.d("AnalyticsCore", msg);
    }
}
