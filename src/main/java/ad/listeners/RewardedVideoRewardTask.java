/*
 * Runnable that passes a reward, with the Placement captured at construction, to the adapter's
 * rewarded video listener read at run time.
 */
package ad.listeners;

import ads.model.Placement;

class RewardedVideoRewardTask implements Runnable {
    final InterstitialAdapterImpl adapter;
    final Placement placement;

    RewardedVideoRewardTask(InterstitialAdapterImpl adapter, Placement placement) {
        this.adapter = adapter;
        this.placement = placement;
    }

    @Override
    public void run() {
        this.adapter.rewardedVideoListener.onRewardedVideoRewarded(this.placement);
    }
}
