/*
 * Handles the outcome of the online config request that OnlineConfigManager.requestConfig starts.
 * On success it clears the in-flight flag, stores the update time in Prefs, parses and applies the
 * JSON, sends a success event with the retry count, and then resets the retry state. On failure it
 * clears the flag, sends a failure event only when no retry has run yet, and hands over to
 * scheduleRetry.
 */
package com.ms.sdk.onlineconfig;

import java.util.HashMap;

import com.ms.sdk.SdkContext;
import com.ms.sdk.net.callback.RequestCallback;
import com.ms.sdk.settings.AdSettings;
import app.sdk.base.Logger;
import device.info.EventTracker;
import device.info.Prefs;

class ConfigCallback implements RequestCallback<String> {
    final OnlineConfigManager manager;

    ConfigCallback(OnlineConfigManager manager) {
        this.manager = manager;
    }

    @Override
    public void onSuccess(String json) {
        try {
            manager.requesting = false;
            manager.loadState = 2;
            android.content.Context ctx = SdkContext.getContext().getApplicationContext();
            Prefs.putLong(ctx, AdSettings.PREF_CONFIG_UPDATE_TIME, System.currentTimeMillis());
            manager.parseConfig(json);
            manager.onConfigApplied();
            HashMap hash = new HashMap();
            hash.put(AdSettings.PARAM_RETRY_COUNT, manager.retryCount + "");
            EventTracker.create().setEndpoint(AdSettings.EVENT_CONFIG_SUCCESS).addHashParams(hash).sendNow();
            // The reset comes after the event, so the event carries the retry count that
            // succeeded, and the next failure series starts again with a 1-second wait.
            manager.retryCount = 0;
            manager.retryDelaySeconds = 1;
        } catch (Throwable e) {
            Logger.logError(e.getMessage());
        }
    }

    @Override
    public void onError(Exception error) {
        try {
            manager.requesting = false;
            if (manager.retryCount == 0) {
                HashMap hash = new HashMap();
                hash.put(AdSettings.PARAM_RETRY_COUNT, manager.retryCount + "");
                EventTracker.create().setEndpoint(AdSettings.EVENT_CONFIG_FAILURE).addHashParams(hash).sendNow();
            }
            manager.scheduleRetry();
        } catch (Throwable e) {
            Logger.logError(e.getMessage());
        }
    }
}
