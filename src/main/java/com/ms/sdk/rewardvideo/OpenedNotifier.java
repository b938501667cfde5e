/*
 * Passes the ad-opened event to the reward listener as onOpened, checking for a listener at run
 * time rather than when posted.
 */
package com.ms.sdk.rewardvideo;

class OpenedNotifier implements Runnable {

    final RewardVideoAdListener listener;

    OpenedNotifier(RewardVideoAdListener adsListener) {
        this.listener = adsListener;
    }

    @Override
    public void run() {
        if (this.listener.wrapper.rewardListener != null) {
            this.listener.wrapper.rewardListener.onOpened();
        }
    }
}
