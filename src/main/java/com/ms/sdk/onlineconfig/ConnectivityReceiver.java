/*
 * Reacts to the connectivity-change broadcasts that OnlineConfigManager registers. When the
 * network is up, the config has been parsed and RefreshTask has run, it starts the loaders again.
 * It then tells each registered NetworkListener whether the device is online and whether the
 * current network type equals the configured matched type.
 */
package com.ms.sdk.onlineconfig;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import app.analytics.bridge.SdkStateHelper;
import com.ms.sdk.SdkContext;
import com.ms.sdk.settings.AdSettings;
import device.info.DeviceUtils;

class ConnectivityReceiver extends BroadcastReceiver {
    final OnlineConfigManager manager;

    ConnectivityReceiver(OnlineConfigManager manager) {
        this.manager = manager;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (android.net.ConnectivityManager.CONNECTIVITY_ACTION.equals(action)) {
            // ready is set only by RefreshTask, so a connectivity change before the first loader
            // run triggers nothing.
            if (SdkStateHelper.isNetworkAvailable(SdkContext.getContext()) && manager.configParsed && manager.ready) {
                manager.fetchConfigAsync();
            }
            List<NetworkListener> copy = null;
            // A snapshot is taken under the lock so that callbacks run outside it, and listeners
            // may add or remove themselves during onNetworkChanged without disturbing the
            // iteration.
            synchronized (manager.listeners) {
                if (!manager.listeners.isEmpty()) {
                    copy = new ArrayList<>(manager.listeners);
                }
            }
            if (copy == null || copy.isEmpty()) return;
            boolean isOnline = SdkStateHelper.isNetworkAvailable(SdkContext.getContext());
            String net = DeviceUtils.getNetworkType(SdkContext.getContext());
            boolean matched = false;
            if (AdSettings.MATCHED_NETWORK_TYPE.equals(net)) {
                matched = true;
            }
            for (NetworkListener listener : copy) {
                listener.onNetworkChanged(isOnline, matched);
            }
        }
    }
}
