/*
 * Work-thread task that tells each subscriber of the token its ad is loaded, handing over the
 * latest AdInfo. LoadCallbackImpl.onLoaded posts it after moving the ad into loadedAds and
 * reporting success.
 */
package com.ms.sdk.ad.loader;

import com.ms.sdk.adtype.AdInfo;
import com.ms.sdk.adtype.AdType;
import com.ms.sdk.log.AdLogger;
import com.ms.sdk.log.DebugConfig;

import java.util.concurrent.CopyOnWriteArrayList;

class OnLoadedTask implements java.lang.Runnable {
    final String adToken;
    final LoadCallbackImpl loadCallback;

    OnLoadedTask(LoadCallbackImpl loadCallback, String adToken) {
        this.adToken = adToken;
        this.loadCallback = loadCallback;
    }

    @Override
    public void run() {
        try {
            CopyOnWriteArrayList<AdLoadCallback<AdInfo>> subCbs = loadCallback.loadManager.callbacks.get(adToken);
            if (subCbs != null && !subCbs.isEmpty()) {
                for (AdLoadCallback<AdInfo> cb : subCbs) {
                    cb.onLoaded(loadCallback.loadManager.adInfos.get(adToken));
                }
            }
        } catch (Throwable e) {
            // A throwing subscriber ends the loop, so later ones miss onLoaded, and the failure is
            // only logged.
            if (DebugConfig.isDisabled()) {
                AdLogger.logErrorIf(loadCallback.request.getAdType() == AdType.REWARDVIDEO, loadCallback.request.getPlacement(), loadCallback.adInfo.affKey,
                        "after load success, callback.onLoaded() runOnWorkThread exception:" + e, null);
            }
        }
    }
}
