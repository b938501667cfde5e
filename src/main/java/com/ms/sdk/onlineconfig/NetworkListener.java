/*
 * Receives the online state and the matched-network flag on each connectivity change.
 */
package com.ms.sdk.onlineconfig;

public interface NetworkListener {
    public void onNetworkChanged(boolean isOnline, boolean isMatchedNetWork);
}
