/*
 * Worker-thread poll behind loadAd that retries tryLoad every 3 seconds and reports the outcome to
 * the load callback on the main thread.
 */
package com.ms.sdk.interstitial2;

import device.info.ThreadUtils;
import app.sdk.base.Logger;

class LoadRetryTask implements Runnable {
    final InterstitialAdWrapper wrapper;

    LoadRetryTask(InterstitialAdWrapper wrapper) {
        this.wrapper = wrapper;
    }

    public void run() {
        if (wrapper.tryLoad(true, false) && wrapper.loadCallback != null) {
            Logger.infoIfDebug("MsInterstitialLoadCallback, onLoadSuccessed");
            wrapper.loadAttempts.set(0);
            ThreadUtils.runOnMain(new LoadSuccessTask(this));
        } else if (wrapper.loadAttempts.getAndAdd(1) < 20) { //一共1分钟
            ThreadUtils.postToWorkDelayed(wrapper.loadRunnable, 3000);
        } else {
            Logger.warn("MsInterstitialLoadCallback, onLoadFailed");
            wrapper.loadAttempts.set(0);
            if (wrapper.loadCallback != null) {
                ThreadUtils.runOnMain(new LoadFailTask(this));
            }
        }
    }
}
