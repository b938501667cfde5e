/*
 * Interstitial event callbacks; each names the network instance by a string id, and only load and
 * show failures also carry an AdError.
 */
package ad.listeners;

import app.logging.AdError;

public interface InterstitialAdListener {
    void onInterstitialAdClicked(String networkInstanceId);

    void onInterstitialAdClosed(String networkInstanceId);

    void onInterstitialAdLoadFailed(String networkInstanceId, AdError error);

    void onInterstitialAdOpened(String networkInstanceId);

    void onInterstitialAdReady(String networkInstanceId);

    void onInterstitialAdShowFailed(String networkInstanceId, AdError error);
}
