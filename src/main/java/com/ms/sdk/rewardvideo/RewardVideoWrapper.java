/*
 * Wraps one rewarded-video placement: isReady() and the deprecated loadAd() first rate-limit their
 * callers with checkLoadFrequency(), then call peekAd(). peekAd() looks up the online placement
 * config, asks a loader for a ready ad and caches it in peekedAd for up to 5000 ms. play()
 * rechecks that cache, ignores repeat calls within six seconds and posts an AdLoadTask to the main
 * thread. showAd(), which needs currentAd to be set, reports show events, records the request id,
 * attaches a shared listener and shows the ad. All state is held in plain fields with no locking,
 * apart from the atomic pendingLoads flag.
 */
package com.ms.sdk.rewardvideo;

import static com.ms.sdk.constant.ReportKeys.ERROR_NO_CONFIG;
import static com.ms.sdk.constant.ReportKeys.EVENT_AD_ACTION;
import static com.ms.sdk.constant.ReportKeys.EVENT_CONFIG_MISSING;
import static com.ms.sdk.constant.ReportKeys.EVENT_IS_READY;
import static com.ms.sdk.constant.ReportKeys.EVENT_VIDEO_REWARD;
import static com.ms.sdk.constant.ReportKeys.EVENT_VIDEO_SHOW;
import static com.ms.sdk.constant.ReportKeys.EVENT_VIDEO_SHOW_DETAIL;
import static com.ms.sdk.constant.ReportKeys.KEY_AD_EXTRA;
import static com.ms.sdk.constant.ReportKeys.KEY_AD_ID;
import static com.ms.sdk.constant.ReportKeys.KEY_APP_ID;
import static com.ms.sdk.constant.ReportKeys.KEY_ERROR;
import static com.ms.sdk.constant.ReportKeys.KEY_EVENT_TYPE;
import static com.ms.sdk.constant.ReportKeys.KEY_IS_READY;
import static com.ms.sdk.constant.ReportKeys.KEY_LOADED_KEYS;
import static com.ms.sdk.constant.ReportKeys.KEY_PLACEMENT_ID;
import static com.ms.sdk.constant.ReportKeys.KEY_REQUEST_ID;
import static com.ms.sdk.constant.ReportKeys.REWARD_VIDEO_PLACEMENT;
import static app.strings2.Constants2.CHARSET;

import android.app.Activity;
import android.text.TextUtils;

import com.ms.sdk.ad.Ad;
import com.ms.sdk.adtype.AdInfo;
import com.ms.sdk.adtype.AdNetwork;
import com.ms.sdk.adtype.AdType;
import com.ms.sdk.adcache.AdLoader;
import com.ms.sdk.adcache.LoaderFactory;
import com.ms.sdk.onlineconfig.OnlineConfigManager;
import com.ms.sdk.onlineconfig.RewardVideoConfig;
import com.ms.sdk.ad.loader.LoadManager;
import com.ms.sdk.log.AdLogger;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import app.sdk.AppContext;
import app.sdk.RunnableTask;
import device.info.EventTracker;
import device.info.ThreadUtils;
import app.sdk.base.PrivacyBridge;
import app.sdk.base.Logger;

public class RewardVideoWrapper {

  String appId;
  String placementId;
  protected AdInfo adInfo; // 缓存的AdInfo
  /**
   * adCacheTime stamps this ad, and peekAd drops it once that stamp is more than 5000 ms old;
   * showAd also restamps adCacheTime.
   */
  Ad peekedAd; // 一旦peek成功就会缓存该对象
  protected LoadCallback loadCallback;
  /**
   * showAd sets this flag and reportRewardEvent clears it, so each show sends at most one action
   * event.
   */
  boolean isClickPending;
  /**
   * Used with lastClickTime so that play() ignores a call made within 6000 ms of the last accepted
   * one.
   */
  boolean playClicked;

  /**
   * While this is non-null, isReady() returns false; destroy() releases it.
   */
  Ad currentAd;
  private RewardVideoConfig rewardConfig;
  com.ms.sdk.adcache.AdLoader<Ad> adLoader;
  /*用于防止load, isready的频繁调用*/
  private long lastLoadTime;
  private int loadCount;
  /**
   * Starts at 15000 ms and grows by 45000 ms each time checkLoadFrequency sees a burst of calls;
   * the shown code never lowers it.
   */
  private int frequencyWindowMs = 15 * 1000;
  private long lastIsReadyTime;
  private int isReadyCount;
  /*广告位信息查询失败时重试的次数*/
  private int retryCount;
  /*缓存的广告可以show查找的缓存时间*/
  private long adCacheTime;
  private long lastClickTime;
  /**
   * Set from currentAd.getAdId() in showAd and attached to every reported event.
   */
  String requestId = null;
  private com.ms.sdk.ad.AdListener showCallback;
  int showState = 0;
  boolean isLoading = false;
  LoadCallback pendingCallback;
  /**
   * Works as a 0/1 flag: it is 1 while loadTimeoutTask is queued, so loadAd never queues a second
   * copy.
   */
  AtomicInteger pendingLoads = new AtomicInteger(0);
  /**
   * Built once, so that removeWorkCallbacks can find this same instance and cancel it.
   */
  RunnableTask loadTimeoutTask = new RunnableTask(new LoadRetryTask(this));

  RewardVideoListener rewardListener;
  RewardVideoListener eventListener;


  /**
   * Rejects a null activity; the activity itself is not stored.
   */
  protected RewardVideoWrapper(Activity activity) {
    if (activity == null) {
      throw new IllegalArgumentException("activity is null");
    }

  }

  /**
   * Looks up the config under REWARDVIDEO + "_" + placement. Only the first three misses in the
   * wrapper's lifetime send EVENT_CONFIG_MISSING and log a warning, because retryCount is never
   * reset.
   */
  private void loadRewardConfig() {
    String thirdpartKey = AdType.REWARDVIDEO + "_" + REWARD_VIDEO_PLACEMENT;
    rewardConfig = OnlineConfigManager.getInstance()
        .getRewardVideoConfig(thirdpartKey);
    placementId = REWARD_VIDEO_PLACEMENT;

    if (rewardConfig == null) {
      if (retryCount < 3) {
        retryCount++;
        Map<String, String> userMap = new HashMap<>();
        userMap.put(KEY_ERROR, ERROR_NO_CONFIG);
        userMap.put(KEY_PLACEMENT_ID, placementId);
        EventTracker.create().setEndpoint(EVENT_CONFIG_MISSING)
            .addParams(userMap).sendNow();
        Logger.warn("视频广告位" + placementId + "没有查询到有效配置，请稍后重试");
      }
    }
  }

  /**
   * Returns true only on the first call or once frequencyWindowMs has passed since lastLoadTime,
   * and either case starts a new window. Every other call is counted and returns false, so peekAd
   * stays off the network.
   */
  private boolean checkLoadFrequency(boolean isLoad) {
    boolean isValid = true;

    if (lastLoadTime == 0) {
      lastLoadTime = System.currentTimeMillis();
      loadCount = 1;
      return isValid;
    }

    long deltaTime = System.currentTimeMillis() - lastLoadTime;
    if (deltaTime > frequencyWindowMs) {
      lastLoadTime = System.currentTimeMillis();
      loadCount = 1;
      return isValid;
    }

    loadCount++;
    // Uses long integer division. For example, 9 calls at 600 ms gives 9000/600 = 15, which does
    // not trigger, while 10 calls gives 16, which widens the window to 60000 ms and resets the
    // count. Gaps of 500 ms or less never trigger.
    if (deltaTime > 500 && (loadCount * 1000 / deltaTime) > 15) {
      frequencyWindowMs += 45000;
      lastLoadTime = System.currentTimeMillis();
      Logger.warn(
          "MsRewardVideoWrapper WARNING: you call load() more than " + loadCount + " times during "
              + deltaTime + " ms.");
      if (isLoad) {
        Logger
            .warn("MsRewardVideoWrapper WARNING: don't call load() so frequently!");
      } else {
        Logger
            .warn("MsRewardVideoWrapper WARNING: don't call isReady() so frequently!");
      }
      loadCount = 1;
    }

    // 频率窗口内不再发起网络请求
    return false;
  }

  /**
   * 如果广告已经缓存，返回true，否则，开始广告请求
   */
  final boolean peekAd(boolean isLoad, boolean netRequest) {
    // A cached ad that is still available is returned at once. Otherwise the config, loader and ad
    // are fetched, and netRequest decides whether the loader may go to the network.
    try {
      if (peekedAd != null && peekedAd.isAvailable()) {
        // The cached ad counts as fresh for 5000 ms after adCacheTime. A zero adCacheTime keeps it
        // with no time limit.
        if (adCacheTime > 0 && (System.currentTimeMillis() - adCacheTime) > 5000) {
          adCacheTime = 0;
          peekedAd = null;
        } else {
          return true;
        }
      }

      loadRewardConfig();
      if (rewardConfig == null) {
        return false;
      }
      // A fresh loader comes from the factory on every miss. currLoader keeps this instance for
      // the loadAd call after preload.
      this.adLoader = LoaderFactory.getLoader(rewardConfig);
      final AdLoader<Ad> currLoader = adLoader;
      this.adLoader.preload(AppContext.getAppContext());

      Ad ad = currLoader.loadAd(
          AppContext.getAppContext(),
          AdNetwork.MOPUB.getLabel(),
          netRequest
      );

      // An ad that is not ready counts as a miss. Only ready ads are cached, and each gets a new
      // timestamp.
      boolean ready = ad != null && ad.isReady();
      if (!ready) {
        ad = null;
      }

      if (ad != null) {
        Logger.infoIfDebug("MsRewardVideoWrapper peek成功， "
            + "联盟: " + ad.getAdAdapter().affName);
      } else {
        Logger.infoIfDebug("MsRewardVideoWrapper peek失败 ");
      }

      if (ad != null) {
        peekedAd = ad;
        adCacheTime = System.currentTimeMillis();
      }

      Logger.infoIfDebug("RewardVideo isReady return " + ready);
      return ready;
    } catch (Throwable e) {
      Logger.infoIfDebug("RewardVideo isReady return false, exception happened :" + e.getMessage());
    }
    return false;
  }

  /*当频率过高是关闭isready日志上报*/
  public boolean isReady() {
    // The privacy check comes first, and without consent no peek is made. The frequency check only
    // decides whether peekAd may use the network, so a cached ad can still be returned.
    if (currentAd != null) {
      return false;
    }
    boolean clientReady = PrivacyBridge.isAccepted(AppContext.getAppContext());
    boolean result = clientReady;

    if (result) {
      boolean isValid = checkLoadFrequency(false);
      if (isValid) {
        boolean peekResult = peekAd(false, true);
        result = peekResult;
      } else {
        result = peekAd(false, false);
      }
    }

    // report.
    if (com.ms.sdk.pacing.AdConfig.getInstance().isEnabled()) {
      boolean isReadyUseful = false;
      if (lastIsReadyTime == 0) {
        lastIsReadyTime = System.currentTimeMillis();
        isReadyCount = 1;
      } else {
        isReadyCount++;
        long now = System.currentTimeMillis();
        if (now - lastIsReadyTime > 5 * 1000) {
          // 5 s
          isReadyUseful = true;
        }
        if (isReadyUseful || isReadyCount > 60) {
          if (!isReadyUseful) {
            // 5秒内超过60次，关闭日志上报
            com.ms.sdk.pacing.AdConfig.getInstance().setEnabled(false);
            Logger.warn("WARNING: isready() was called too frequently, will close isready log.");
            Logger.warn("WARNING: more than " + isReadyCount + " times was called in "
                + (System.currentTimeMillis() - lastIsReadyTime) / 1000f);
            // Returns early, so the call that switches reporting off is itself not reported.
            return result;
          }
          long diff = System.currentTimeMillis() - lastIsReadyTime;
          if (diff > 1000 && ((isReadyCount * 1000f) / diff) > 10f) {
            // 每秒10次以上，关闭日志上报
            Logger.warn("WARNING: isready() was called too frequently, will close isready log.");
            Logger.warn("WARNING: more than " + isReadyCount + " times was called in "
                + diff / 1000L);
            com.ms.sdk.pacing.AdConfig.getInstance().setEnabled(false);
            return result;
          }
        }
      }

      reportIsReady(false, result, null);
    }

    return result;
  }

  final void reportRewardEvent(String type) {
    // Returns without sending anything if no show armed the event. If affKey fails to encode, only
    // the ad id is left out.
    if (adInfo == null || !isClickPending) {
      return;
    }
    isClickPending = false;

    Map<String, String> oMap = new HashMap<>();
    try {
      if (adInfo.affKey != null) {
        oMap.put(KEY_AD_ID,
            URLEncoder.encode(adInfo.affKey, CHARSET));
      }
    } catch (Exception e) {
    }
    oMap.put(KEY_PLACEMENT_ID, placementId);
    oMap.put(KEY_APP_ID, appId);
    oMap.put(KEY_REQUEST_ID, requestId);
    oMap.put(KEY_EVENT_TYPE, type);

    EventTracker.create().setEndpoint(EVENT_AD_ACTION).addParams(oMap).sendNow();
  }

  /**
   * The reward is always posted to the main thread. The reward event is sent only when fromMs is
   * true. adInfo is read for the log line before the null check below, so it must be set.
   */
  final void grantReward(boolean fromMs) {
    Logger.infoIfDebug("MsRewardVideoWrapper 发奖励, 联盟：" + adInfo.affName);
    ThreadUtils.runOnMain(new RunnableTask(new ReadyNotifier(this)));

    if (!fromMs) {
      return;
    }
    try {
      // By this point the main-thread task has already been posted. If anything below fails, only
      // the reward event is lost.
      if (adInfo != null) {
        Map<String, String> oMap = new HashMap<>();
        if (adInfo.affKey != null) {
          oMap.put(KEY_AD_ID, URLEncoder
              .encode(adInfo.affKey, CHARSET));
        }

        if (adInfo.saffInfo != null) {
          oMap.put("__s_aff_info",
              URLEncoder.encode(adInfo.saffInfo, CHARSET));
        }

        oMap.put(KEY_PLACEMENT_ID, placementId);
        oMap.put(KEY_APP_ID, appId);
        oMap.put(KEY_REQUEST_ID, requestId);
        EventTracker.create().setEndpoint(EVENT_VIDEO_REWARD)
            .addParams(oMap).sendNow();
      }
    } catch (Throwable e) {
      // do nothing
    }
  }

  // ------ methods for watch log util =============================================

  public void logScene(String scene) {
    // logScene, traceScene, recordScene, noteScene, markScene and trackScene all make this same
    // call with the app id, the current ad id and requestId.
    AdLogger.logInfo(appId, getAdId(), scene, requestId);
  }

  public void traceScene(String scene) {
    AdLogger.logInfo(appId, getAdId(), scene, requestId);
  }

  private String joinLoadedKeys() {
    // Joins the keys with "|||" and strips the leading separator, so {a, b} becomes "a|||b" in
    // HashSet order, and an empty set gives "". adLoader must already be set.
    HashSet<String> keys = adLoader.getLoadedKeys();
    StringBuilder sb = new StringBuilder();
    for (String key : keys) {
      sb.append("|||").append(key);
    }
    if (sb.length() < 3) {
      return "";
    }
    return sb.substring(3);
  }

  // -- end  ================================================

  public void recordScene(String scene) {
    AdLogger.logInfo(appId, getAdId(), scene, requestId);
  }

  public void noteScene(String scene) {
    AdLogger.logInfo(appId, getAdId(), scene, requestId);
  }

  public void markScene(String scene) {
    AdLogger.logInfo(appId, getAdId(), scene, requestId);
  }

  public void trackScene(String scene) {
    AdLogger.logInfo(appId, getAdId(), scene, requestId);
  }

  private String getAdId() {
    // Prefers adInfo's affKey, then the affKey of currentAd's adapter, and otherwise returns "".
    if (adInfo != null) {
      return adInfo.affKey;
    }

    if (currentAd != null && currentAd.getAdAdapter() != null) {
      return currentAd.getAdAdapter().affKey;
    }

    return "";
  }

  public void destroy() {
    // Only currentAd is released; peekedAd stays cached.
    if (currentAd != null) {
      currentAd.destroy();
      currentAd = null;
    }
  }

  public void play(String placement) {
    if (TextUtils.isEmpty(placement)) {
      Logger.debugIfEnabled(" invalidated placement");
      return;
    }
    // Passes netRequest false, so playing never starts a network request.
    if (!peekAd(true, false)) {
      return;
    }
    // 6秒内重复点击播放时忽略
    if (playClicked && System.currentTimeMillis() - lastClickTime < 6000) {
      Logger.debugIfEnabled("MsRewardVideoWrapper 连续点击播放，忽略此次点击");
      return;
    }
    // The flags are set before posting, so a quick second tap is ignored even before the task
    // runs.
    playClicked = true;
    lastClickTime = System.currentTimeMillis();
    ThreadUtils.runOnMain(new AdLoadTask(this, placement));
  }

  /*广告即将展现*/
  final void showAd() {
    // Does nothing without currentAd, since every later step reads it.
    if (currentAd == null) {
      return;
    }

    try {
      if (adInfo != null) {
        // normal trace log.
        Logger.infoIfDebug("视频广告展示,联盟：" + adInfo.affName);
        Map<String, String> oMap = new HashMap<>();
        if (adInfo.affKey != null) {
          oMap.put(KEY_AD_ID, URLEncoder
              .encode(adInfo.affKey, CHARSET));
        }
        oMap.put(KEY_PLACEMENT_ID, placementId);
        oMap.put(KEY_APP_ID, appId);
        oMap.put(KEY_REQUEST_ID, requestId);
        // If joinLoadedKeys throws, the catch below skips the show event but not the detail event.
        String loadedKeys = joinLoadedKeys();
        StringBuilder sb = new StringBuilder();
        for (Iterator<Map.Entry<String, String>> it = oMap.entrySet().iterator();
            it.hasNext(); ) {
          Map.Entry kv = it.next();
          sb.append(kv.getKey()).append('=').append('"').append(kv.getValue()).append('"');
          if (it.hasNext()) {
            sb.append(',').append(' ');
          }
        }
        // trace log.
        oMap.put(KEY_LOADED_KEYS, loadedKeys);
        EventTracker.create().setEndpoint(EVENT_VIDEO_SHOW)
            .addParams(oMap).sendNow();
      }
    } catch (Throwable e) {
      // do nothing.
    }
    try {
      if (adInfo != null) {
        Map<String, String> oMap = new HashMap<>();
        if (adInfo.affKey != null) {
          oMap.put(KEY_AD_ID, URLEncoder
              .encode(adInfo.affKey, CHARSET));
        }
        // Concatenating with "" turns a null extra into the text "null" rather than failing.
        oMap.put(KEY_AD_EXTRA, currentAd.getExtra() + "");
        oMap.put(KEY_REQUEST_ID, requestId);
        // trace log.
        EventTracker.create().setEndpoint(EVENT_VIDEO_SHOW_DETAIL)
            .addParams(oMap).sendNow();
      }
    } catch (Throwable e1) {
      // do nothing.
    }

    // This state is prepared before show(): the cache stamp is renewed, reportRewardEvent is
    // armed, and requestId is taken from the ad. The isReady counters are reset only while
    // reporting is enabled.
    isLoading = false;
    adCacheTime = System.currentTimeMillis();
    isClickPending = true;
    requestId = currentAd.getAdId();
    if (com.ms.sdk.pacing.AdConfig.getInstance().isEnabled()) {
      lastIsReadyTime = 0;
      isReadyCount = 0;
    }

    LoadManager.getInstance().setShowingToken(
        currentAd.getAdAdapter().getUniqueKey());

    long startShowTime = System.currentTimeMillis();

    OnlineConfigManager.getInstance()
        .resetFlags();
    showState = 1;
    // The listener is attached before show() so that callbacks fired during show reach it; one
    // listener instance is reused.
    currentAd.setAdListener(getShowCallback());

    currentAd.show();

    // The ad is bound to the loader only after show(), and it uses the requestId set above.
    if (adLoader != null) {
      adLoader.bindAd(currentAd, requestId);
    }
  }

  public void setRewardListener(RewardVideoListener listener) {
    this.rewardListener = listener;
  }

  private com.ms.sdk.ad.AdListener getShowCallback() {
    // The listener is created on first use and then kept for the life of the wrapper.
    if (this.showCallback == null) {
      this.showCallback = new RewardVideoAdListener(this);
    }
    return showCallback;
  }

  /*用于isready埋点数据上报*/
  private void reportIsReady(boolean isLoad, boolean isReady, String reason) {
    // Only non-load calls report. The ad id and request id are added only when the ad is ready and
    // peekedAd is set, and reason only when it is non-empty.
    if (!isLoad) {
      if (!com.ms.sdk.pacing.AdConfig.getInstance().isEnabled()) {
        return;
      }
      try {
        Map<String, String> oMap = new HashMap<>();
        oMap.put(KEY_IS_READY, isReady ? "1" : "0");
        if (isReady && peekedAd != null) {
          if (peekedAd.getAdAdapter() != null
              && peekedAd.getAdAdapter().affKey != null) {
            oMap.put(KEY_AD_ID,
                URLEncoder
                    .encode(peekedAd.getAdAdapter().affKey, CHARSET));
          }

          oMap.put(KEY_REQUEST_ID, requestId);
        }

        if (!TextUtils.isEmpty(reason)) {
          oMap.put(app.strings2.Constants2.KEY_REASON, reason);
        }
        EventTracker.create().setEndpoint(EVENT_IS_READY)
            .addParams(oMap).sendNow();
      } catch (Throwable e) {
        // do nothing.
      }
    }
  }

  /*该方法用于load广告异步调用方法，会自动分析load频率等，然后调用回调*/
  @Deprecated
  public void loadAd(LoadCallback loadCallback) {
    // A null callback is rejected.
    this.loadCallback = loadCallback;
    if (this.loadCallback == null) {
      Logger.warn("MsRewardVideoLoadCallback, mAdsCallback不要传入null");
      return;
    }

    boolean isValid = checkLoadFrequency(true);
    // On a miss the callback stays stored and loadTimeoutTask is queued on the worker thread 3000
    // ms later, after any older copy is removed. On a hit, onSuccess is called once, the callback
    // is cleared and the queued task is cancelled.
    boolean requestResult = peekAd(true, isValid);
    if (!requestResult) {
      if (pendingLoads.get() == 0) {
        pendingLoads.set(1);
        ThreadUtils.removeWorkCallbacks(loadTimeoutTask);
        ThreadUtils.postToWorkDelayed(loadTimeoutTask, 3000L);
      }
      return;
    }

    if (this.loadCallback != null) {
      this.loadCallback.onSuccess();
      this.loadCallback = null;
    }
    if (pendingLoads.get() > 0) {
      pendingLoads.set(0);
      ThreadUtils.removeWorkCallbacks(loadTimeoutTask);
    }
  }

}
