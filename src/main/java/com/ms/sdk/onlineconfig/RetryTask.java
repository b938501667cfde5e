/*
 * Delayed retry posted by scheduleRetry. When online it counts the attempt, requests the config
 * again and grows the wait to 2*d+2 seconds, so 1 becomes 4 and then 10; when offline it only sets
 * initFailed. The task reference is cleared first, so requestConfig has nothing left to cancel.
 */
package com.ms.sdk.onlineconfig;

import app.analytics.bridge.SdkStateHelper;
import com.ms.sdk.SdkContext;

class RetryTask implements Runnable {
    final OnlineConfigManager manager;

    RetryTask(OnlineConfigManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        manager.retryTask = null;
        if (SdkStateHelper.isNetworkAvailable(SdkContext.getContext())) {
            manager.retryCount++;
            if (manager.retryCount > 3) return;
            manager.requestConfig();
            manager.retryDelaySeconds = 2 * manager.retryDelaySeconds + 2;
        } else {
            manager.initFailed = true;
        }
    }
}
