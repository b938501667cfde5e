/*
 * Forwards an ad click to the reward listener as onClicked, doing nothing when no listener is
 * registered at run time.
 */
package com.ms.sdk.rewardvideo;

class ClickNotifier implements Runnable {

    final RewardVideoAdListener listener;


    ClickNotifier(RewardVideoAdListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        if (this.listener.wrapper.rewardListener != null) {
            this.listener.wrapper.rewardListener.onClicked();
        }
    }
}
