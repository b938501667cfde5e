/*
 * Singleton that owns one connectivity broadcast receiver and a list of listeners. register
 * creates a NetworkChangeReceiver and subscribes it to CONNECTIVITY_CHANGE. The receiver reads the
 * package-visible listeners field and notifies each listener. The registered flag makes repeated
 * register calls do nothing until unregister succeeds.
 */
package app.network.monitor;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

import java.util.ArrayList;
import java.util.List;

/**
 * 监听网络变化
 */

public class ConnectivityMonitor {

  private boolean registered;
  List<ConnectivityListener> listeners;
  private BroadcastReceiver receiver;
  private static ConnectivityMonitor instance = null;

  public static ConnectivityMonitor getInstance() {

    // The second null check under the class lock stops two threads that both passed the first
    // check from creating two instances.
    if (instance == null) {
      synchronized (ConnectivityMonitor.class) {
        if (instance == null) {
          instance = new ConnectivityMonitor();
        }
      }
    }

    return instance;
  }

  public boolean isRegistered() {
    return registered;
  }

  public void addListener(ConnectivityListener listener) {
    // The list is created on the first add. removeListener locks on this list, so addListener must
    // have run at least once before it is called.
    if (listeners == null) {
      listeners = new ArrayList<>();
    }

    synchronized (listeners) {
      // Adding the same listener twice keeps a single entry.
      if (!listeners.contains(listener)) {
        listeners.add(listener);
      }
    }
  }

  public void removeListener(ConnectivityListener listener) {
    synchronized (listeners) {
      if (listeners.contains(listener)) {
        listeners.remove(listener);
      }
    }
  }

  /**
   * Unregisters the network receiver
   */
  public void unregister(Context context) {
    try {
      context.unregisterReceiver(receiver);
      // The flag is cleared only when unregisterReceiver does not throw.
      registered = false;
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public void register(Context context) {

    if (registered) {
      return;
    }

    // Each successful registration after an unregister uses a new receiver object, replacing the
    // old one in the field.
    receiver = new NetworkChangeReceiver(this);
    IntentFilter f = new IntentFilter();
    f.addAction("android.net.conn.CONNECTIVITY_CHANGE");
    try {
      context.registerReceiver(receiver, f);
      registered = true;
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

}
