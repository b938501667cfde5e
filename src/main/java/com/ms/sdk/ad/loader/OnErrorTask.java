/*
 * Work-thread task that logs a load failure and passes its message to each subscriber of the token
 * with the latest AdInfo. LoadCallbackImpl.onError posts it after removing the loading entry, so
 * subscribers see the failed state.
 */
package com.ms.sdk.ad.loader;

import com.ms.sdk.adtype.AdInfo;
import com.ms.sdk.adtype.AdType;
import com.ms.sdk.log.AdLogger;
import com.ms.sdk.log.DebugConfig;

import java.util.concurrent.CopyOnWriteArrayList;

class OnErrorTask implements java.lang.Runnable {
    final String adToken;
    final String message;
    final LoadCallbackImpl loadCallback;

    OnErrorTask(LoadCallbackImpl loadCallback, String message, String adToken) {
        this.loadCallback = loadCallback;
        this.message = message;
        this.adToken = adToken;
    }

    @Override
    public void run() {
        try {
            if (DebugConfig.isDisabled()) {
                AdLogger.logErrorIf(loadCallback.request.getAdType() == AdType.REWARDVIDEO, loadCallback.request.getPlacement(), loadCallback.adInfo.affKey,
                        "load fail, message: " + message, null);
            }
            // Subscribers are read when the task runs, so any added between the failure and this
            // point are told too.
            CopyOnWriteArrayList<AdLoadCallback<AdInfo>> subCbs = loadCallback.loadManager.callbacks.get(adToken);
            if (subCbs != null && !subCbs.isEmpty()) {
                for (AdLoadCallback<AdInfo> cb : subCbs) {
                    cb.onError(loadCallback.loadManager.adInfos.get(adToken), message);
                }
            }
        } catch (Throwable e) {
            // A throwing subscriber stops the loop; the rest miss the error and only a log line
            // remains.
            if (DebugConfig.isDisabled()) {
                AdLogger.logErrorIf(loadCallback.request.getAdType() == AdType.REWARDVIDEO, loadCallback.request.getPlacement(), loadCallback.adInfo.affKey,
                        "after load fail, callback.onError() runOnWorkThread exception:" + e, null);
            }
        }
    }
}
