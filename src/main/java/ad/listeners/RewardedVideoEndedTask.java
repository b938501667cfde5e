/*
 * Runnable that tells the adapter's rewarded video listener the video ended, reading that listener
 * when it runs.
 */
package ad.listeners;

class RewardedVideoEndedTask implements Runnable {
    final InterstitialAdapterImpl adapter;

    RewardedVideoEndedTask(InterstitialAdapterImpl adapter) {
        this.adapter = adapter;
    }

    @Override
    public void run() {
        this.adapter.rewardedVideoListener.onRewardedVideoEnded();
    }
}
