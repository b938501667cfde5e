/*
 * Load polling shares the wrapper's pendingLoads counter, reset on success and on final failure so
 * the next load counts from zero; each outcome is posted through ThreadUtils.runOnMain.
 */
package com.ms.sdk.rewardvideo;

import app.sdk.base.Logger;
import device.info.ThreadUtils;

// Polls for a ready ad, retrying every 3 seconds up to 20 times before reporting failure.
class LoadRetryTask implements Runnable {

    final RewardVideoWrapper wrapper;

    LoadRetryTask(RewardVideoWrapper wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public void run() {
        if (this.wrapper.peekAd(true, false)) {
            Logger.infoPrefixed("MsRewardVideoLoadCallback, onLoadSuccessed");
            this.wrapper.pendingLoads.set(0);
            ThreadUtils.runOnMain(new LoadSuccessTask(this));
        } else if (this.wrapper.pendingLoads.getAndAdd(1) < 20) {
            ThreadUtils.postToWorkDelayed(this.wrapper.loadTimeoutTask, 3000L);
        } else {
            Logger.warnPrefixed("MsRewardVideoLoadCallback, onLoadFailed");
            this.wrapper.pendingLoads.set(0);
            ThreadUtils.runOnMain(new LoadFailureTask(this));
        }
    }
}
