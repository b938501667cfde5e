package ad.listeners;

import ads.mediation.sdk.InterstitialSmash;
import app.logging.AdError;

/**
 * Interstitial events keyed by an InterstitialSmash; unlike InterstitialSmashCallbacks it has no
 * opened callback.
 */
public interface InterstitialSmashListener {
    void onInterstitialClicked(InterstitialSmash smash);

    void onInterstitialClosed(InterstitialSmash smash);

    void onInterstitialFailed(AdError error,InterstitialSmash smash);

    /**
     * Same as onInterstitialFailed with an extra long delay argument.
     */
    void onInterstitialFailedDelayed(AdError error, InterstitialSmash smash,long delay);

    void onInterstitialLoaded(InterstitialSmash smash);

    void onInterstitialLoadedDelayed(InterstitialSmash smash,long delay);

    void onInterstitialShown(InterstitialSmash smash);
}
