/*
 * Singleton that fetches the online ad configuration, parses it into per-type config maps, and
 * starts ad loading from them. start registers a connectivity receiver and runs TimeSyncTask,
 * which calls requestConfig. ConfigCallback then either calls parseConfig and onConfigApplied, or
 * calls scheduleRetry, and RetryTask re-requests with growing delays. RefreshTask marks the
 * manager ready and starts a loader for each interstitial and reward video config; refresh and
 * connectivity changes re-run the loaders later. Fields such as requesting, retryCount and
 * retryTask are shared with these package tasks, and only the listener list is synchronized.
 */
package com.ms.sdk.onlineconfig;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.os.SystemClock;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONObject;

import app.analytics.bridge.AnalysisFacade;
import app.analytics.bridge.SdkStateHelper;
import com.ms.sdk.SdkContext;
import com.ms.sdk.ad.loader.LoadManager;
import com.ms.sdk.config.ConfigLoader;
import com.ms.sdk.adtype.AdInfo;
import com.ms.sdk.adtype.AdType;
import com.ms.sdk.settings.AdSettings;
import com.ms.sdk.pacing.AdConfig;
import app.sdk.base.Logger;
import device.info.EventTracker;
import device.info.Prefs;
import device.info.ThreadUtils;

/**
 * 在线配置管理类
 */
public class OnlineConfigManager {
    /**
     * volatile so that the double-checked locking in getInstance publishes a fully built instance.
     */
    private static volatile OnlineConfigManager instance;
    /**
     * Set by applyReportSwitch from the debug key and read through isReportEnabled.
     */
    private boolean reportEnabled;
    /**
     * Cleared at the start of parseConfig and set again in its finally block even when parsing
     * throws; ConnectivityReceiver needs it true before it refreshes.
     */
    public boolean configParsed;
    /**
     * Set to 2 by ConfigCallback after a successful fetch.
     */
    int loadState;
    /**
     * Listeners that parseBannerConfig drains and runs once, after the banner config is stored.
     */
    private final ArrayList<LoadListener> pendingCallbacks;
    // 配置实体类
    private Map<String, BannerConfig> bannerConfigs;
    /**
     * Keys are the ad type's string form, an underscore and the placement constant; each parse
     * that contains an ads object replaces the whole map.
     */
    Map<String, InterstitialConfig> interstitialConfigs;
    Map<String, RewardVideoConfig> rewardVideoConfigs;
    /**
     * True only when the sdk switch key held 1; the value is also persisted under the SdkContext
     * key.
     */
    private boolean sdkEnabled;
    /**
     * Interstitial and reward video entries are appended on each parse; banner entries are not
     * added.
     */
    private ArrayList<AdInfo> affInfos;

    /**
     * Set true by RefreshTask; it gates refreshIfStale and the refresh triggered by connectivity
     * changes.
     */
    boolean ready;
    /**
     * Guarded by its own monitor in addListener, removeListener and ConnectivityReceiver.
     */
    final ArrayList<NetworkListener> listeners;
    /**
     * Bit 1 records a foreground transition and bit 2 a background one; resetFlags clears both.
     */
    private int flags;
    /**
     * elapsedRealtime of the last loader run, which refreshIfStale measures against a 5-minute
     * window.
     */
    long lastRefreshTime;
    private StateCallback stateListener;
    /**
     * Created and registered at most once, by registerConnectivityReceiver.
     */
    private BroadcastReceiver connectivityReceiver;

    public OnlineConfigManager() {
        configParsed = false;
        // The numbers are initial capacities only; parseConfig later swaps in fresh maps.
        bannerConfigs = new ConcurrentHashMap<>(2);
        sdkEnabled = false;
        affInfos = new ArrayList<>();
        pendingCallbacks = new ArrayList<>(3);
        interstitialConfigs = new ConcurrentHashMap<>(3);
        rewardVideoConfigs = new ConcurrentHashMap<>(1);
        connectivityReceiver = null;
        ready = false;
        listeners = new ArrayList<>(3);
    }

    /**
     * Double-checked locking keeps the common path free of the lock, and the second null check
     * stops two threads that both saw null from each building an instance.
     */
    public static OnlineConfigManager getInstance() {
        if (instance == null) {
            synchronized (OnlineConfigManager.class) {
                if (instance == null) {
                    instance = new OnlineConfigManager();
                }
            }
        }
        return instance;
    }


    /**
     * Posts a RetryTask to the worker thread after retryDelaySeconds and stops once retryCount
     * reaches 3. The first wait is 1 s, and RetryTask grows it to 2*d+2 after each retry request
     * (1, 4, 10, 22 ...).
     */
    final void scheduleRetry() {
        if (retryCount >= 3) {
            return;
        }
        retryTask = new RetryTask(this);
        long realDelay = (long) (retryDelaySeconds) * 1000;
        ThreadUtils.postToWorkDelayed(retryTask, realDelay);
    }

    /**
     * Re-runs the loaders at most once per 5 minutes of elapsedRealtime (300000 ms), and only
     * after RefreshTask has set ready and at least one interstitial or reward config exists.
     */
    private void refreshIfStale() {
        if (interstitialConfigs.isEmpty() && rewardVideoConfigs.isEmpty()) return;
        if (!this.ready) {
            return;
        }
        // A zero clock is only started here, so that call triggers nothing; a call 6 minutes after
        // the last run resets the clock and posts RefreshLogTask.
        if (this.lastRefreshTime == 0) {
            this.lastRefreshTime = SystemClock.elapsedRealtime();
        }
        long elapsed = SystemClock.elapsedRealtime() - this.lastRefreshTime;
        if (elapsed > 5 * 60 * 1000) {
            this.lastRefreshTime = SystemClock.elapsedRealtime();
            ThreadUtils.executeReport(new RefreshLogTask(this));
        }
    }

    /**
     * 解析在线配置
     */
    final List<String> parseConfig(String jsonStr) {
        // While this is false, ConnectivityReceiver skips its refresh; the finally block sets it
        // back even if parsing throws.
        configParsed = false;
        // Any throw below skips the sections after it. For example, a short refresh interval array
        // leaves the sdk switch applied but keeps the ad maps from the previous parse.
        try {
            AdConfig adConfig = AdConfig.getInstance();
            JSONObject configJson = new JSONObject(jsonStr);
            // optLong gives 0 when the debug key is absent, which turns reporting and debug mode
            // off in applyReportSwitch; only a non-zero value is recorded in AdConfig.
            final long reportFlag = configJson.optLong(AdSettings.KEY_DEBUG);
            if (reportFlag != 0) {
                adConfig.recordDuration(reportFlag);
            }
            applyReportSwitch(reportFlag);

            // The tag is recorded in AdConfig and stored as an EventTracker session parameter.
            final String tagValue = configJson.optString(AdSettings.KEY_TAG);
            adConfig.recordTag(tagValue);
            EventTracker.putSessionParam(AdSettings.PARAM_TAG, tagValue);

            // sdkEnabled changes only when the key is present: 1 enables it, any other value
            // disables it, and the result is persisted.
            if (configJson.has(AdSettings.KEY_SDK_SWITCH)) {
                final int switchValue = configJson.optInt(AdSettings.KEY_SDK_SWITCH);
                sdkEnabled = (switchValue == 1);
                android.content.Context appContext = SdkContext.getContext().getApplicationContext();
                Prefs.putBoolean(appContext, SdkContext.abTestDisableKey, sdkEnabled);
            }
            if (configJson.has(AdSettings.KEY_REFRESH)) {
                JSONObject listJson = configJson.optJSONObject(AdSettings.KEY_REFRESH);
                if (listJson != null) {
                    // The count sets the AdConfig mode and also sizes the interval array; optInt
                    // gives 0 when the count is absent, which yields an empty array.
                    final int bidNum = listJson.optInt(AdSettings.KEY_REFRESH_COUNT);
                    adConfig.setMode(bidNum);
                    if (listJson.has(AdSettings.KEY_REFRESH_INTERVALS)) {
                        JSONArray intervalArray = listJson.optJSONArray(AdSettings.KEY_REFRESH_INTERVALS);
                        if (intervalArray != null) {
                            long[] intervalArr = new long[bidNum];
                            // Exactly bidNum entries are read with getInt, so an array shorter
                            // than the count throws and aborts the rest of parseConfig. Values are
                            // in seconds with a 15 s floor, so [10, 30] becomes [15000, 30000] ms.
                            for (int i = 0; (i < bidNum); i++) {
                                if (intervalArray.getInt(i) < 15) {
                                    intervalArr[i] = 15 * 1000L;
                                } else {
                                    intervalArr[i] = intervalArray.getInt(i) * 1000;
                                }
                            }
                            adConfig.setIntervals(intervalArr);
                        }
                    }
                }
            }

            if (configJson.has(AdSettings.KEY_ADS)) {
                JSONObject adsObj = configJson.optJSONObject(AdSettings.KEY_ADS);
                if (adsObj != null) {
                    // Each map is replaced rather than cleared, so an ad type missing from the new
                    // ads object ends up with no config, while code still holding the old map
                    // keeps seeing the old entries.
                    bannerConfigs = new ConcurrentHashMap<>();

                    if (adsObj.has(AdSettings.KEY_BANNER)) {
                        JSONObject bannerObj = adsObj.optJSONObject(AdSettings.KEY_BANNER);
                        if (bannerObj != null) {
                            parseBannerConfig(AdType.BANNER, bannerObj, null);
                        }
                    }

                    interstitialConfigs = new ConcurrentHashMap<>();
                    if (adsObj.has(AdSettings.KEY_INTERSTITIAL)) {
                        JSONObject interstitialObj = adsObj.optJSONObject(AdSettings.KEY_INTERSTITIAL);
                        if (interstitialObj != null) {
                            parseInterstitialConfig(interstitialObj, null);
                        }
                    }

                    rewardVideoConfigs = new ConcurrentHashMap<>();
                    if (adsObj.has(AdSettings.KEY_REWARD_VIDEO)) {
                        JSONObject rewardVideoObj = adsObj.optJSONObject(AdSettings.KEY_REWARD_VIDEO);
                        if (rewardVideoObj != null) {
                            parseRewardVideoConfig(rewardVideoObj, null);
                        }
                    }
                }
            }
        } catch (Throwable e) {
            Logger.errorIfDebug("配置解析时发现异常", e);
        } finally {
            configParsed = true;
        }
        // Returns null on every path, and ConfigCallback ignores the result.
        return null;
    }

    /**
     * The field is set before registering, so a failed registration is swallowed and is not
     * retried by a later start. The action string equals ConnectivityManager.CONNECTIVITY_ACTION,
     * which the receiver checks.
     */
    private void registerConnectivityReceiver() {
        if (connectivityReceiver == null) {
            connectivityReceiver = new ConnectivityReceiver(this);
            try {
                android.content.IntentFilter filter = new android.content.IntentFilter();
                filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
                SdkContext.getContext().getApplicationContext().registerReceiver(connectivityReceiver, filter);
            } catch (Throwable ex) {
            }
        }
    }

    /**
     * Called after a successful parse; it starts the loaders right away through RefreshTask.
     */
    final void onConfigApplied() {
        fetchConfigAsync();
    }

    /**
     * Posts RefreshTask through ThreadUtils.executeReport; that task starts loaders from the
     * configs already parsed and makes no network request.
     */
    final void fetchConfigAsync() {
        ThreadUtils.executeReport(new RefreshTask(this));
    }

    /**
     * Wait in seconds before the next RetryTask; ConfigCallback resets it to 1 on success.
     */
    int retryDelaySeconds = 1;
    /**
     * Does nothing when offline and drops the call while a request is in flight. Otherwise it
     * sends a request event carrying retryCount, marks the request as in flight, cancels any
     * pending RetryTask so a scheduled retry does not fire on top of this request, and hands a
     * ConfigCallback to ConfigLoader.
     */
    final void requestConfig() {
        Context context = SdkContext.getContext();
        if (SdkStateHelper.isNetworkAvailable(context)) {
            Logger.debugIfEnabled("OnlineConfig 开始请求线上的配置，是否正在运行：" + requesting);
            if (requesting) return;
            HashMap hash = new HashMap();
            hash.put(AdSettings.PARAM_RETRY_COUNT, retryCount + "");
            EventTracker.create().setEndpoint(AdSettings.EVENT_CONFIG_REQUEST).addHashParams(hash).sendNow();
            requesting = true;
            if (retryTask != null) {
                ThreadUtils.removeWorkCallbacks(retryTask);
                retryTask = null;
            }
            ConfigLoader.requestConfig(new ConfigCallback(this));
        }
    }

    /**
     * A positive value turns on reporting and debug logging in Logger and AnalysisFacade; zero or
     * a negative value turns them off, for example the 0 from a missing key.
     */
    private void applyReportSwitch(long switchVal) {
        this.reportEnabled = (switchVal > 0);
        boolean needDebug = (switchVal > 0);
        Logger.setDebugEnabled(needDebug);
        AnalysisFacade.setDebugMode(needDebug);
    }

    /**
     * Looks up the raw argument, so the caller must pass the combined key the parser builds (ad
     * type, underscore, placement) rather than the bare placement. The result is null when that
     * type was missing from the last ads object.
     */
    public RewardVideoConfig getRewardVideoConfig(String placement) {
        return this.rewardVideoConfigs.get(placement);
    }

    /**
     * Same combined-key rule; the lookup reads whichever map parseConfig installed last.
     */
    public BannerConfig getBannerConfig(String placement) {
        return this.bannerConfigs.get(placement);
    }

    public InterstitialConfig getInterstitialConfig(String placement) {
        return this.interstitialConfigs.get(placement);
    }

    /**
     * Registers the connectivity receiver, then runs the first config request through
     * ThreadUtils.executeReport.
     */
    public void start() {
        registerConnectivityReceiver();
        ThreadUtils.executeReport(new TimeSyncTask(this));
    }

    public void resetFlags() {
        this.flags = 0;
    }

    /**
     * Going to the foreground clears the loader's showing token. Each transition sets its bit (1
     * foreground, 2 background), so a foreground call followed by a background call leaves flags
     * at 3; the state listener and the loader timers are then updated.
     */
    public void onAppStateChanged(boolean isInForeground) {
        if (isInForeground) {
            LoadManager.getInstance().setShowingToken(null);
        }
        int flag = isInForeground ? 1 : 2;
        if ((flags & flag) == 0) {
            flags |= flag;
        }
        if (stateListener != null) {
            stateListener.onStateChanged(isInForeground);
        }
        LoadManager.getInstance().updateTimer(isInForeground);
    }

    /**
     * Public entry point for the 5-minute staleness check.
     */
    public void refresh() {
        refreshIfStale();
    }

    public boolean isReportEnabled() {
        return this.reportEnabled;
    }

    //视频广告解析
    @SuppressWarnings("unchecked")
    private void parseRewardVideoConfig(JSONObject jo, List<String> keys) {
        // One config is stored under the reward video key in every case, and its list is filled
        // only when the aff list has entries. Any throw, such as an element that is not a JSON
        // object, is logged and leaves the map without this entry.
        try {
            RewardVideoConfig config = new RewardVideoConfig();
            JSONArray jsonArray = jo.optJSONArray(AdSettings.KEY_AFF_LIST);
            final String mplacement = AdSettings.REWARD_VIDEO_PLACEMENT;
            config.setPlacement(mplacement);
            if (jsonArray != null && jsonArray.length() != 0) {
                ArrayList<AdInfo> ais = new ArrayList<>();
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject json = (JSONObject) jsonArray.get(i);

                    String unitId = json.optString(AdSettings.KEY_UNIT_ID);
                    String affName = json.optString(AdSettings.KEY_AFF_NAME);

                    // With a non-null list, each unit id is added once, in the order first seen.
                    if (keys != null && !keys.contains(unitId)) {
                        keys.add(unitId);
                    }

                    AdInfo info = new AdInfo(AdType.REWARDVIDEO);
                    info.affKey = unitId;
                    info.affName = affName;
                    // The full entry is kept as JSON text next to the two fields extracted from
                    // it.
                    String affJson = json.toString();
                    info.affJson = affJson;
                    ais.add(info);
                }
                config.setAffInfos(ais);
                // Appended to the manager-wide list, so each parse adds these entries again.
                this.affInfos.addAll(ais);
            }
            rewardVideoConfigs.put(AdType.REWARDVIDEO + "_" + mplacement, config);

        } catch (Throwable e) {
            Logger.errorIfDebug("视频广告配置解析时发现异常", e);
        }
    }

    //插屏广告配置
    @SuppressWarnings("unchecked")
    private void parseInterstitialConfig(JSONObject jo, List<String> keys) {
        try {
            InterstitialConfig config = new InterstitialConfig();
            config.setPlacement(AdSettings.INTERSTITIAL_PLACEMENT);
            JSONArray jsonArray = jo.optJSONArray(AdSettings.KEY_AFF_LIST);
            // Unlike the other two parsers, this one returns early and stores a config with the
            // default empty list when the aff list is missing or empty.
            if (jsonArray == null || jsonArray.length() == 0) {
                String key = AdType.INTERSTITIAL + "_" + AdSettings.INTERSTITIAL_PLACEMENT;
                interstitialConfigs.put(key, config);
                return;
            }
            ArrayList<AdInfo> ais = new ArrayList(jsonArray.length());
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject json = (JSONObject) jsonArray.get(i);

                String unitId = json.optString(AdSettings.KEY_UNIT_ID);
                String affName = json.optString(AdSettings.KEY_AFF_NAME);
                // 收集其它信息
                if (keys != null && !keys.contains(unitId)) {
                    keys.add(unitId);
                }

                AdInfo info = new AdInfo(AdType.INTERSTITIAL);
                info.affKey = unitId;
                info.affName = affName;
                String affJson = json.toString();
                info.affJson = affJson;
                ais.add(info);
            }
            config.setAffInfos(ais);
            this.affInfos.addAll(ais);

            interstitialConfigs.put(AdType.INTERSTITIAL + "_" + AdSettings.INTERSTITIAL_PLACEMENT, config);
        } catch (Throwable e) {
            Logger.errorIfDebug("插屏广告配置解析时发现异常", e);
        }
    }

    /**
     * Builds the banner config, giving each AdInfo the type passed in, stores it, then runs and
     * clears the pending LoadListeners on the parsing thread. These entries are not appended to
     * affInfos, and the listeners run only if parsing reached the put.
     */
    @SuppressWarnings("unchecked")
    private void parseBannerConfig(AdType type, JSONObject jo, List<String> keys) {
        try {
            BannerConfig config = new BannerConfig();
            JSONArray jsonArray = jo.optJSONArray(AdSettings.KEY_AFF_LIST);
            final String mPlacement = AdSettings.BANNER_PLACEMENT;
            config.setPlacement(mPlacement);
            if (jsonArray != null && jsonArray.length() != 0) {
                ArrayList<AdInfo> ais = new ArrayList<>(jsonArray.length());
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject json = (JSONObject) jsonArray.get(i);

                    String unitId = json.optString(AdSettings.KEY_UNIT_ID);
                    String affName = json.optString(AdSettings.KEY_AFF_NAME);
                    // 收集其它信息
                    if (keys != null && !keys.contains(unitId)) {
                        keys.add(unitId);
                    }

                    AdInfo info = new AdInfo(type);
                    info.affKey = unitId;
                    info.affName = affName;
                    String affJson = json.toString();
                    info.affJson = affJson;
                    ais.add(info);
                }
                config.setAffInfos(ais);
            }

            bannerConfigs.put(AdType.BANNER + "_" + mPlacement, config);
            if (pendingCallbacks != null && !pendingCallbacks.isEmpty()) {
                // The list is copied and cleared before the callbacks run, so each pending
                // listener fires once.
                ArrayList<LoadListener> copyList = new ArrayList<>(pendingCallbacks);
                pendingCallbacks.clear();
                for (LoadListener callback : copyList) {
                    callback.onLoaded();
                }
            }
        } catch (Throwable e) {
            Logger.errorIfDebug("banner广告配置解析时发现异常", e);
        }
    }

    /**
     * Duplicates, judged by equals, are ignored, so a listener is notified once per change.
     */
    public void addListener(NetworkListener l) {
        synchronized (listeners) {
            if (!listeners.contains(l)) {
                listeners.add(l);
            }
        }
    }

    public void removeListener(NetworkListener l) {
        synchronized (listeners) {
            listeners.remove(l);
        }
    }

    public void setStateListener(StateCallback callback) {
        this.stateListener = callback;
    }

    /**
     * Notified by onAppStateChanged with true for foreground and false for background.
     */
    public interface StateCallback {
        void onStateChanged(boolean isInForeground);
    }

    /**
     * Set by RetryTask when a retry finds no network.
     */
    boolean initFailed;
    /**
     * Retries run since the last success; scheduleRetry stops at 3, and RetryTask skips the
     * request once the count passes 3.
     */
    int retryCount;
    /**
     * Pending delayed retry, which requestConfig cancels and RetryTask clears when it runs.
     */
    Runnable retryTask;
    /**
     * True from requestConfig until ConfigCallback reports either outcome, which blocks
     * overlapping requests.
     */
    boolean requesting = false;
}
