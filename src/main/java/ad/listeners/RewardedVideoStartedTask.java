/*
 * Runnable that tells the adapter's rewarded video listener the video started, reading that
 * listener when it runs.
 */
package ad.listeners;

class RewardedVideoStartedTask implements Runnable {
    final InterstitialAdapterImpl adapter;

    RewardedVideoStartedTask(InterstitialAdapterImpl adapter) {
        this.adapter = adapter;
    }

    @Override
    public void run() {
        this.adapter.rewardedVideoListener.onRewardedVideoStarted();
    }
}
