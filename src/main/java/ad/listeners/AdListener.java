/*
 * Interstitial lifecycle callbacks that take no arguments, except the load and show failure
 * callbacks, which receive an AdError.
 */
package ad.listeners;

import app.logging.AdError;

public interface AdListener {
    void onInterstitialAdOpened();

    void onInterstitialAdClosed();

    void onInterstitialAdLoadFailed(AdError error);

    void onInterstitialAdShowFailed(AdError error);

    void onInterstitialAdShowSucceeded();

    void onInterstitialAdClicked();

    void onInterstitialAdReady();
}
