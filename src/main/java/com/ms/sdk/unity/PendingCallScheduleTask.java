/*
 * Runs after the manager's delay and starts the shared dispatch task on the main thread, but only
 * if dispatching is still on and events are queued.
 */
package com.ms.sdk.unity;

import device.info.ThreadUtils;

class PendingCallScheduleTask implements Runnable {
    final InterstitialManager manager;

    PendingCallScheduleTask(InterstitialManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        if (manager.autoDispatch && manager.pendingCalls.size() > 0) {
            ThreadUtils.runOnMain(manager.dispatchTask);
        }
    }
}
