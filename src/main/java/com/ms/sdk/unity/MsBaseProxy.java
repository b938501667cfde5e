/*
 * Static bridge between a game engine and the SDK's ad managers. It holds the current Activity
 * behind a WeakReference. bindSDKWithPolyProxyCallback must run with a non-null Activity before
 * the banner, interstitial and rewarded video managers get an Activity and an EventReporter. Most
 * other methods forward straight to those singletons. Focus changes fan out to every manager and
 * to OnlineConfigManager, and getCurrentActivity is a reflective fallback for finding the unpaused
 * Activity.
 */
package com.ms.sdk.unity;

import android.app.Activity;
import android.os.Process;

import app.sdk.base.Logger;
import com.ms.sdk.SdkContext;
import com.ms.sdk.h.banner.BannerManager;
import com.ms.sdk.onlineconfig.OnlineConfigManager;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.Map;

public class MsBaseProxy {
    public static final String TAG = "MsPolyProxy ===>";

    public static final String Function_Access_Privacy_Info_Accepted = "accepte_access_privacy_information";
    public static final String Function_Access_Privacy_Info_Defined = "define_access_privacy_information";
    public static final String Function_Access_Privacy_Info_Failed = "fail_access_privacy_information";

    public static final String Function_User_Is_European_User = "user_is_european_union";
    public static final String Function_User_IsNot_European_User = "user_not_is_european_union";

    private static int engineType;

    public static void printToken(){
    }

    /**
     * Taken from the bound Activity's configuration at bind time; stays -1 until a bind with a
     * non-null Activity.
     */
    public static int sActivityOrentation = -1;

    /**
     * After any non-null call the reference points at the given Activity. The first call creates
     * it, a different live Activity is cleared and replaced, a collected one is replaced, and the
     * same Activity is left as is. Null is ignored and keeps the previous one.
     */
    public static void setActivity(Activity activity) {

        if (activity == null) {
            return;
        }

        if (sActivity == null) {
            sActivity = new WeakReference<Activity>(activity);
            return;
        }

        if (sActivity.get() != null && sActivity.get() != activity) {
            sActivity.clear();
        }

        if (sActivity.get() == null) {
            sActivity = new WeakReference<Activity>(activity);
        }
    }

    /**
     * Null both before any setActivity and after the weakly held Activity has been collected.
     */
    public static Activity getActivity() {
        if(sActivity == null) {
            return null;
        }
        return sActivity.get();
    }

    public static void setGameEngineType(int engineType) {
        MsBaseProxy.engineType = engineType;
    }

    public static int getGameEngineType() {
        return engineType;
    }

    /**
     * Held weakly so a destroyed Activity can still be collected; every reader must handle null.
     */
    public static WeakReference<Activity> sActivity;

    public static void setDebuggable(boolean isDebug) {
        SdkContext.setDebuggable(isDebug);
    }

    public static boolean isLogOpened() {
        return SdkContext.isLogOpened();
    }

    /**
     * Starts loading an interstitial for the placement; no callback is registered here.
     */
    public static void setInterstitialCallbackAt(String placementId) {
        InterstitialManager.getInstance().loadInterstitial(placementId);
    }

    public static boolean isInterstitialReady(String placementId) {
        return InterstitialManager.getInstance().isInterstitialReady(placementId);
    }

    public static void showInterstitial(String placementId) {
        InterstitialManager.getInstance().showInterstitial(placementId);
    }

    public static boolean isRewardReady() {
        return RewardedVideoManager.getInstance().isRewardedVideoReady();
    }

    public static void setRewardVideoLoadCallback() {
        RewardedVideoManager.getInstance().registerWrapperCallback();
    }

    public static void showRewardVideo(String placementId) {
        RewardedVideoManager.getInstance().showRewardedVideo(placementId);
    }

    /**
     * This and the next two report methods pass their two strings straight to
     * InterstitialManager's setExtraInfo, setUserId and setCustomData.
     */
    public static void reportILClose(String level, String value) {
        InterstitialManager.getInstance().setExtraInfo(level, value);
    }

    public static void reportILClick(String illClick, String click) {
        InterstitialManager.getInstance().setUserId(illClick, click);
    }

    public static void reportILShowDid(String showDid, String showValue) {
        InterstitialManager.getInstance().setCustomData(showDid, showValue);
    }

    public static void showTopBanner(String placementId) {
        BannerManager.getInstance().showBanner(placementId, BannerManager.POSITION_TOP);
    }

    public static void setTopBannerTopPadding(int padding) {
        BannerManager.getInstance().setTopBannerTopPadding(padding);
    }

    public static void hideTopBanner() {
        BannerManager.getInstance().hideBanner(BannerManager.POSITION_TOP);
    }

    public static void showBottomBanner(String placementId) {
        BannerManager.getInstance().showBanner(placementId, BannerManager.POSITION_BOTTOM);
    }

    public static void hideBottomBanner() {
        BannerManager.getInstance().hideBanner(BannerManager.POSITION_BOTTOM);
    }

    public static void removeBanner(String placementId) {
        BannerManager.getInstance().removeBanner(placementId);
    }

    /**
     * Does nothing for a null Activity. Otherwise the Activity is cached and SdkContext
     * initialised before each manager receives the Activity and reporter. BannerManager.appFocused
     * is then set to true, and the orientation is recorded last.
     */
    public static void bindSDKWithPolyProxyCallback(Activity activity, EventReporter eventReporter) {
        if (null != activity) {
            setActivity(activity);
            SdkContext.init(activity, null);
            BannerManager.getInstance().setActivity(activity);
            BannerManager.getInstance().setListener(eventReporter);

            InterstitialManager.getInstance().setActivity(activity);
            InterstitialManager.getInstance().setEventListener(eventReporter);

            RewardedVideoManager.getInstance().setActivity(activity);
            RewardedVideoManager.getInstance().setEventListener(eventReporter);

            setApplicationDefaultFoucus(true);

            sActivityOrentation = activity.getResources().getConfiguration().orientation;
        }
    }

    /**
     * Gaining focus also triggers an online config refresh. Dispatch on the rewarded video and
     * interstitial managers follows focus, so RewardedVideoScheduleTask posts pending calls only
     * while the app has focus.
     */
    public static void onApplicationFocus(boolean hasFocus) {
        BannerManager.getInstance().onApplicationFocus(hasFocus);
        if (hasFocus) {
            OnlineConfigManager.getInstance().refresh();
        }
        RewardedVideoManager.getInstance().setDispatchEnabled(hasFocus);
        InterstitialManager.getInstance().setDispatchEnabled(hasFocus);
        OnlineConfigManager.getInstance().onAppStateChanged(hasFocus);
    }

    /**
     * Writes the static BannerManager.appFocused flag; the getInstance result is discarded.
     */
    public static void setApplicationDefaultFoucus(boolean focus) {
        BannerManager.getInstance();
        BannerManager.appFocused = focus;
    }

    public static void unityLogi(String prefix, String str) {
        Logger.infoIfDebug(prefix + str);
    }

    /**
     * Reads the mActivities map of the process's ActivityThread and returns the Activity from the
     * first record, in map iteration order, whose paused flag is false. Returns null when no
     * record is unpaused or any reflective step throws, since every Throwable is swallowed.
     */
    public static Activity getCurrentActivity() {
        Activity currentActivity = null;
        try {
            Class activityThreadClass = Class.forName("android.app.ActivityThread");
            Object activityThread = activityThreadClass.getMethod("currentActivityThread").invoke(null);
            Field activitiesField = activityThreadClass.getDeclaredField("mActivities");
            activitiesField.setAccessible(true);
            Map activities = (Map) activitiesField.get(activityThread);
            for (Object activityRecord : activities.values()) {
                Class activityRecordClass = activityRecord.getClass();
                Field pausedField = activityRecordClass.getDeclaredField("paused");
                pausedField.setAccessible(true);
                if (!pausedField.getBoolean(activityRecord)) {
                    Field activityField = activityRecordClass.getDeclaredField("activity");
                    activityField.setAccessible(true);
                    currentActivity = (Activity) activityField.get(activityRecord);
                    break;
                }
            }
        } catch (Throwable ignored) {
        }
        return currentActivity;
    }

    /**
     * Kills the current process immediately; nothing after this call runs.
     */
    public static void exitAndroidApp() {
        Process.killProcess(Process.myPid());
    }
}
