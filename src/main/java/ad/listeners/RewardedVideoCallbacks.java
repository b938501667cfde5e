/*
 * Callbacks an adapter uses to report rewarded video state, covering availability, ready, open,
 * play, pause, resume, complete, end and close. Init, show and general errors each carry an
 * AdError.
 */
package ad.listeners;

import app.logging.AdError;

public interface RewardedVideoCallbacks {
    void onVideoAvailabilityChanged(boolean available);

    void onVideoCompleted();

    void onVideoEnded();

    void onVideoInitFailed(AdError error);

    void onVideoPlayed();

    void onVideoError(AdError error);

    void onVideoReady();

    void onVideoResumed();

    void onVideoShowFailed(AdError error);

    void onVideoOpened();

    void onRewardedVideoAdOpened();

    void onRewardedVideoAdClosed();

    void onVideoPaused();

}
