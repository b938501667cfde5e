/*
 * Singleton that runs ad loading per token, the key from AdInfo.getUniqueKey(). putAdToLoad checks
 * loadedAds, then loadingAds, then cachedAds, answering at once when one holds an available ad and
 * returning early while a recent load is still running. Otherwise it creates or reuses an adapter,
 * records a LoadingAd and starts the load with a LoadCallbackImpl. That callback,
 * LoadTimeoutChecker and the On*Task classes read and change these package-visible maps directly
 * and notify the subscribers in callbacks. The timeout checker runs on the work thread every 10
 * seconds once updateTimer(true) starts it; putAdToLoad does not start it.
 */
package com.ms.sdk.ad.loader;

import com.ms.sdk.SdkContext;
import com.ms.sdk.onlineconfig.AdRequest;
import com.ms.sdk.settings.AdSettings;
import com.ms.sdk.ad.Ad;
import com.ms.sdk.rewardvideo.mopub.RewardVideoAd;
import com.ms.sdk.adtype.AdAdapterFactory;
import com.ms.sdk.adtype.AdInfo;
import com.ms.sdk.adtype.AdType;
import com.ms.sdk.log.AdLogger;
import com.ms.sdk.log.DebugConfig;

import app.sdk.RunnableTask;
import app.strings2.Constants2;
import device.info.EventTracker;
import device.info.ThreadUtils;

import java.net.URLEncoder;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 广告加载管理器
 * - 管理广告的加载、缓存和状态。
 * - 提供加载成功、失败的回调通知。
 * - 集成超时检查、过期处理和事件上报机制。
 */
public class LoadManager {
    private static volatile LoadManager instance;
    /**
     * Ads ready to show, keyed by token; putAdToLoad answers from here first.
     */
    final Map<String, Ad> loadedAds = new ConcurrentHashMap<String, Ad>();
    /**
     * Loads in progress; putAdToLoad and LoadTimeoutChecker both lock this map while they inspect
     * and change it.
     */
    final Map<String, LoadingAd> loadingAds = new ConcurrentHashMap<String, LoadingAd>();
    /**
     * Adapter created for each token; putAdToLoad reuses it instead of creating another, and
     * LoadCallbackImpl.onLoaded promotes it from here.
     */
    final Map<String, Ad> cachedAds = new ConcurrentHashMap<String, Ad>();
    /**
     * Latest AdInfo per token, which the tasks and the checker hand to subscribers in place of the
     * token.
     */
    final Map<String, AdInfo> adInfos = new ConcurrentHashMap<String, AdInfo>();
    private final Map<String, AdRequest> adRequests = new ConcurrentHashMap<String, AdRequest>();
    /**
     * Only the key matters: it marks tokens whose load-fail event was already sent.
     */
    final Map<String, String> requestedKeys = new ConcurrentHashMap<String, String>();
    /**
     * Subscribers per token, without duplicates by equals; copy-on-write lists let tasks iterate
     * while others add.
     */
    final Map<String, CopyOnWriteArrayList<AdLoadCallback<AdInfo>>> callbacks = new ConcurrentHashMap<String, CopyOnWriteArrayList<AdLoadCallback<AdInfo>>>();
    /**
     * Posted to the work thread; each run of LoadTimeoutChecker reposts it after 10 s while loads
     * remain.
     */
    RunnableTask timeoutTimer = new RunnableTask(new LoadTimeoutChecker(this));
    /**
     * True while a check is pending; the checker clears it when loadingAds empties so startTimer
     * can post again.
     */
    boolean timerRunning;

    /**
     * Token of the ad on screen; putAdToLoad refuses to load it.
     */
    private String showingToken;

    /**
     * Double-checked locking; the volatile field makes the fully built instance visible to other
     * threads.
     */
    public static LoadManager getInstance() {
        if (instance == null) {
            synchronized (LoadManager.class) {
                if (instance == null) {
                    instance = new LoadManager();
                }
            }
        }
        return instance;
    }

    private void startTimer() {
        //启动定时器，在runnable中处理超时的广告请求
        if (!timerRunning) {
            timerRunning = true;
            ThreadUtils.removeWorkCallbacks(timeoutTimer);
            ThreadUtils.postToWorkDelayed(timeoutTimer, 10_000);
        }
    }


    /**
     * Removes the entry when it is absent or available; an ad that is present but not available
     * stays until putAdToLoad drops it.
     */
    public void removeLoadedAd(String adToken) {
        Ad ad = loadedAds.get(adToken);
        if (ad != null && !ad.isAvailable()) {
            return;
        }
        loadedAds.remove(adToken);
    }

    public Ad getLoadedAd(String adToken) {
        return loadedAds.get(adToken);
    }


    public void setShowingToken(String adToken) {
        this.showingToken = adToken;
    }

    public boolean isShowing(String adToken) {
        // Null or empty tokens never count as showing.
        return adToken != null && !adToken.isEmpty() && showingToken != null && showingToken.equals(adToken);
    }


    public Map<String, Ad> getLoadedAds() {
        // Returns the live map, not a copy, so changes made by callers alter the manager's state.
        return loadedAds;
    }

    /**
     * true starts the checker if idle; false cancels a pending check only when the task reports it
     * is not stopped.
     */
    public void updateTimer(boolean isCacheReady) {
        if (isCacheReady) {
            startTimer();
        } else {
            if (timerRunning) {
                if (!timeoutTimer.isStopped()) {
                    ThreadUtils.removeWorkCallbacks(timeoutTimer);
                    timerRunning = false;
                }
            }
        }
    }


    //加载
    public void putAdToLoad(AdRequest request, AdInfo adInfo, AdLoadCallback<AdInfo> cb) {
        try {
            String token = adInfo.getUniqueKey();
            //判断：是否正在显示，正在显示就回调失败
            if (showingToken != null && showingToken.equals(token)) {
                cb.onError(adInfo, "this affInfo is showing.");
                return;
            }
            // The subscriber is registered before the early returns below, so a load already in
            // flight still reports to it later.
            addCallback(token, cb);
            adInfos.put(token, adInfo);
            adRequests.put(token, request);
            //判断：是否已加载
            synchronized (loadedAds) {
                // An available result answers at once; an unavailable one is destroyed if expired
                // and dropped so a fresh load follows.
                if (loadedAds.containsKey(token)) {
                    Ad ad = loadedAds.get(token);
                    if (ad != null && ad.isAvailable()) {
                        if (ad instanceof RewardVideoAd) {
                            ((RewardVideoAd) ad).markInitialized();
                        }
                        cb.onLoaded(adInfo);
                        return;
                    } else {
                        if (ad != null && ad.isExpired()) {
                            ad.destroy();
                        }
                        loadedAds.remove(token);
                    }
                }
            }
            //判断：是否正在加载中
            synchronized (loadingAds) {
                // An in-flight entry has three outcomes: an available adapter is promoted now, a
                // ready but unavailable one is destroyed, and any other keeps running unless it
                // started over 5 minutes ago.
                if (loadingAds.containsKey(token)) {
                    LoadingAd loadingAd = loadingAds.get(token);
                    if (loadingAd != null && loadingAd.adapter != null && loadingAd.adapter.isAvailable()) {
                        loadingAd.adapter.generateAdId();
                        loadingAd.adapter.setLoadTime(System.currentTimeMillis());
                        loadedAds.put(token, loadingAd.adapter);

                        loadingAds.remove(token);


                        reportLoadSuccess(request, adInfo, loadingAd.adapter);
                        if (loadingAd.adapter instanceof RewardVideoAd) {
                            ((RewardVideoAd)loadingAd.adapter).markInitialized();
                        }
                        cb.onLoaded(adInfo);
                        return;
                    } else if (loadingAd != null && loadingAd.adapter != null && loadingAd.adapter.isReady()) {
                        //已经加载成功，但是不可用，移除并销毁
                        loadingAds.remove(token);
                        loadingAd.adapter.destroy();
                    } else {
                        //正在加载，按时间检测是否超时
                        if (loadingAd != null && loadingAd.startTime > 0 && (System.currentTimeMillis() - loadingAd.startTime > 5 * 60_000)) {
                            loadingAds.remove(token);
                            if (loadingAd.adapter != null) {
                                loadingAd.adapter.destroy();
                            }
                        } else {
                            // Load still running: the registered subscriber will hear from
                            // LoadCallbackImpl or the checker.
                            return;
                        }
                    }
                }
            }
            Ad adapter;
            //判断：是否已经进入缓存
            synchronized (cachedAds) {
                if (cachedAds.containsKey(token)) {
                    adapter = cachedAds.get(token);
                } else {
                    adapter = null;
                }
                // A cached adapter that is already available is promoted without another load.
                if (adapter != null && adapter.isAvailable()) {
                    adapter.generateAdId();
                    adapter.setLoadTime(System.currentTimeMillis());
                    loadedAds.put(token, adapter);
                    loadingAds.remove(token);

                    reportLoadSuccess(request, adInfo, adapter);
                    cb.onLoaded(adInfo);
                    return;
                }
            }
            //得到当前广告类型的工厂方法
            //如果不存在，就创建广告，存缓存
            if (adapter == null) {
                // The factory chosen by ad type builds the adapter from affName; a null result
                // fails the request.
                adapter = AdAdapterFactory.create(request.getAdType())
                        .createAdapter(SdkContext.getContext(), adInfo.affName);

                if (adapter == null) {
                    cb.onError(adInfo, "adapter_factory_return_null");
                    return;
                }
                cachedAds.put(token, adapter);
            }
            //广告准备
            adapter.setAdAdapter(adInfo);
            //标记开始加载中
            LoadingAd loadingAd = loadingAds.get(token);
            if (loadingAd == null) {
                loadingAd = new LoadingAd();
            }
            loadingAd.adapter = adapter;
            loadingAd.request = request;
            loadingAd.shown = false;
            loadingAd.startTime = System.currentTimeMillis();
            loadingAds.put(token, loadingAd);
            // Event failures are swallowed so the load still starts.
            try {
                Map<String, String> map = new HashMap<String, String>();
                map.put(AdSettings.KEY_AD_UNIT_ID, URLEncoder.encode(adInfo.affKey, Constants2.ENCODING));
                map.put(AdSettings.KEY_SPACE_ID, request.getPlacement());
                EventTracker.create()
                        .setEndpoint(buildAdKey(request, AdSettings.EVENT_LOAD_START))
                        .addParams(map)
                        .sendNow();
            } catch (Throwable e) {
            }

            //开始加载
            if (DebugConfig.isDisabled()) {
                AdLogger.logInfoIf(request.getAdType() == AdType.REWARDVIDEO, request.getPlacement(), adInfo.affKey,
                        "begin to load ad, the mLoadingAds is:" + Arrays.toString(loadingAds.entrySet().toArray()) + ", mLoadedAds is:" + Arrays.toString(loadedAds.entrySet().toArray()) + ", mCachedAds is:" + Arrays.toString(cachedAds.entrySet().toArray()), adapter.getAdId());
            }
            // The outcome arrives through LoadCallbackImpl; the checker settles loads that turn
            // available or run too long without a callback.
            startAdLoad(adapter, token, request, adInfo);
        } catch (Throwable e) {
            // Any exception ends the request with at most a log line; cb gets no onError.
            if (DebugConfig.isDisabled()) {
                AdLogger.logErrorIf(request.getAdType() == AdType.REWARDVIDEO, request.getPlacement(), adInfo.affKey,
                        "putAdToLoad() has an exception:" + e, null);
            }
        }
    }

    private void startAdLoad(Ad ad, String adToken, AdRequest request, AdInfo adInfo) {
        // A fresh LoadCallbackImpl per load binds this token, request and adInfo.
        ad.load(new LoadCallbackImpl(this, adToken, request, adInfo));
    }

    void reportLoadSuccess(AdRequest request, AdInfo adInfo, Ad ad) {
        // Callers run generateAdId first, since the id is sent as the request id; reporting errors
        // are swallowed so callers still notify subscribers.
        try {
            Map<String, String> map = new HashMap<>();
            map.put(AdSettings.KEY_AD_UNIT_ID, URLEncoder.encode(adInfo.affKey, Constants2.ENCODING));
            map.put(AdSettings.KEY_SPACE_ID, request.getPlacement());
            map.put(AdSettings.KEY_REQUEST_ID, ad.getAdId());
            // Load duration is added only for reward video requests whose ad is a RewardVideoAd.
            if (request.getAdType() == AdType.REWARDVIDEO) {
                if (ad instanceof RewardVideoAd) {
                    RewardVideoAd rewardVideoAd = (RewardVideoAd) ad;
                    long loadDuration = rewardVideoAd.getLoadedDuration();
                    map.put(AdSettings.KEY_LOAD_TIME, loadDuration + "");
                }
            }
            EventTracker.create()
                    .setEndpoint(buildAdKey(request, AdSettings.EVENT_LOAD_SUCCESS))
                    .addParams(map)
                    .sendNow();
        } catch (Throwable e) {
        }

        if (DebugConfig.isDisabled()) {
            AdLogger.logInfoIf(request.getAdType() == AdType.REWARDVIDEO, request.getPlacement(), adInfo.affKey,
                    "load success, loading size:" + loadingAds.size() + ", loaded size:" + loadedAds.size() + ", cached size:" + cachedAds.size(), "request id " + ad.getAdId());
        }
    }

    private void addCallback(String adToken, AdLoadCallback<AdInfo> cb) {
        // An empty list is replaced by a new one, and contains() keeps the same subscriber from
        // being added twice, so it is called once per result.
        CopyOnWriteArrayList<AdLoadCallback<AdInfo>> subCbs = callbacks.get(adToken);
        if (subCbs == null || subCbs.isEmpty()) {
            subCbs = new CopyOnWriteArrayList<AdLoadCallback<AdInfo>>();
        }
        if (!subCbs.contains(cb)) {
            subCbs.add(cb);
        }
        callbacks.put(adToken, subCbs);
    }

    /**
     * Bookkeeping for one in-flight load: the adapter, its request, and startTime in epoch ms used
     * by the 5-minute and 2-minute checks.
     */
    class LoadingAd {
        Ad adapter;
        AdRequest request;
        boolean shown;
        long startTime;

        private LoadingAd() {
        }
    }

    /**
     * Prefixes the event key by ad type; INTERSTITIAL gives "_NEW_IL_" plus eventKey, while other
     * types or a failing getAdType() give an empty string.
     */
    String buildAdKey(AdRequest request, String eventKey) {
        try {
            AdType adType = request.getAdType();
            if (adType == AdType.INTERSTITIAL) {
                eventKey = "_NEW_IL_" + eventKey;
            } else if (adType == AdType.REWARDVIDEO) {
                eventKey = "_NEW_RDA_" + eventKey;
            } else {
                eventKey = "";
            }
        } catch (Throwable t) {
            eventKey = "";
        }
        return eventKey;
    }
}
