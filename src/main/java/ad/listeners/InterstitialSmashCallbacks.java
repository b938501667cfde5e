/*
 * Interstitial events keyed by the InterstitialAd object, covering load, open, show, click and
 * close, plus failure with an AdError.
 */
package ad.listeners;

import ads.mediation.sdk.InterstitialAd;
import app.logging.AdError;

public interface InterstitialSmashCallbacks {
    void onAdClicked(InterstitialAd interstitialAd);

    void onAdClosed(InterstitialAd interstitialAd);

    void onAdFailed(AdError error, InterstitialAd interstitialAd);

    /**
     * Same as onAdFailed with an extra long delay argument.
     */
    void onAdFailedDelayed(AdError error, InterstitialAd interstitialAd,long delay);

    void onAdOpened(InterstitialAd interstitialAd);

    void onAdReady(InterstitialAd interstitialAd);

    void onAdReadyDelayed(InterstitialAd interstitialAd,long delay);

    void onAdShown(InterstitialAd interstitialAd);
}
