/*
 * Removes the banner registered for one place id. It takes the wrapper out of the manager's map,
 * destroys it, marks its slot hidden and clears the slot's container, then reports success or
 * failure to the event reporter.
 */
package com.ms.sdk.unity;

import com.ms.sdk.settings.AdSettings;
import com.ms.sdk.log.AdLogger;
import com.ms.sdk.log.DebugConfig;

class RemoveBannerTask implements Runnable {
    final String cpPlaceId;
    final BannerManager bannerManager;

    RemoveBannerTask(BannerManager manager, String cpid) {
        this.bannerManager = manager;
        this.cpPlaceId = cpid;
    }

    @Override
    public void run() {
        BannerManager.BannerWrapper wrapper = null;
        // Only the map change happens under the lock. The wrapper is destroyed and the views are
        // touched after the lock is released.
        synchronized (bannerManager.banners) {
            if (bannerManager.banners.containsKey(cpPlaceId)) {
                // A key that maps to null still ends in the failure branch, since only a non-null
                // wrapper counts as removed.
                wrapper = bannerManager.banners.remove(cpPlaceId);
                boolean removed = (wrapper != null);
                MsPolyProxy.unityLogi("banner ====>", "did removeBanner :" + removed);
            }
        }
        if (wrapper != null) {
            wrapper.destroy();
            // Any position other than top or bottom skips the container clean-up.
            if (wrapper.position == BannerManager.POSITION_TOP) {
                // Marking the slot hidden first means a later display callback for this slot hides
                // the container instead of attaching a banner.
                bannerManager.topHidden = true;
                bannerManager.removeAdViewFrom(bannerManager.topLayout);
            } else if (wrapper.position == BannerManager.POSITION_BOTTOM) {
                bannerManager.bottomHidden = true;
                bannerManager.removeAdViewFrom(bannerManager.bottomLayout);
            }

            if (bannerManager.listener != null) {
                bannerManager.listener.send(AdSettings.BANNER_REMOVE_EVENT, AdSettings.BANNER_REMOVE_SUCCESS_PREFIX + this.cpPlaceId, this.cpPlaceId);
            }

            if (DebugConfig.isDisabled()) {
                AdLogger.logInfo(this.cpPlaceId, null, "removeBanner() success");
            }
        } else {
            if (bannerManager.listener != null) {
                bannerManager.listener.send(AdSettings.BANNER_REMOVE_EVENT, AdSettings.BANNER_REMOVE_FAIL_PREFIX + this.cpPlaceId, this.cpPlaceId);
            }

            if (DebugConfig.isDisabled()) {
                AdLogger.logInfo(this.cpPlaceId, null, "removeBanner() fail, bannerWrapper is null.");
            }
        }
    }
}
