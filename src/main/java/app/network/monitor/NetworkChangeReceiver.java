/*
 * Broadcast receiver created by ConnectivityMonitor.register. On each connectivity broadcast it
 * reads whether the device is connected and the network type, then forwards both to every listener
 * the monitor holds at that moment.
 */
package app.network.monitor;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zaltavik.analysis.utils.DeviceUtils;

import java.util.ArrayList;

class NetworkChangeReceiver extends BroadcastReceiver {
    final ConnectivityMonitor manager;

    NetworkChangeReceiver(ConnectivityMonitor manager) {
        super();
        this.manager = manager;
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        try {
            boolean isConnected = DeviceUtils.isNetworkConnected(context);
            int type = DeviceUtils.getNetworkType(context);
            // Only network type 1 is reported as Wi-Fi.
            boolean wifi = type == 1;

            if (manager.listeners != null) {

                // Copies the list under the lock, then calls out without holding it. Listeners can
                // therefore add or remove themselves during a callback without changing the list
                // being iterated.
                ArrayList<ConnectivityListener> listeners = new ArrayList<>();
                synchronized (manager.listeners) {
                    listeners.addAll(manager.listeners);
                }

                for (ConnectivityListener listener : listeners) {
                    // Each listener's exception is caught separately so one failure does not stop
                    // the rest from being notified.
                    try {
                        listener.onNetworkChanged(isConnected, wifi);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
