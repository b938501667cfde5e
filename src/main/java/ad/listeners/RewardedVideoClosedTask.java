/*
 * Runnable that tells the adapter's rewarded video listener the ad closed, reading that listener
 * when it runs.
 */
package ad.listeners;

class RewardedVideoClosedTask implements Runnable {
    final InterstitialAdapterImpl adapter;

    RewardedVideoClosedTask(InterstitialAdapterImpl adapter) {
        this.adapter = adapter;
    }

    @Override
    public void run() {
        this.adapter.rewardedVideoListener.onRewardedVideoAdClosed();
    }
}
