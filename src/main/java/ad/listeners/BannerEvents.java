/*
 * Callbacks for banner lifecycle events; only the show failure carries an AdError.
 */
package ad.listeners;

import app.logging.AdError;

public interface BannerEvents {
    void onBannerClicked();

    void onBannerExpanded();

    void onBannerLoadFailed();

    void onBannerLoaded();

    void onBannerShowFailed(AdError error);

    void onBannerShown();
}
