package com.ms.sdk.unity;

import android.view.Gravity;

import com.ms.sdk.settings.AdSettings;

/**
 * Receives banner wrapper callbacks and attaches a displayed banner to its slot container only
 * when that container is still tagged with the banner's placement id.
 */
class BannerEventListener implements BannerManager.BannerWrapper.BannerWrapperListener {
    final BannerManager manager;

    BannerEventListener(BannerManager manager) {
        this.manager = manager;
    }

    @Override
    public boolean hasBanner(String str) {
        boolean isExist;
        // A null map, a null id or a missing entry all count as no banner.
        isExist = (manager.banners == null || str == null || manager.banners.get(str) == null) ? false : true;
        MsPolyProxy.unityLogi("banner ====>", "exist cpPlaceId:" + str + ",exist: " + isExist);
        return isExist;
    }

    @Override
    public void onBannerClicked(BannerManager.BannerWrapper bannerWrapper) {
        if (this.manager.eventListener != null) {
            this.manager.eventListener.send(AdSettings.BANNER_CLICK_EVENT, AdSettings.BANNER_CLICK_PREFIX + bannerWrapper.placeId, bannerWrapper.placeId);
        }
    }

    @Override
    public void onBannerDisplayed(BannerManager.BannerWrapper wrapper) {
        // Only a banner still waiting to be shown is attached, so repeated display callbacks are
        // ignored.
        if (!wrapper.pendingShow) {
            return;
        }
        if (wrapper.position == 0 && manager.topContainer != null) {
            // A hidden slot does not take the banner; a container that is still visible is
            // refreshed instead.
            if (manager.topHidden) {
                if (manager.isContainerVisible(manager.topContainer)) {
                    manager.refreshBanner(0, true);
                }

                MsPolyProxy.unityLogi("banner ====>", "top banner is hidden, don't to show it, cpid:" + wrapper.placeId);
                return;
            }

            Object topTag;
            // The container tag names the placement that owns the slot; without a String tag no
            // banner may claim it.
            if ((topTag = manager.topContainer.getTag()) == null || !(topTag instanceof String)) {
                MsPolyProxy.unityLogi("banner ====>", "onBannerDisplayed not exist tag value at cpid:" + wrapper.placeId);
                return;
            }

            // A banner whose id differs from the slot's tag is not attached, so a newer request
            // for the slot wins.
            if (!((String) topTag).equals(wrapper.placeId)) {
                MsPolyProxy.unityLogi("banner ====>", "onBannerDisplayed don't addAdView tagid" + topTag + " unequals  cpid:" + wrapper.placeId);
                return;
            }

            // Cleared before adding so a later callback for the same wrapper does not add the view
            // twice.
            wrapper.pendingShow = false;
            manager.addBannerView(manager.topContainer, wrapper.getBannerView(), 0, wrapper.placeId);
            BannerManager.alignContainer(manager, manager.topContainer, Gravity.CENTER_HORIZONTAL | Gravity.TOP);
        } else if (wrapper.position == 1 && this.manager.bottomContainer != null) {
            if (this.manager.bottomHidden) {
                if (this.manager.isContainerVisible(this.manager.bottomContainer)) {
                    this.manager.refreshBanner(1, true);
                }
                MsPolyProxy.unityLogi("banner ====>", "bottom banner is hidden, don't to show it, cpid:" + wrapper.placeId);
                return;
            }
            Object obj;
            if ((obj = this.manager.bottomContainer.getTag()) == null || !(obj instanceof String)) {
                MsPolyProxy.unityLogi("banner ====>", "onBannerDisplayed not exist tag value at cpid:" + wrapper.placeId);
                return;
            } else if (((String) obj).equals(wrapper.placeId)) {
                wrapper.pendingShow = false;
                this.manager.addBannerView(this.manager.bottomContainer, wrapper.getBannerView(), 1, wrapper.placeId);
                this.manager.layoutContainer(this.manager.bottomContainer, Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
            } else {
                StringBuilder append = new StringBuilder().append("onBannerDisplayed don't addAdView tagid")
                        .append(obj)
                        .append(" unequals  cpid:");
                MsPolyProxy.unityLogi("banner ====>", append.append(wrapper.placeId).toString());
                return;
            }
        }
        // Reached after an attach or when neither slot matched; pendingShow then tells whether the
        // show event is reported.
        if (this.manager.eventListener != null && !wrapper.pendingShow) {
            this.manager.eventListener.send(AdSettings.BANNER_SHOW_EVENT, AdSettings.BANNER_SHOW_PREFIX + wrapper.placeId, wrapper.placeId);
        }
    }
}
