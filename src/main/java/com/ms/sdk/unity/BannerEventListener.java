/*
 * Reacts to banner wrapper callbacks for the banner manager. It answers whether a place id still
 * has a registered banner, forwards clicks to the event reporter, and attaches a banner's view to
 * the top or bottom container when that banner displays. A banner is attached only while its
 * pendingAttach flag is set, its slot is not marked hidden and the slot's container tag equals its
 * key. Clearing the flag on attach makes the show event fire once.
 */
package com.ms.sdk.unity;

import android.view.Gravity;

import com.ms.sdk.settings.AdSettings;

class BannerEventListener implements BannerManager.BannerWrapper.BannerWrapperListener {
    final BannerManager manager;

    BannerEventListener(BannerManager manager) {
        this.manager = manager;
    }

    @Override
    public boolean shouldShow(String str) {
        boolean isExist;
        // Returns false when the banner map, the id or the map entry is null, so a banner that has
        // been removed is not shown.
        isExist = (manager.banners == null || str == null || manager.banners.get(str) == null) ? false : true;
        MsPolyProxy.unityLogi("banner ====>", "exist cpPlaceId:" + str + ",exist: " + isExist);
        return isExist;
    }

    @Override
    public void onBannerClicked(BannerManager.BannerWrapper bannerWrapper) {
        if (this.manager.listener != null) {
            this.manager.listener.send(AdSettings.BANNER_CLICK_EVENT, AdSettings.BANNER_CLICK_PREFIX + bannerWrapper.key, bannerWrapper.key);
        }
    }

    @Override
    public void onBannerDisplayed(BannerManager.BannerWrapper wrapper) {
        // Only banners still waiting for a container are handled. Once a banner is attached, later
        // display callbacks do nothing, and they do not send the show event again.
        if (!wrapper.pendingAttach) {
            return;
        }
        if (wrapper.position == BannerManager.POSITION_TOP && manager.topLayout != null) {
            // A hidden slot keeps the banner pending. The container is hidden if it is visible,
            // the flag stays set, and no show event is sent.
            if (manager.topHidden) {
                if (manager.isViewVisible(manager.topLayout)) {
                    manager.hideBannerAt(BannerManager.POSITION_TOP, true);
                }

                MsPolyProxy.unityLogi("banner ====>", "top banner is hidden, don't to show it, cpid:" + wrapper.key);
                return;
            }

            Object topTag;
            if ((topTag = manager.topLayout.getTag()) == null || !(topTag instanceof String)) {
                MsPolyProxy.unityLogi("banner ====>", "onBannerDisplayed not exist tag value at cpid:" + wrapper.key);
                return;
            }

            // The container is reserved for one place id. For example, a top container tagged "p1"
            // ignores a banner keyed "p2", and that banner stays pending.
            if (!((String) topTag).equals(wrapper.key)) {
                MsPolyProxy.unityLogi("banner ====>", "onBannerDisplayed don't addAdView tagid" + topTag + " unequals  cpid:" + wrapper.key);
                return;
            }

            // The flag is cleared before attaching so the show event below fires and a repeated
            // callback does not attach the banner again.
            wrapper.pendingAttach = false;
            manager.attachBannerView(manager.topLayout, wrapper.getBannerView(), BannerManager.POSITION_TOP, wrapper.key);
            manager.scheduleTopUpdate(manager.topLayout, Gravity.CENTER_HORIZONTAL | Gravity.TOP);
        } else if (wrapper.position == BannerManager.POSITION_BOTTOM && this.manager.bottomLayout != null) {
            if (this.manager.bottomHidden) {
                if (this.manager.isViewVisible(this.manager.bottomLayout)) {
                    this.manager.hideBannerAt(BannerManager.POSITION_BOTTOM, true);
                }
                MsPolyProxy.unityLogi("banner ====>", "bottom banner is hidden, don't to show it, cpid:" + wrapper.key);
                return;
            }
            Object obj;
            // The bottom slot follows the same tag rule as the top slot: a missing or non-String
            // tag leaves the banner pending.
            if ((obj = this.manager.bottomLayout.getTag()) == null || !(obj instanceof String)) {
                MsPolyProxy.unityLogi("banner ====>", "onBannerDisplayed not exist tag value at cpid:" + wrapper.key);
                return;
            } else if (((String) obj).equals(wrapper.key)) {
                wrapper.pendingAttach = false;
                this.manager.attachBannerView(this.manager.bottomLayout, wrapper.getBannerView(), BannerManager.POSITION_BOTTOM, wrapper.key);
                this.manager.scheduleDeferredShow(this.manager.bottomLayout, Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
            } else {
                StringBuilder append = new StringBuilder().append("onBannerDisplayed don't addAdView tagid")
                        .append(obj)
                        .append(" unequals  cpid:");
                MsPolyProxy.unityLogi("banner ====>", append.append(wrapper.key).toString());
                return;
            }
        }
        // Reached after an attach or when neither slot matched; pendingAttach then tells whether the
        // show event is reported.
        if (this.manager.listener != null && !wrapper.pendingAttach) {
            this.manager.listener.send(AdSettings.BANNER_SHOW_EVENT, AdSettings.BANNER_SHOW_PREFIX + wrapper.key, wrapper.key);
        }
    }
}
