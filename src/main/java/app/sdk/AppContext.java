/*
 * Holds process-wide SDK state: the application context and two flags. init runs once per process.
 * It stores the application context, turns on debug logging if a log file is found, and posts a
 * string-table check to the work thread. It then sets up the device id, text handling, event
 * parameters, storage figures and analytics, in that order. initWithDebug sets the host switch
 * before calling init, so any setup that reads it sees the new value.
 */
package app.sdk;

import android.content.Context;

import com.openup.sdk.utils.OpenTextHandle;

import ads.net.Hosts;
import app.analytics.bridge.AnalysisFacade;
import app.sdk.base.Logger;
import app.sdk.base.PrivacyChecker;
import app.sdk.device.MemoryStats;
import device.info.DeviceUtils;
import device.info.EventTracker;
import device.info.ThreadUtils;

public class AppContext {
    private static boolean privacyAccepted;
    private static boolean dataCollectionStopped;
    /**
     * Set on the first init, so any later call returns before redoing setup or replacing the
     * stored context.
     */
    private static boolean initialized = false;
    private static Context appContext;

    public static Context getAppContext() {
        return appContext;
    }

    public static void initWithDebug(Context ctx, boolean useTestHost) {
        Hosts.primaryHostsEnabled = useTestHost;
        init(ctx);
    }

    public static void init(Context ctx) {
        if (initialized) {
            return;
        }

        initialized = true;
        // Keeping the application context rather than ctx means an Activity passed in is not held
        // for the life of the process.
        appContext = ctx.getApplicationContext();

        Logger.enableDebugIfLogFileExists(ctx);

        ThreadUtils.postToWork(new StrTableCheckTask());

        DeviceUtils.fetchCachedId(ctx.getApplicationContext());

        OpenTextHandle.init(ctx.getApplicationContext());

        EventTracker.collectGlobalParams();
        EventTracker.collectSessionParams();
        MemoryStats.refresh();

        AnalysisFacade.initSdk(ctx.getApplicationContext(), null, null, null);
    }

    public static void setDataCollectionStopped(boolean flag) {
        dataCollectionStopped = flag;
    }

    /**
     * The user's privacy choice is kept in preferences (SdkContext.setPrivacyStatus); it is read
     * from there each time.
     */
    public static boolean isPrivacyAccepted() {
        // Before init, appContext is null, and isPrivacyAgreed returns false in that case. The
        // field only keeps the last answer.
        privacyAccepted = PrivacyChecker.isPrivacyAgreed(appContext);
        return privacyAccepted;
    }

    /** The SDK's debug switch (MsBaseProxy.setDebuggable) is the flag setDataCollectionStopped stores. */
    public static boolean isDebug() {
        return dataCollectionStopped;
    }

    public static boolean isDataCollectionStopped() {
        return dataCollectionStopped;
    }

}
