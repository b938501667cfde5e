/*
 * Wraps one placement's interstitial for the app. tryLoad resolves the placement's online config,
 * gets a loader from LoaderFactory and keeps a ready ad, and isReady, loadAd and show all build on
 * it. loadAd reports success at once or starts the LoadRetryTask poll, while show posts ShowTask,
 * which calls reportAndShow to send show tracking, attach the shared AdEventListener and display
 * the ad. Show state lives in plain fields such as showing, openFailed, reportPending and
 * requestId, which the listener and tasks read and write from the main and worker threads with no
 * synchronization. checkLoadRate and the isReady counters throttle how often load and isReady may
 * run.
 */
package com.ms.sdk.interstitial2;

import static com.ms.sdk.settings.AdSettings.EVENT_IS_READY;
import static com.ms.sdk.settings.AdSettings.EVENT_LOAD_FAIL;
import static com.ms.sdk.settings.AdSettings.EVENT_NO_PLACEMENT;
import static com.ms.sdk.settings.AdSettings.EVENT_SHOW_COUNT;
import static com.ms.sdk.settings.AdSettings.EVENT_SHOW_KEYS;
import static com.ms.sdk.settings.AdSettings.KEY_ERROR_TYPE;
import static com.ms.sdk.settings.AdSettings.KEY_IS_READY;
import static com.ms.sdk.settings.AdSettings.KEY_LOADED_KEYS;
import static com.ms.sdk.settings.AdSettings.KEY_PLACEMENT;
import static com.ms.sdk.settings.AdSettings.KEY_REQUEST_ID;
import static com.ms.sdk.settings.AdSettings.KEY_UNIT_ID;
import static com.ms.sdk.settings.AdSettings.VALUE_NO_PLACEMENT;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.ms.sdk.ad.Ad;
import com.ms.sdk.ad.AdListener;
import com.ms.sdk.adtype.AdNetwork;
import com.ms.sdk.pacing.AdConfig;
import com.ms.sdk.ad.loader.LoadManager;
import com.ms.sdk.adcache.AdLoader;
import com.ms.sdk.adcache.LoaderFactory;
import com.ms.sdk.onlineconfig.InterstitialConfig;
import com.ms.sdk.onlineconfig.OnlineConfigManager;
import com.ms.sdk.settings.AdSettings;

import java.lang.ref.WeakReference;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.HashSet;
import java.util.concurrent.atomic.AtomicInteger;

import app.sdk.AppContext;
import app.sdk.RunnableTask;
import app.strings2.Constants2;
import device.info.EventTracker;
import device.info.ThreadUtils;
import app.sdk.base.Logger;
import app.sdk.base.PrivacyBridge;

public class InterstitialAdWrapper {

    /**
     * The ad kept by tryLoad; it is nulled when its 5 s reuse window ends, when it is not ready,
     * or by destroy.
     */
    com.ms.sdk.ad.Ad ad;
    String placement;
    /**
     * Set in reportAndShow; show() uses it to drop repeat calls within 2500 ms while an ad is
     * showing.
     */
    private long showStartTime;
    /**
     * Set when tryLoad keeps an ad; while it is 0 or less, an available ad is reused with no time
     * limit.
     */
    private long adCreatedTime;
    /**
     * Weak, so get() may return null, and that null is passed on to the loader as is.
     */
    WeakReference<Context> contextRef;
    /**
     * Set by loadAd; LoadSuccessTask and LoadFailTask call it without a null check.
     */
    protected InterstitialLoadCallback loadCallback;

    /**
     * Created lazily by getAdListener and reused for every show of this wrapper.
     */
    private AdListener adListener;
    InterstitialCallback listener;
    /**
     * Replaced on each full tryLoad; also used by bindAd, joinLoadedKeys and the preload after a
     * close.
     */
    AdLoader<Ad> adLoader;
    private InterstitialConfig placementConfig; //not an AD, only AD placement
    private int loadCount; //统计 load 调用次数
    /**
     * Window length for checkLoadRate; each time the rate limit trips it grows by 45000 ms, and it
     * never shrinks.
     */
    private int loadIntervalMs = 15 * 1000;
    /**
     * Start of the current checkLoadRate window; 0 means load has not been checked yet.
     */
    private long lastLoadTime;

    // load 重试次数
    AtomicInteger loadAttempts = new AtomicInteger(0);
    /**
     * Limits the no-placement event and its error log to the first 3 misses of this wrapper.
     */
    private int noPlacementRetries;

    /**
     * One shared Runnable, so removeWorkCallbacks can cancel a pending retry before a new one is
     * posted.
     */
    RunnableTask loadRunnable = new RunnableTask(new LoadRetryTask(this));

    //检查 广告 是否可以加载 和更新 isReady 次数的变量
    long firstIsReadyTime;
    /**
     * Counts isReady calls since firstIsReadyTime; ShowTask resets both, so the window keeps
     * growing between shows.
     */
    int isReadyCount;

    //播放器是否显示
    boolean showing; //广告关闭或展示失败后才设置为false
    //是否第一通知广告播放失败
    boolean openFailed;

    /**
     * Ad id of the kept ad, set in tryLoad and sent with show, open, click, close and failure
     * events.
     */
    String requestId;

    /**
     * Set by reportAndShow and cleared by reportFailure, so at most one load-fail event goes out
     * per show.
     */
    private boolean reportPending;

    @Deprecated
    public InterstitialAdWrapper(Context context, String placement) {
        if (context == null) {
            throw new IllegalArgumentException("context is null");
        }
        // Only an Activity is kept as passed; any other context is replaced with SdkContext's
        // context.
        if (!(context instanceof Activity)) {
            context = com.ms.sdk.SdkContext.getContext();
        }
        contextRef = new WeakReference<Context>(context);
        this.placement = placement;
    }

    public InterstitialAdWrapper(Activity activity, String placement) {
        if (activity == null) {
            throw new IllegalArgumentException("activity is null");
        }
        contextRef = new WeakReference<Context>(activity);
        this.placement = placement;
    }

    final void reportFailure(String errorMsg) {
        // Without a show armed by reportAndShow, the call returns without sending; clearing the
        // flag makes any later failure of the same show a no-op.
        if (reportPending) {
            reportPending = false;
        } else {
            return;
        }

        HashMap<String, String> params = new HashMap<String, String>();
        // An encoding error only drops the unit id; the event is still sent.
        try {
            if (ad != null && ad.getAdAdapter() != null) {
                String unitId = ad.getAdAdapter().affKey;
                if (unitId != null) {
                    params.put(KEY_UNIT_ID, URLEncoder.encode(unitId, Constants2.CHARSET));
                }
            }
        } catch (Exception e) {
        }
        params.put(KEY_PLACEMENT, placement);
        params.put(KEY_REQUEST_ID, requestId);
        params.put(AdSettings.KEY_ERROR_MSG, errorMsg);
        EventTracker.create().setEndpoint(EVENT_LOAD_FAIL).addHashParams(params).sendNow();
    }

    /**
     * CloseNotifyTask also goes through here, so the show and the failed-open relay use the same
     * AdEventListener.
     */
    final AdListener getAdListener() {
        if (this.adListener == null) {
            adListener = new AdEventListener(this);
        }
        return adListener;
    }

    private void loadPlacementConfig() {
        // Example: placement "home" first tries AdType.INTERSTITIAL + "_home", then falls back to
        // the DEFAULT_PLACEMENT key.
        String key = com.ms.sdk.adtype.AdType.INTERSTITIAL + "_" + placement;
        placementConfig = OnlineConfigManager.getInstance().getInterstitialConfig(key);
        if (placementConfig == null) {
            Logger.infoIfDebug("MsInterstitialWrapper not found AD placement: " + placement + ", will check default config.");
            key = com.ms.sdk.adtype.AdType.INTERSTITIAL + "_" + com.ms.sdk.settings.AdSettings.DEFAULT_PLACEMENT;
            placementConfig = OnlineConfigManager.getInstance().getInterstitialConfig(key);
        }
        // After 3 misses the event and log stop, but placementConfig stays null and tryLoad keeps
        // returning false.
        if (placementConfig == null && noPlacementRetries < 3) {
            noPlacementRetries++;
            HashMap<String, String> params = new HashMap<String, String>();
            params.put(KEY_ERROR_TYPE, VALUE_NO_PLACEMENT);
            params.put(KEY_PLACEMENT, placement);
            EventTracker.create().setEndpoint(EVENT_NO_PLACEMENT).addHashParams(params).sendNow();
            Logger.errorPrefixed("MsInterstitialWrapper not found any AD placement:" + placement + ", please check your ad-config. ");
        }
    }

    private void showWhenReady() {
        // A synchronous, non-forced load; ShowTask is posted to the main thread only when an ad is
        // ready.
        if (tryLoad(true, false))
            ThreadUtils.runOnMain(new ShowTask(this));
    }

    /**
     * Returns true, which lets the load be forced, only on the first call or when more than
     * loadIntervalMs has passed since the window start; otherwise it counts calls and may widen
     * the window.
     */
    private boolean checkLoadRate(boolean isLoad) {
        if (lastLoadTime == 0) {
            lastLoadTime = System.currentTimeMillis();
            loadCount = 1;
            return true;
        }
        long current = System.currentTimeMillis();
        long inc = current - lastLoadTime;
        if (inc > loadIntervalMs) {
            lastLoadTime = System.currentTimeMillis();
            loadCount = 1;
            return true;
        }
        loadCount++;
        // Example: 10 calls 600 ms into the window give 10*1000/600 = 16 > 15, so the interval
        // grows from 15000 to 60000 ms and the count restarts at 1. The inc > 500 test runs first,
        // which also prevents dividing by zero.
        if (inc > 500 && (loadCount * 1000 / inc > 15)) {
            loadIntervalMs = loadIntervalMs + 15000 * 3;
            lastLoadTime = System.currentTimeMillis();
            Logger.errorPrefixed("MsRewardVideoWrapper WARNING: you call " + "load()" + " more than " + loadCount + " times " + "during " + inc + " ms.");
            if (isLoad)
                Logger.errorPrefixed("MsRewardVideoWrapper WARNING: don't call " + "load()" + " so frequently!");
            else
                Logger.errorPrefixed("MsRewardVideoWrapper WARNING: don't call " + "isReady()" + " so frequently!");
            loadCount = 1;
        }
        return false;
    }

    /**
     * Runs from ShowTask on the main thread. It sends the loaded-keys and show-count events,
     * registers the showing token, sets the show state, then attaches the listener and shows the
     * ad.
     */
    final void reportAndShow() {

        if (ad != null) {
            try {
                HashMap<String, String> params = new HashMap<String, String>();
                if (ad != null && ad.getAdAdapter() != null && ad.getAdAdapter().affKey != null) {
                    params.put(AdSettings.KEY_UNIT_ID, URLEncoder.encode(ad.getAdAdapter().affKey, Constants2.CHARSET));
                }
                params.put(AdSettings.KEY_PLACEMENT, placement);
                params.put(KEY_REQUEST_ID, requestId);
                String loadedKeys = joinLoadedKeys();
                params.put(KEY_LOADED_KEYS, loadedKeys);
                EventTracker.create().setEndpoint(EVENT_SHOW_KEYS).addHashParams(params).sendNow();
            } catch (Throwable e) {
            }
            try {
                HashMap<String, String> params = new HashMap<String, String>();
                if (ad != null && ad.getAdAdapter() != null && ad.getAdAdapter().affKey != null) {
                    params.put(AdSettings.KEY_UNIT_ID, URLEncoder.encode(ad.getAdAdapter().affKey, Constants2.CHARSET));
                }
                params.put(AdSettings.KEY_SHOW_COUNT, "" + ad.getShowCount());
                params.put(AdSettings.KEY_PLACEMENT, placement);
                params.put(KEY_REQUEST_ID, requestId);
                EventTracker.create().setEndpoint(EVENT_SHOW_COUNT).addHashParams(params).sendNow();
            } catch (Throwable e) {
            }

            // AdEventListener.onAdClosed clears this token again.
            LoadManager.getInstance().setShowingToken(ad.getAdAdapter().getUniqueKey());
            OnlineConfigManager.getInstance().resetFlags();

            // Set before ad.show() because the listener callbacks it triggers read reportPending,
            // showing and openFailed.
            reportPending = true;

            showing = true;
            openFailed = false;
            showStartTime = System.currentTimeMillis();
            // Attached before show() so callbacks raised during the show reach AdEventListener.
            ad.setAdListener(getAdListener());
            ad.show();

            // Runs after show() and ties the shown ad to its requestId in the loader.
            if (adLoader != null)
                adLoader.bindAd(ad, requestId);
        }
    }

    /**
     * Keys are joined with "|||" in set iteration order, e.g. {a, b} builds "|||a|||b" and the
     * first separator is cut to give "a|||b"; an empty set gives "".
     */
    private String joinLoadedKeys() {
        HashSet<String> tks = adLoader.getLoadedKeys();
        StringBuilder sb = new StringBuilder();
        for (String tk : tks) {
            sb.append("|||").append(tk);
        }
        if (sb.length() < 3)
            return "";
        return sb.substring(3);
    }

    public void onStartEvent(String pid) {
        if (ad != null && ad.getAdAdapter() != null) {
            String adid = ad.getAdAdapter().affKey;
        }
    }

    public void onEndEvent(String pid) {
        if (ad != null && ad.getAdAdapter() != null) {
            String adid = ad.getAdAdapter().affKey;
        }
    }

    public void onErrorEvent(String pid) {
        if (ad != null && ad.getAdAdapter() != null) {
            String adid = ad.getAdAdapter().affKey;
        }
    }

    /**
     * Errors from the ad's destroy are ignored, and ad is nulled anyway so the next tryLoad
     * requests a fresh one.
     */
    public void destroy() {
        if (ad != null) {
            try {
                ad.destroy();
            } catch (Throwable e) {
            }
            ad = null;
        }
    }

    /**
     * 检查 广告 是否可以被激活
     * 激活成功后 {@link #show()} 将展示 广告
     *
     * @return 广告 是否已被激活
     */
    public boolean isReady() {
        boolean ready;

        // An ad that has already been used is never ready, and no load or reporting happens for
        // it.
        if (ad != null && ad.isUsed()) {
            return false;
        }

        // Without privacy consent, short-circuiting skips both checkLoadRate and tryLoad; with
        // consent, checkLoadRate decides whether the load is forced.
        ready = PrivacyBridge.isAccepted(AppContext.getAppContext()) && tryLoad(false, checkLoadRate(false));

        if (AdConfig.getInstance().isEnabled()) {
            // Starts the counting window on the first call after a reset.
            if (0 == firstIsReadyTime) {
                firstIsReadyTime = System.currentTimeMillis();
                isReadyCount = 1;
            } else {
                ++isReadyCount;
                boolean limit1 = System.currentTimeMillis() - firstIsReadyTime > 5000;
                boolean limit2 = isReadyCount > 60;
                // Example: a 61st call within 5 s trips limit2 alone and turns reporting off.
                // After 5 s, 80 calls over 6000 ms is 13.3 per second, which is above 10 and also
                // turns it off. At 30 calls over 6000 ms, reporting continues.
                if (limit1 || limit2) {
                    if (!limit1) {
                        AdConfig.getInstance().setEnabled(false);
                        Logger.errorPrefixed("WARNING: isready() was called too frequently, will close isready log.");
                        Logger.errorPrefixed("WARNING: more than " + isReadyCount + " times was called in " + ((System.currentTimeMillis() - firstIsReadyTime) / 1000.0f));
                        return ready;
                    }
                    long delta = System.currentTimeMillis() - firstIsReadyTime;
                    if (delta > 1000 && isReadyCount * 1000.0f / delta > 10) {
                        AdConfig.getInstance().setEnabled(false);
                        Logger.errorPrefixed("WARNING: isready() was called too frequently, will close isready log.");
                        Logger.errorPrefixed("WARNING: more than " + isReadyCount + " times was called in " + (delta / 1000));
                        return ready;
                    }
                }
            }
            reportIsReady(false, ready, null);
        }

        return ready;
    }

    /**
     * isReady passes quiet as false, so the AdConfig flag alone decides whether anything is sent.
     */
    private void reportIsReady(boolean quiet, boolean isReady, String errorMsg) {
        if (quiet || !AdConfig.getInstance().isEnabled())
            return;

        try {
            HashMap<String, String> params = new HashMap<String, String>();
            params.put(KEY_PLACEMENT, placement);
            params.put(KEY_IS_READY, isReady ? "1" : "0");
            // The unit id and request id are attached only to a ready result that has a kept ad.
            if (isReady) {
                if (ad != null) {
                    if (ad.getAdAdapter() != null && ad.getAdAdapter().affKey != null) {
                        params.put(KEY_UNIT_ID, URLEncoder.encode(ad.getAdAdapter().affKey, Constants2.CHARSET));
                    }
                    params.put(KEY_REQUEST_ID, requestId);
                }
            }
            if (!TextUtils.isEmpty(errorMsg))
                params.put(Constants2.KEY_REASON, errorMsg);
            EventTracker.create().setEndpoint(EVENT_IS_READY).addHashParams(params).sendNow();
        } catch (Throwable e) {
        }
    }

    /**
     * 激活广告
     */
    public void show() {

        // Repeat calls are dropped only within 2500 ms of a show start; after that, a showing flag
        // that is still set no longer blocks a new show.
        if (showing && System.currentTimeMillis() - showStartTime < 2500) {
            Logger.errorPrefixed("IL Ad is showing now, please wait a moment.");
            return;
        }

        showWhenReady();
    }

    public void setInterstitialListener(InterstitialCallback listener) {
        this.listener = listener;
    }

    /**
     * isReady, loadAd, showWhenReady and the retry poll all use this; forceLoad is passed to the
     * loader, and any throwable yields false.
     */
    final boolean tryLoad(boolean sync, boolean forceLoad) {
        try {
            boolean isReady = true;
            // a loaded ad is reused for 5 seconds, then reloaded
            if (ad != null && ad.isAvailable()) {
                if (adCreatedTime <= 0 || System.currentTimeMillis() - adCreatedTime <= 5000) {
                    return true;
                }
                // The reuse window has ended, so the ad is cleared and a fresh one is requested
                // below.
                adCreatedTime = 0;
                ad = null;
            }
            loadPlacementConfig();
            if (placementConfig == null) {
                return false;
            }
            // The loader is looked up again on each reload, so a config change applies on the next
            // tryLoad.
            adLoader = LoaderFactory.getLoader(placementConfig);
            if (adLoader == null) {
                return false;
            }
            ad = adLoader.loadAd(contextRef.get(), AdNetwork.MOPUB.getLabel(), forceLoad);
            // An ad that is not ready is discarded, so from here ad is either null or ready.
            if (ad == null || !ad.isReady()) {
                isReady = false;
            }
            if (!isReady)
                ad = null;
            if (null != ad) {
                // The kept ad's id becomes requestId, and its creation time starts the 5 s reuse
                // window.
                requestId = ad.getAdId();
                adCreatedTime = System.currentTimeMillis();
            }
            Logger.infoIfDebug("Inter ads :" + placement + " isReady return " + isReady);
            return isReady;
        } catch (Throwable e) {
            Logger.infoIfDebug("Inter ads " + placement + " isReady return false, exception happened :" + e.getMessage());
            return false;
        }
    }

    /**
     * 将广告准备好
     * 回调 {@link InterstitialLoadCallback#onLoadSuccess} 代表广告加载成功
     */
    public void loadAd(InterstitialLoadCallback callback) {
        // A null callback is rejected, and any earlier loadCallback stays in place.
        if (callback == null) {
            Logger.errorPrefixed("MsInterstitialLoadCallback is null");
            return;
        }
        loadCallback = callback;

        // On immediate success, the callback runs on the caller's thread and any pending poll is
        // cancelled.
        if (tryLoad(true, checkLoadRate(true))) {
            if (this.loadCallback != null) {
                this.loadCallback.onLoadSuccess(placement);
            }

            if (loadAttempts.get() > 0) {
                loadAttempts.set(0);
                ThreadUtils.removeWorkCallbacks(loadRunnable);
            }
        } else if (loadAttempts.get() == 0) {

            loadAttempts.set(1);
            ThreadUtils.removeWorkCallbacks(loadRunnable);
            // The first retry comes after 3000 ms, and LoadRetryTask counts on from attempt 1.
            ThreadUtils.postToWorkDelayed(loadRunnable, 3000);
        }
    }
}
