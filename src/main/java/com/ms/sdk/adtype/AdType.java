/*
 * Ad formats; AdAdapterFactory.create builds factories only for interstitial and rewarded video.
 */
package com.ms.sdk.adtype;

/**
 * 广告类型
 */
public enum AdType {
    BANNER, REWARDVIDEO, INTERSTITIAL
}
