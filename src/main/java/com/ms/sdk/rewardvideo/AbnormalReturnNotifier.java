/*
 * Posted by onAdClosed when showState ended as 5; tells the reward listener the ad ended early
 * with onError and then onClosed, doing nothing without a listener.
 */
package com.ms.sdk.rewardvideo;

class AbnormalReturnNotifier implements Runnable {

    final RewardVideoAdListener listener;


    AbnormalReturnNotifier(RewardVideoAdListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        if (this.listener.wrapper.rewardListener != null) {
            this.listener.wrapper.rewardListener.onError("ERROR: Abnormal return to the game!");
            this.listener.wrapper.rewardListener.onClosed();
        }
    }
}
