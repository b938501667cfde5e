/*
 * Interstitial contract at the network level: initialise with an Activity, app key and id,
 * register an AdListener, check readiness, show by unit, release.
 */
package ad.listeners;

import android.app.Activity;

public interface InterstitialNetwork {
    boolean isReady();
    void setInterstitialListener(AdListener listener);
    void showInterstitial(String unit);
    void initialize(Activity activity, String appKey, String id);
    void release();
}
