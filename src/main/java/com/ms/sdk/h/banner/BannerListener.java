package com.ms.sdk.h.banner;

/**
 * <p>
 * bannerListener
 * </p>
 */
public interface BannerListener {

    /**
     * show banner
     */
    void onShown();

    /**
     * click banner
     */
    void onClicked();
}
