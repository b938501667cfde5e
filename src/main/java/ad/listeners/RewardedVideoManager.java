/*
 * Rewarded video entry point: init with an Activity, app key and user id, set a listener, check
 * readiness, then show by placement name.
 */
package ad.listeners;

import android.app.Activity;

public interface RewardedVideoManager {
    boolean isReady();

    void setListener(RewardedVideoListener listener);

    void init(Activity activity,String appKey, String userId);

    void showRewardedVideo(String placement);
}
