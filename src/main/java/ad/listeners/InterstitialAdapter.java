/*
 * Interstitial adapter contract driven by JSONObject configs. It is initialised with an app key
 * and user id, then loads, checks readiness and shows, and each of these steps reports to an
 * InterstitialListener. Listeners can also be added or removed on their own.
 */
package ad.listeners;

import org.json.JSONObject;

public interface InterstitialAdapter {
    void initInterstitial(String appKey, String userId, JSONObject config, InterstitialListener listener);

    void loadInterstitial(JSONObject config, InterstitialListener listener);

    void showInterstitial(JSONObject config, InterstitialListener listener);

    boolean isInterstitialReady(JSONObject config);

    void addInterstitialListener(InterstitialListener listener);

    void removeInterstitialListener(InterstitialListener listener);
}
