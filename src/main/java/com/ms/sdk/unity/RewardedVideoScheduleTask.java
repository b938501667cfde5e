/*
 * Posts the owner's dispatch task only while the owner allows dispatch and has pending calls,
 * reading that shared state directly.
 */
package com.ms.sdk.unity;

import app.sdk.base.TaskScheduler;

class RewardedVideoScheduleTask implements Runnable {
    final RewardedVideoManager owner;

    RewardedVideoScheduleTask(RewardedVideoManager owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        if (owner.dispatchEnabled && owner.pendingCalls.size() > 0) {
            TaskScheduler.post(owner.dispatchTask);
        }
    }
}
