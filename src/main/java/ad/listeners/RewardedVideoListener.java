/*
 * Rewarded video events; click and reward carry the Placement, failure carries an AdError, and
 * availability carries a boolean.
 */
package ad.listeners;

import app.logging.AdError;
import ads.model.Placement;

public interface RewardedVideoListener {
    void onRewardedVideoAdClosed();

    void onRewardedVideoAdOpened();

    void onRewardedVideoAvailabilityChanged(boolean available);

    void onRewardedVideoClicked(Placement placement);

    void onRewardedVideoEnded();

    void onRewardedVideoFailed(AdError error);

    void onRewardedVideoRewarded(Placement placement);

    void onRewardedVideoStarted();
}
