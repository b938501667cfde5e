/*
 * Callback for one ad's load outcome: ready, failed with a message, or bid won; T is a String
 * token or an AdInfo.
 */
package com.ms.sdk.ad.loader;

/**
 * 广告加载回调接口
 * - 封装广告加载的进度通知，包括加载成功、失败及竞价相关信息。
 */
public interface AdLoadCallback<T> {
    void onLoaded(T adInfo);                            // 当广告成功加载并就绪时回调
    void onError(T adToken, String message);            // 广告加载失败时回调，包含错误信息
    void onBidSuccess(T adToken, double bidCpm, String currency, String bidId); // 竞价成功时回调
}
