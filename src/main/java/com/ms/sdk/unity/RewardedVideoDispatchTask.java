/*
 * Sends queued rewarded video events one per TaskScheduler pass, oldest first, and reposts itself
 * while more remain. It sends nothing when dispatching is off or no reporter is set, and the queue
 * is then left intact.
 */
package com.ms.sdk.unity;

import app.sdk.base.TaskScheduler;

class RewardedVideoDispatchTask implements Runnable {
    final RewardedVideoManager manager;

    RewardedVideoDispatchTask(RewardedVideoManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        if (manager.dispatchEnabled && manager.pendingCalls.size() > 0 && manager.eventListener != null) {
            RewardedVideoManager.PendingCall call = manager.pendingCalls.remove(0);
            manager.eventListener.send(call.code, call.extra, call.placeId);
            if (manager.pendingCalls.size() > 0) {
                TaskScheduler.post(this);
            }
        }
    }
}
