/*
 * Static entry point of the SDK. init records the context, uses the version as the log tag, sets a
 * pref flag, starts tracking parameters and starts the online config. The privacy methods store a
 * privacy status ordinal in prefs and forward grant, revoke and dialog calls to MoPub's
 * PersonalInfoManager. The activity is held weakly and the application context strongly, so
 * getContext falls back to the application once the activity is gone. grantConsent, revokeConsent,
 * loadConsentDialog and shouldShowConsentDialog only log a warning until MoPub is initialized.
 */
package com.ms.sdk;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

import app.analytics.bridge.AnalysisFacade;
import app.sdk.AppContext;
import app.sdk.base.Logger;
import app.sdk.base.PrivacyChecker;
import app.strings2.Constants2;
import com.mopub.common.MoPub;
import com.mopub.common.privacy.ConsentDialogListener;
import com.mopub.common.privacy.PersonalInfoManager;
import com.ms.sdk.callback.InitializationCallback;
import com.ms.sdk.callback.StatusCallback;
import com.ms.sdk.onlineconfig.OnlineConfigManager;
import com.ms.sdk.pacing.AdConfig;
import com.ms.sdk.unity.MsBaseProxy;
import device.info.EventTracker;
import device.info.Prefs;
import device.info.ThreadUtils;

import java.lang.ref.WeakReference;

/**
 * sdk入口
 */
public class SdkContext {
    /**
     * Weak so the SDK does not keep a finished Activity alive; replaced by setActivity and read by
     * getContext.
     */
    private static WeakReference<Activity> activityRef;
    /**
     * Application context taken in init; the fallback for getContext when no live activity is
     * held.
     */
    private static Context appContext;

    static boolean logOpened;

    /**
     * Set to true at the start of init and never cleared in this class, so every later init call
     * only logs a warning and returns.
     */
    private static boolean initialized;

    public static boolean isInitialized() {
        return initialized;
    }

    /**
     * gdprApplies returns a Boolean and null counts as not applying, so the result is true only
     * when GDPR applies and MoPub also wants the dialog.
     */
    public static boolean shouldShowConsentDialog() {
        if (!MoPub.isSdkInitialized()) {
            Logger.warnPrefixed("MSSDK has not been initialized!");
            return false;
        }
        final PersonalInfoManager personalInfoManager = MoPub.getPersonalInformationManager();
        return personalInfoManager.gdprApplies() != null
                && personalInfoManager.gdprApplies()
                && personalInfoManager.shouldShowConsentDialog();
    }

    /**
     * Log tag holding the SDK version from AdConfig; null until the first init.
     */
    private static String tag;

    /**
     * 初始化
     *
     * @param context 上下文
     * @param callback 回调
     */
    public static void init(final Context context, InitializationCallback callback) {
        if (context == null) {
            throw new IllegalArgumentException("context should not be null");
        }
        if (initialized) {
            Log.w(tag, "MsSDK已经进行过初始化");
            return;
        }
        // The flag is set before any setup runs, so a repeated call is rejected by the check
        // above.
        initialized = true;

        // The version string serves as the log tag for both android.util.Log and Logger.
        tag = AdConfig.getVersion();

        if (callback != null) {
            AdConfig.setListener(callback);
        }

        Logger.setTag(tag);

        // A non-Activity context is still accepted; getContext then returns the application
        // context until setActivity supplies an activity.
        if (context instanceof Activity) {
            activityRef = new WeakReference<>((Activity) context);
        } else {
            Log.w(tag, "Please init SDK with activity ", null);
        }
        appContext = context.getApplicationContext();

        Prefs.putBoolean(context, globalZoneForeignKey, true);

        setupSdkParams(context);
    }

    /**
     * Pref keys are lower-cased when the class loads, so readers must use these constants rather
     * than the upper-case literal text.
     */
    private static final String globalZoneForeignKey = "KEY_ADS_GLOBAL_ZONE_FOREIGN".toLowerCase();
    public static final String abTestDisableKey = "KEY_ADS_ABTEST_DISENALBE".toLowerCase();

    /**
     * Wraps the caller's StatusCallback together with the current PersonalInfoManager into the
     * listener MoPub reports the dialog load result to.
     */
    private static ConsentDialogListener createConsentListener(final StatusCallback callback) {
        final PersonalInfoManager personalInfoManager = MoPub.getPersonalInformationManager();
        return new ConsentDialogCallback(personalInfoManager, callback);
    }

    /**
     * 设置权限状态
     *
     * @param context 上下文
     * @param granted true表示用户同意隐私协议
     */
    public static void setPrivacyStatus(Context context, boolean granted) {
        // Refusal maps to Defined, the same status revokeConsent stores; it is never mapped back
        // to Unkown.
        PrivacyChecker.PrivacyStatus privacyStatus;
        if (granted) {
            privacyStatus = PrivacyChecker.PrivacyStatus.UPAccessPrivacyInfoStatusAccepted;
        } else {
            privacyStatus = PrivacyChecker.PrivacyStatus.UPAccessPrivacyInfoStatusDefined;
        }

        // The status is chosen before this check, but with a null context nothing is stored or
        // sent.
        if (context == null) {
            return;
        }
        // Runs the same AppContext setup that setupSdkParams does, when init has not happened yet.
        if (!isInitialized()) {
            AppContext.initWithDebug(context, true);
        }

        int originPrivacy =
                Prefs.getIntValue(context, Constants2.PRIVACY_STATUS_KEY);
        if (originPrivacy == PrivacyChecker.PrivacyStatus.UPAccessPrivacyInfoStatusUnkown.ordinal()) {
            Prefs.putInt(context, Constants2.PRIVACY_STATUS_KEY,
                    privacyStatus.ordinal());
        }

        // The status is stored as the enum's ordinal, so reordering PrivacyStatus changes the
        // meaning of values already saved.
        Prefs.putInt(context, Constants2.PRIVACY_STATUS_KEY,
                privacyStatus.ordinal());

        // Refusal clears the session params and restarts analytics, as revokeConsent does.
        if (privacyStatus == PrivacyChecker.PrivacyStatus.UPAccessPrivacyInfoStatusDefined) {
            EventTracker.clearSessionParams();
            AnalysisFacade.startSdk();
        }
    }

    /**
     * 获取当前上下文
     * @return 上下文
     */
    public static Context getContext() {
        // Example: once the activity is garbage collected, get() is null and the application
        // context from init is returned; before init both are null, so null is returned.
        if (activityRef == null || activityRef.get() == null) {
            return appContext;
        }
        return activityRef.get();
    }

    /**
     * Reads the online config's report switch on each call; the logOpened field is not consulted.
     */
    public static boolean isLogOpened() {
        return OnlineConfigManager.getInstance().isReportEnabled();
    }

    protected static void setActivity(Activity activity) {
        // A null activity leaves the current reference untouched; otherwise the old weak reference
        // is cleared and replaced.
        if (activity != null) {
            if (activityRef != null) {
                activityRef.clear();
            }
            activityRef = new WeakReference<>(activity);
        }
    }

    public static void onBackPressed(@NonNull Activity activity) {
        MoPub.onBackPressed(activity);
    }

    public static void onCreate(@NonNull Activity activity) {
        MoPub.onCreate(activity);
    }

    public static void onDestroy(@NonNull Activity activity) {
        MoPub.onDestroy(activity);
    }

    public static void onPause(@NonNull Activity activity) {
        // Focus is reported to the Unity proxy only after init, and before MoPub sees the pause.
        if (isInitialized()) {
            MsBaseProxy.onApplicationFocus(false);
        }
        MoPub.onPause(activity);
    }

    public static void onRestart(@NonNull Activity activity) {
        MoPub.onRestart(activity);
    }

    public static void onResume(@NonNull Activity activity) {
        // Focus is reported only after init, and before MoPub sees the resume.
        if (isInitialized()) {
            MsBaseProxy.onApplicationFocus(true);
        }
        MoPub.onResume(activity);
    }

    public static void onStart(@NonNull Activity activity) {
        MoPub.onStart(activity);
    }

    public static void onStop(@NonNull Activity activity) {
        MoPub.onStop(activity);
    }

    /*
     * 设置sdk参数
     *
     * @param ctx 上下文
     */
    private static void setupSdkParams(Context ctx) {
        // Runs once from init: it sets up AppContext, queues a string-table check, sets product,
        // sub-version and platform global params plus an environment session param, and then
        // starts the online config manager.
        AppContext.initWithDebug(ctx, true);

        // Posted to a worker thread, so it may run after the remaining setup and after init
        // returns.
        ThreadUtils.postToWork(new AdsStringTableCheck());

        EventTracker.putGlobalParam(Constants2.PRODUCT_ID_KEY, "1002");
        EventTracker.putGlobalParam("__sub_ver", "1.0.02.5");
        EventTracker.putGlobalParam("__sdk_platform","mssdk");

        EventTracker.putSessionParam("__env", "1");

        // isLogOpened reads this manager's report flag.
        OnlineConfigManager.getInstance().start();
    }

    /**
     * 设置调试模式
     *
     * @param enabled true 开启调试模式 false不开启调试模式
     */
    public static void setDebuggable(boolean enabled) {
        // The flag is forwarded unchanged as AppContext's data-collection-stopped setting.
        AppContext.setDataCollectionStopped(enabled);
    }

    /**
     * Grants consent to the MoPub SDK and stores the accepted privacy status.
     */
    public static void grantConsent(Context ctx) {
        if (ctx == null) {
            return;
        }
        // Both guards leave the stored status and MoPub consent unchanged.
        if (!MoPub.isSdkInitialized()) {
            Logger.warnPrefixed("MSSDK has not been initialized!");
            return;
        }

        if (!SdkContext.isInitialized()) {
            AppContext.initWithDebug(ctx, true);
        }

        // The local status is written before MoPub is told, so it is already stored if the MoPub
        // call throws.
        Prefs.putInt(ctx, Constants2.PRIVACY_STATUS_KEY, PrivacyChecker.PrivacyStatus.UPAccessPrivacyInfoStatusAccepted.ordinal());

        MoPub.getPersonalInformationManager().grantConsent();
    }

    /**
     * Revokes consent to the MoPub SDK, stores the privacy status and clears the session parameters.
     */
    public static void revokeConsent(Context ctx) {
        // Same guards as grantConsent. Stores Defined, clears session params and restarts
        // analytics, then revokes consent in MoPub.
        if (ctx == null) {
            return;
        }
        if (!MoPub.isSdkInitialized()) {
            Logger.warnPrefixed("MSSDK has not been initialized!");
            return;
        }

        if (!SdkContext.isInitialized()) {
            AppContext.initWithDebug(ctx, true);
        }

        Prefs.putInt(ctx, Constants2.PRIVACY_STATUS_KEY, PrivacyChecker.PrivacyStatus.UPAccessPrivacyInfoStatusDefined.ordinal());

        EventTracker.clearSessionParams();

        AnalysisFacade.startSdk();

        MoPub.getPersonalInformationManager().revokeConsent();

    }

    public static void loadConsentDialog(final StatusCallback listener) {
        // Both guards only warn; a null listener means no dialog is requested.
        if (!MoPub.isSdkInitialized()) {
            Logger.warnPrefixed("MSSDK has not been initialized!");
            return;
        }
        if (listener == null) {
            Logger.warnPrefixed("MssdkConsentDialogListener should be null!");
            return;
        }

        // The StatusCallback is reached only through the wrapper built by createConsentListener.
        MoPub.getPersonalInformationManager().loadConsentDialog(createConsentListener(listener));
    }

}
