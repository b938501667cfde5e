/*
 * Runnable that passes a rewarded video AdError to the adapter's rewarded video listener. The
 * listener is read at run time, and the error is fixed at construction.
 */
package ad.listeners;

import app.logging.AdError;

class RewardedVideoFailTask implements Runnable {
    final InterstitialAdapterImpl adapter;
    final AdError error;

    RewardedVideoFailTask(InterstitialAdapterImpl adapter, AdError error) {
        this.adapter = adapter;
        this.error = error;
    }

    @Override
    public void run() {
        this.adapter.rewardedVideoListener.onRewardedVideoFailed(this.error);
    }
}
