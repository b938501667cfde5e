/*
 * Runnable that tells the adapter's rewarded video listener the ad opened, reading that listener
 * when it runs.
 */
package ad.listeners;

class RewardedVideoOpenedTask implements Runnable {
    final InterstitialAdapterImpl adapter;

    RewardedVideoOpenedTask(InterstitialAdapterImpl adapter) {
        this.adapter = adapter;
    }
    @Override
    public void run() {
        this.adapter.rewardedVideoListener.onRewardedVideoAdOpened();
    }
}
