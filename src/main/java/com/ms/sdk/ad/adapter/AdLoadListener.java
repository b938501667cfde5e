/*
 * Receives a banner load's outcome: success, or failure with a message.
 */
package com.ms.sdk.ad.adapter;

public interface AdLoadListener {
    void onLoaded();
    void onError(String error);
}
