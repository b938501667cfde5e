/*
 * Periodic sweep over loadingAds that settles loads the adapter callbacks have not. Holding the
 * loadingAds lock, the same one putAdToLoad takes, it walks a snapshot of the tokens. Entries
 * without an adapter fail, available adapters are promoted to loadedAds and announced, and loads
 * running 2 minutes or more fail with AD_LOAD_TIME_OUT. It then reposts itself for 10 seconds
 * later while any load remains, or clears timerRunning so startTimer can post again.
 */
package com.ms.sdk.ad.loader;

import com.ms.sdk.rewardvideo.mopub.RewardVideoAd;
import com.ms.sdk.adtype.AdInfo;
import com.ms.sdk.adtype.AdType;
import com.ms.sdk.log.AdLogger;
import com.ms.sdk.log.DebugConfig;

import device.info.ThreadUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

class LoadTimeoutChecker implements java.lang.Runnable {
    final LoadManager manager;

    LoadTimeoutChecker(LoadManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        synchronized (manager.loadingAds) {
            if (manager.loadingAds.size() == 0) {
                manager.timerRunning = false;
                return;
            }
            // A snapshot lets the loop remove entries without disturbing iteration.
            List<String> loadingKeys = new ArrayList<>(manager.loadingAds.keySet());
            for (String adToken : loadingKeys) {
                LoadManager.LoadingAd loadingAd = manager.loadingAds.get(adToken);
                // subCbs may be null when no callback is registered for the token. An empty list
                // is used in that case.
                CopyOnWriteArrayList<AdLoadCallback<AdInfo>> subCbs = manager.callbacks.get(adToken);
                if (subCbs == null) {
                    subCbs = new CopyOnWriteArrayList<>();
                }
                // A missing entry or adapter can never finish, so it is dropped and every
                // subscriber gets an error.
                if (loadingAd == null || loadingAd.adapter == null) {
                    manager.loadingAds.remove(adToken);
                    for (AdLoadCallback<AdInfo> cb : subCbs) {
                        cb.onError(manager.adInfos.get(adToken), "adapter load failed, null adapter object.");
                    }
                    continue;
                } else {
                    // If the token is already in loadedAds, the entry is only dropped because
                    // another path promoted it, and no callbacks fire.
                    if (manager.loadedAds.containsKey(adToken) || loadingAd.adapter.isAvailable()) {
                        manager.loadingAds.remove(adToken);
                        if (!manager.loadedAds.containsKey(adToken)) {
                            // Same promotion steps as putAdToLoad, with the id first because
                            // reportLoadSuccess sends it.
                            loadingAd.adapter.generateAdId();
                            manager.loadedAds.put(adToken, loadingAd.adapter);
                            loadingAd.adapter.setLoadTime(System.currentTimeMillis());
                            manager.loadedAds.put(adToken, loadingAd.adapter);

                            manager.loadingAds.remove(adToken);

                            manager.reportLoadSuccess(loadingAd.request, manager.adInfos.get(adToken), loadingAd.adapter);
                            if (loadingAd.adapter instanceof RewardVideoAd) {
                                ((RewardVideoAd)loadingAd.adapter).markInitialized();
                            }
                            for (AdLoadCallback<AdInfo> cb : subCbs) {
                                cb.onLoaded(manager.adInfos.get(adToken));
                            }
                            if (DebugConfig.isDisabled()) {
                                AdLogger.logInfoIf(loadingAd.request.getAdType() == AdType.REWARDVIDEO, loadingAd.request.getPlacement(), manager.adInfos.get(adToken).affKey,
                                        adToken + " loaded during timeout checking, loaded size:" + manager.loadedAds.size() + ", cache size:" + manager.cachedAds.size(), " mcacheads ===" + Arrays.toString(manager.cachedAds.entrySet().toArray()), "request id is" + loadingAd.adapter.getAdId());
                            }
                        }
                        continue;
                    } else {
                        //TODO 是否需要超时处理
                        long current = System.currentTimeMillis();
                        // 2_00 * 600 is 120,000 ms, or 2 minutes. The entry leaves loadingAds, as
                        // on a load error, so the error is reported once and the checker can stop.
                        if (current - loadingAd.startTime >= 2_00 * 600) {
                            // With 10 s between checks, a load started at 0 fails at the first
                            // check where elapsed reaches 120,000, so up to about 10 s late.
                            manager.loadingAds.remove(adToken);
                            for (AdLoadCallback<AdInfo> cb : subCbs) {
                                cb.onError(manager.adInfos.get(adToken), "AD_LOAD_TIME_OUT");
                            }
                        }
                    }
                }
            }
            // Rescheduling only while loads remain keeps the checker from running idle;
            // timerRunning stays true between posts.
            if (manager.loadingAds.size() == 0) {
                manager.timerRunning = false;
            } else {
                ThreadUtils.postToWorkDelayed(manager.timeoutTimer, 10_000);
            }
        }
    }
}
