package ad.listeners;

import app.logging.AdError;

/**
 * Listener of InstanceRewardedVideoManager. Every callback carries the instance id; the load and
 * show failure callbacks also carry an AdError.
 */
public interface InstanceRewardedVideoListener {

    void onRewardedVideoAdClicked(String instanceId);

    void onRewardedVideoAdClosed(String instanceId);

    void onRewardedVideoAdLoadFailed(String instanceId, AdError error);

    void onRewardedVideoAdLoadSuccess(String instanceId);

    void onRewardedVideoAdOpened(String instanceId);

    /**
     * Rewarded and closed are separate callbacks, and nothing here fixes their order.
     */
    void onRewardedVideoAdRewarded(String instanceId);

    void onRewardedVideoAdShowFailed(String instanceId, AdError adError);
}
