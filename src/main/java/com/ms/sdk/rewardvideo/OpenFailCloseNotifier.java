/*
 * Sends only onClosed to the reward listener, used when an opened ad fails but is still rewarded,
 * so no error reaches the game.
 */
package com.ms.sdk.rewardvideo;

class OpenFailCloseNotifier implements Runnable {

    final RewardVideoAdListener listener;

    OpenFailCloseNotifier(RewardVideoAdListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        if (this.listener.wrapper.rewardListener != null) {
            this.listener.wrapper.rewardListener.onClosed();
        }
    }
}
