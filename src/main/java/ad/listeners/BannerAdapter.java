/*
 * Declares the calls a banner network adapter takes: init, load, reload and destroy. Each is given
 * a JSON config, and outcomes go back through a BannerListener.
 */
package ad.listeners;

import ads.mediation.sdk.BannerRequest;

import org.json.JSONObject;

public interface BannerAdapter {
    void destroyBanner(JSONObject adapterSettings);

    void initBanners(String appkey, String userId, JSONObject config, BannerListener bannerListener);

    void loadBanner(BannerRequest request, JSONObject config, BannerListener bannerListener);

    void reloadBanner(BannerRequest request, JSONObject config, BannerListener bannerListener);

    boolean shouldBindBannerViewOnReload();
}
