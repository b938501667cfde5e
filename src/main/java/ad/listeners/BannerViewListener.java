/*
 * Callbacks keyed by a BannerInfo instance, covering how a banner view is added, animated, removed
 * and destroyed and its added, clicked, shown and failed events.
 */
package ad.listeners;

import android.view.View;
import android.widget.FrameLayout;
import ads.mediation.sdk.BannerInfo;
import app.logging.AdError;

public interface BannerViewListener {
    void addBannerView(BannerInfo info, View view, FrameLayout.LayoutParams layoutParams);

    void addBannerViewAnimated(BannerInfo info, View view, FrameLayout.LayoutParams layoutParams, boolean animated);

    void onBannerViewAdded(BannerInfo instance);

    void onBannerViewClicked(BannerInfo instance);

    void onBannerViewFailed(AdError error, BannerInfo instance, boolean animated);

    /**
     * Takes an AdError as the failure callback does, along with the instance and the animated
     * flag.
     */
    void onBannerViewShown(AdError error, BannerInfo instance, boolean animated);

    void removeBannerView(BannerInfo instance);

    void destroyBannerView(BannerInfo instance);
}
