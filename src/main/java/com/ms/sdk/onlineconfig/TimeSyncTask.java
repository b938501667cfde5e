/*
 * Task posted by start that issues the first config request and swallows any error it throws.
 */
package com.ms.sdk.onlineconfig;

class TimeSyncTask implements Runnable {
    final OnlineConfigManager manager;

    TimeSyncTask(OnlineConfigManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        try {
            manager.requestConfig();
        } catch (Throwable t) {
        }
    }
}
