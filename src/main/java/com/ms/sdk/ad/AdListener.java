/*
 * Callbacks for an ad's load result, clicks, opening and closing.
 */
package com.ms.sdk.ad;

public interface AdListener {
    void onAdFailed(String msg);
    void onAdLoaded();
    void onAdClicked();
    void onAdClosed();
    void onAdOpened();
}
