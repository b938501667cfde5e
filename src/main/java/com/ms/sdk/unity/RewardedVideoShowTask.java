/*
 * Plays the rewarded video for the placement id already stored on the owner's wrapper, then logs a
 * scene note only when DebugConfig.isDisabled returns true.
 */
package com.ms.sdk.unity;

import com.ms.sdk.log.DebugConfig;

class RewardedVideoShowTask implements Runnable {
    final RewardedVideoManager owner;

    RewardedVideoShowTask(RewardedVideoManager owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.wrapper.play(owner.wrapper.placeId);
        if (DebugConfig.isDisabled()) {
            owner.wrapper.logScene("will show reward ad from plugin.");
        }
    }
}
