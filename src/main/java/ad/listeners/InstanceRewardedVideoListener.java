package ad.listeners;

import app.logging.AdError;

/**
 * Every callback carries the placement name; the load and show failure callbacks also carry an
 * AdError.
 */
public interface RewardedVideoListener2 {

    void onRewardedVideoAdClicked(String placementName);

    void onRewardedVideoAdClosed(String placementName);

    void onRewardedVideoAdLoadFailed(String placementName, AdError error);

    void onRewardedVideoAdLoadSuccess(String placementName);

    void onRewardedVideoAdOpened(String placementName);

    void onRewardedVideoAdRewarded(String placementName);

    void onRewardedVideoAdShowFailed(String placementName, AdError adError);
}
