/*
 * App-facing show callbacks, called by the wrapper's tasks on the main thread.
 */
package com.ms.sdk.interstitial2;

public interface InterstitialCallback {
    // 广告开始展示
    void onOpened();
    //广告展示被点击
    void onClicked();
    //广告关闭
    void onClosed();
}
