/*
 * Reports a failed show to the reward listener as onError with a fixed message followed by
 * onClosed, skipping both when no listener is set.
 */
package com.ms.sdk.rewardvideo;

class OpenFailNotifier implements Runnable {

    final RewardVideoAdListener listener;


    OpenFailNotifier(RewardVideoAdListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        if (this.listener.wrapper.rewardListener != null) {
            this.listener.wrapper.rewardListener.onError("Open Fail");
            this.listener.wrapper.rewardListener.onClosed();
        }
    }
}
