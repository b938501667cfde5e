/*
 * Events keyed by a ShowAdController, covering availability, ready, shown, clicked, rewarded,
 * ended and closed. Only onSmashFailed carries an AdError; onSmashError takes just the controller.
 */
package ad.listeners;

import ads.dispatch.ShowAdController;
import app.logging.AdError;

public interface SmashCallback {
    void onSmashAvailabilityChanged(boolean available,ShowAdController smash);

    void onSmashClicked(ShowAdController smash);

    void onSmashClosed(ShowAdController smash);

    void onSmashEnded(ShowAdController smash);

    void onSmashError(ShowAdController smash);

    void onSmashFailed(AdError error,ShowAdController smash);

    void onSmashReady(ShowAdController smash);

    void onSmashRewarded(ShowAdController smash);

    void onSmashShown(ShowAdController smash);
}
