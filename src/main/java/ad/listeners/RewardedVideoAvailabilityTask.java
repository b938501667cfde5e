/*
 * Runnable that passes a rewarded video availability flag to the adapter's rewarded video
 * listener. The listener is read when run() executes, and the flag is fixed at construction.
 */
package ad.listeners;

class RewardedVideoAvailabilityTask implements Runnable {
    final InterstitialAdapterImpl adapter;
    final boolean available;

    RewardedVideoAvailabilityTask(InterstitialAdapterImpl adapter, boolean available) {
        this.adapter = adapter;
        this.available = available;
    }

    @Override
    public void run() {
        this.adapter.rewardedVideoListener.onRewardedVideoAvailabilityChanged(this.available);
    }
}
