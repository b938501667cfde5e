/*
 * Sends queued interstitial events one per main-thread pass, oldest first, and reposts itself
 * while more remain. It sends nothing when dispatching is off or no reporter is set, and then
 * leaves the queue as it is.
 */
package com.ms.sdk.unity;

import device.info.ThreadUtils;

class PendingCallDispatchTask implements Runnable {
    final InterstitialManager manager;

    PendingCallDispatchTask(InterstitialManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        if (manager.autoDispatch && manager.pendingCalls.size() > 0 && manager.eventListener != null) {
            InterstitialManager.PendingCall call = manager.pendingCalls.remove(0);
            manager.eventListener.send(call.code, call.extra, call.placeId);
            if (manager.pendingCalls.size() > 0) {
                ThreadUtils.runOnMain(this);
            }
        }
    }
}
