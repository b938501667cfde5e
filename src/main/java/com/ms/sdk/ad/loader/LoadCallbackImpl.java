/*
 * Takes an adapter's load outcome for one token and turns it into LoadManager state changes plus
 * subscriber notifications. Success moves the cached adapter into loadedAds and reports it.
 * Failure drops the loading entry and sends a fail event at most once until the next success.
 * Subscriber calls are posted to the work thread through OnLoadedTask, OnErrorTask and
 * OnBidSuccessTask, so they run after the state change.
 */
package com.ms.sdk.ad.loader;

import com.ms.sdk.onlineconfig.AdRequest;
import com.ms.sdk.settings.AdSettings;
import com.ms.sdk.ad.Ad;
import com.ms.sdk.adtype.AdInfo;

import app.sdk.base.Logger;
import app.strings2.Constants2;
import device.info.EventTracker;
import device.info.ThreadUtils;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

/**
 * 加载回调实现类
 *
 * 每次 putAdToLoad 时创建，绑定 adToken、request 和 adInfo。
 * 处理三种结果：
 * - onLoaded：将广告从缓存移入已加载列表，通知所有订阅者
 * - onError：清理加载中状态，通知所有订阅者
 * - onBidSuccess：通知所有订阅者竞价成功
 */
class LoadCallbackImpl implements AdLoadCallback<String> {
    final String adToken;
    final AdRequest request;
    final AdInfo adInfo;
    final LoadManager loadManager;

    LoadCallbackImpl(LoadManager loadManager, String adToken, AdRequest request, AdInfo adInfo) {
        this.loadManager = loadManager;
        this.adToken = adToken;
        this.request = request;
        this.adInfo = adInfo;
    }

    @Override
    public void onLoaded(String adToken) {
        // Clearing requestedKeys here lets a later failure for this token send its load-fail event
        // again.
        loadManager.loadingAds.remove(adToken);
        loadManager.requestedKeys.remove(adToken);

        // The adapter is looked up in cachedAds, where putAdToLoad stored it before calling load;
        // without an entry, subscribers get no callback.
        Ad ad = loadManager.cachedAds.get(adToken);
        if (ad == null) {
            Logger.debugIfEnabled("LoadManager LoadCallback: " + adToken + " from cache is null, key:" + this.adToken);
            return;
        }
        // The id must exist before reportLoadSuccess, which sends it as the request id.
        ad.generateAdId();
        ad.setLoadTime(System.currentTimeMillis());

        loadManager.loadedAds.put(adToken, ad);
        loadManager.reportLoadSuccess(this.request, this.adInfo, ad);
        ThreadUtils.postToWork(new OnLoadedTask(this, adToken));
    }

    @Override
    public void onError(String adToken, String message) {
        Logger.debugIfEnabled("LoadManager load failed, onError:" + message);
        // Failures for tokens that are neither cached nor loading are only logged, and subscribers
        // hear nothing.
        if (loadManager.cachedAds.containsKey(adToken) || loadManager.loadingAds.containsKey(adToken)) {
            loadManager.loadingAds.remove(adToken);
            try {
                // requestedKeys, keyed by the token this callback was built with, makes the
                // load-fail event fire once per token until onLoaded clears it.
                if (!loadManager.requestedKeys.containsKey(this.adToken)) {
                    Map<String, String> map = new HashMap<String, String>();
                    map.put(AdSettings.KEY_AD_UNIT_ID, URLEncoder.encode(adInfo.affKey, Constants2.ENCODING));
                    map.put(AdSettings.KEY_SPACE_ID, request.getPlacement());
                    EventTracker.create()
                            .setEndpoint(loadManager.buildAdKey(request, AdSettings.EVENT_LOAD_FAIL))
                            .addParams(map)
                            .sendNow();
                }
                loadManager.requestedKeys.put(this.adToken, "");
            } catch (Throwable e) {
            }

            // Posting keeps subscriber code off the caller's thread and after the loading entry is
            // gone.
            ThreadUtils.postToWork(new OnErrorTask(this, message, adToken));
        } else {
            Logger.debugIfEnabled("LoadManager LoadCallback, adToken: " + adToken + " from cache is null, key: " + this.adToken);
        }
    }

    @Override
    public void onBidSuccess(String adToken, double bidCpm, String currency, String bidId) {
        // Bid results take the work queue in turn, like load and error tasks.
        ThreadUtils.postToWork(new OnBidSuccessTask(this, adToken, bidCpm, currency, bidId));
    }
}
