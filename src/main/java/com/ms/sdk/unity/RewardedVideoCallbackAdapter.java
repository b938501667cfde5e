/*
 * Passes the result of a rewarded video load to the manager's listener, using whichever wrapper
 * the manager holds when the result arrives. Nothing is reported if the manager has no wrapper at
 * that point.
 */
package com.ms.sdk.unity;

import com.ms.sdk.rewardvideo.LoadCallback;

class RewardedVideoCallbackAdapter implements LoadCallback {
    final RewardedVideoManager wrapperManager;

    RewardedVideoCallbackAdapter(RewardedVideoManager manager) {
        this.wrapperManager = manager;
    }

    @Override
    public void onSuccess() {
        if (null != this.wrapperManager.wrapper) {
            this.wrapperManager.wrapperListener.onAdLoaded(this.wrapperManager.wrapper);
        }
    }

    @Override
    public void onFailure() {
        if (null != this.wrapperManager.wrapper) {
            this.wrapperManager.wrapperListener.onAdLoadFailed(this.wrapperManager.wrapper);
        }
    }
}
