/*
 * Minimal interstitial adapter that takes credentials and an AdInstanceListener, reports
 * readiness, shows, and releases.
 */
package ad.listeners;

public interface InterstitialAdapterBase {
    boolean isAdReady();

    void release();

    void setAdInstanceListener(AdInstanceListener listener);

    void setCredentials(String appKey, String userId);

    void showInterstitial();
}
