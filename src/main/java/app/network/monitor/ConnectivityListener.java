/*
 * Callback that NetworkChangeReceiver calls with the current connection and Wi-Fi state.
 */
package app.network.monitor;

public interface ConnectivityListener {

  /**
   * 有接入、断开网络
   */
  void onNetworkChanged(boolean isConnected, boolean isWifiConnected);

}
