/*
 * Joins the segment, rewarded video, interstitial, offerwall and log-listener contracts into one
 * network interface. It adds start-up, placement lookup by ad unit id, and provider lookup and
 * enabled checks by name. It also adds app key and credential settings, test, debug and consent
 * switches, the adapter version query, and clearData and reset.
 */
package ad.listeners;

import android.content.Context;

import app.logging.LogListenable;
import ads.model.BasePlacement;
import ads.model.NetworkProvider;

import java.util.Map;

public interface AdNetwork extends SegmentAware, RewardedVideoManager, InterstitialNetwork, OfferwallWrapper, LogListenable {
    void start();
    BasePlacement getPlacementConfig(String adUnitId);
    NetworkProvider getProviderSettings(String providerName);
    boolean isProviderEnabled(String provider);
    void setAppKey(String appKey);
    void clearData();
    void setTestMode(Context context, boolean isTestMode);
    void setSettings(Map<String, String> credentials);
    void setDebugMode(boolean enabled);
    void setConsent();
    String getAdapterVersion(Context activity);
    void reset();
}
