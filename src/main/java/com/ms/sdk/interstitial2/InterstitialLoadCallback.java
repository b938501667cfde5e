/*
 * Outcome of InterstitialAdWrapper.loadAd, called with the placement that loaded or gave up.
 */
package com.ms.sdk.interstitial2;

public interface InterstitialLoadCallback {
    // 广告准备完成
    void onLoadSuccess(String placement);
    //广告失败
    void onLoadFailed(String placement);
}
