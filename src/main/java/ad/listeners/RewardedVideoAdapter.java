/*
 * Declares a rewarded video adapter's init, automatic-load fetch, availability check and show,
 * each taking a JSON config. Results go through RewardedVideoCallbacks, which can also be added or
 * removed.
 */
package ad.listeners;

import org.json.JSONObject;

public interface RewardedVideoAdapter {

    void addRewardedVideoListener(RewardedVideoCallbacks listener);

    void fetchRewardedVideoForAutomaticLoad(JSONObject config, RewardedVideoCallbacks listener);

    void initRewardedVideo(String appKey, String userId, JSONObject config, RewardedVideoCallbacks rewardedVideoCallbacks);

    boolean isRewardedVideoAvailable(JSONObject config);

    void removeRewardedVideoListener(RewardedVideoCallbacks adapterAdListener);

    void showRewardedVideo(JSONObject config, RewardedVideoCallbacks listener);

}
