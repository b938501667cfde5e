/*
 * Callbacks for the lifecycle of one ad instance: ready, load failure, shown, show failure, click,
 * reward, close and expiry, each passing the AdInstance2 it concerns. Ready and load failure also
 * have delayed variants that add a long totalExceeded.
 */
package ad.listeners;

import ads.dispatch.AdInstance2;
import app.logging.AdError;

public interface AdInstanceListener {
    void onAdReady(AdInstance2 obj);

    void onAdReadyDelayed(AdInstance2 obj, long totalExceeded);

    void onAdLoadFailed(AdError adError, AdInstance2 obj);

    void onAdLoadFailedDelayed(AdError adError, AdInstance2 obj, long totalExceeded);

    void onAdShown(AdInstance2 obj);

    void onAdShowFailed(AdError adError, AdInstance2 obj);

    void onAdClicked(AdInstance2 obj);

    void onAdRewarded(AdInstance2 obj);

    void onAdClosed(AdInstance2 obj);

    void onAdExpired(AdInstance2 obj);
}
