package com.ms.sdk.ad.loader;

import com.ms.sdk.core.model.AdInfo;
import com.ms.sdk.core.model.AdType;
import com.ms.sdk.debug.AdLogger;
import com.ms.sdk.debug.DebugConfig;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Logs the load failure in debug builds, then passes the message to every subscriber of the token.
 */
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
            if (DebugConfig.isDebug()) {
                AdLogger.logError(loadCallback.request.getAdType() == AdType.REWARDVIDEO, loadCallback.request.getSpaceId(), loadCallback.adInfo.adUnitId,
                        "load fail, message: " + message, null);
            }
            // If no subscribers are registered for the token, the failure is only logged.
            CopyOnWriteArrayList<AdLoadCallback<AdInfo>> subCbs = loadCallback.loadManager.callbacks.get(adToken);
            if (subCbs != null && !subCbs.isEmpty()) {
                for (AdLoadCallback<AdInfo> cb : subCbs) {
                    cb.onError(loadCallback.loadManager.adInfos.get(adToken), message);
                }
            }
        } catch (Throwable e) {
            // A subscriber that throws stops delivery to the remaining subscribers.
            if (DebugConfig.isDebug()) {
                AdLogger.logError(loadCallback.request.getAdType() == AdType.REWARDVIDEO, loadCallback.request.getSpaceId(), loadCallback.adInfo.adUnitId,
                        "after load fail, callback.onError() runOnWorkThread exception:" + e, null);
            }
        }
    }
}
