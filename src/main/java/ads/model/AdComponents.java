/*
 * Bundles one placement config, the interstitial, rewarded video and banner ad units, and a
 * manager config into a single holder that callers read through getters. No setters exist, so the
 * fields keep whatever the constructor gave them, and the no-argument constructor leaves every
 * field null.
 */
package ads.model;

public class AdComponents {
    private PlacementConfig context;
    private InterstitialAdUnit interstitialUnit;
    private VideoAdUnit rewardedUnit;
    private BannerAdUnit bannerUnit;
    private AdManagerConfig config;

    public AdComponents() {
    }

    public AdManagerConfig getConfig() {
        return config;
    }

    public BannerAdUnit getBannerUnit() {
        return bannerUnit;
    }

    public InterstitialAdUnit getInterstitialUnit() {
        return interstitialUnit;
    }

    public VideoAdUnit getRewardedUnit() {
        return rewardedUnit;
    }

    public PlacementConfig getContext() {
        return context;
    }

    /**
     * Null unit arguments are skipped, which leaves those fields null as well; the video unit is
     * stored as the rewarded unit, and config is assigned even when null.
     */
    public AdComponents(PlacementConfig context, InterstitialAdUnit interstitialUnit, VideoAdUnit videoAdUnit, BannerAdUnit bannerUnit, AdManagerConfig config) {
        if (context != null)
            this.context = context;

        if (interstitialUnit != null)
            this.interstitialUnit = interstitialUnit;

        if (videoAdUnit != null)
            this.rewardedUnit = videoAdUnit;

        if (bannerUnit != null)
            this.bannerUnit = bannerUnit;

        this.config = config;
    }
}
