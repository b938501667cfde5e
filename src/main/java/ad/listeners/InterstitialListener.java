/*
 * Interstitial event callbacks covering init success or failure, availability, ready, load
 * failure, open, close, show success or failure, and click. Every failure callback carries an
 * AdError.
 */
package ad.listeners;

import app.logging.AdError;

public interface InterstitialListener {
    void onInterstitialAdAvailable();

    void onInterstitialAdLoadFailedEvent(AdError error);

    void onInterstitialAdOpenedEvent();

    void onInterstitialAdClosedEvent();

    void onInterstitialAdShowFailedEvent(AdError error);

    void onInterstitialInitFailed(AdError error);

    void onInterstitialAdReadyEvent();

    void onInterstitialAdClicked();

    void onInterstitialAdShowSucceeded();

    void onInterstitialInitSuccess();
}
