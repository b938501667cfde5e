/*
 * Tells the wrapper's reward listener that an ad has loaded by calling onLoaded, when a listener
 * is set.
 */
package com.ms.sdk.rewardvideo;

class ReadyNotifier implements Runnable {

    final RewardVideoWrapper wrapper;

    ReadyNotifier(RewardVideoWrapper wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public void run() {
        if (this.wrapper.rewardListener != null) {
            this.wrapper.rewardListener.onLoaded();
        }
    }
}
