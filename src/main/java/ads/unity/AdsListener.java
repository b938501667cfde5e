/*
 * Callbacks an ad integration receives on errors and when a placement becomes ready, starts or
 * finishes.
 */
package ads.unity;

public interface AdsListener {
  void onUnityAdsError(Ads.AdsError error, String message);
  
  void onUnityAdsReady(String placementId);
  
  void onUnityAdsFinish(String placementId, Ads.FinishState state);
  
  void onUnityAdsStart(String placementId);
}
