/*
 * Passes the MoPub SDK's initialization-finished event on to the AdConfig listener, when one is
 * registered.
 */
package com.ms.sdk.rewardvideo.mopub;

import com.mopub.common.SdkInitializationListener;
import com.ms.sdk.pacing.AdConfig;

class RewardVideoInitListener implements SdkInitializationListener {
    RewardVideoInitListener(RewardVideoInitTask task) {
    }

    @Override
    public void onInitializationFinished() {
        if (AdConfig.getListener() != null) {
            AdConfig.getListener().onInitializationFinished();
        }
    }
}
