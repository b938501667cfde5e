/*
 * Holds one ad unit's settings: attempt count, banner flag, interval bounds, network settings,
 * provider config, app key and user id, plus its list of placements. addPlacement fills the list
 * and tracks a fallback default. getDefaultPlacement prefers a placement flagged isDefault and
 * falls back to that tracked one. getPlacementByName scans the same list.
 */
package ads.model;

import java.util.ArrayList;

public class PlacementConfig {
    private int maxAttempts;
    private boolean bannerAvailable;
    private int minInterval;
    private int maxInterval;

    private NetworkSettings settings;

    private ArrayList<Placement> placements = new ArrayList();
    private ads.mediation.sdk.constants.ProviderConfig providerConfig;
    private Placement defaultPlacement;

    private String userId;
    private String appKey;
    private static final int DEFAULT_PLACEMENT_ID = 0;


    /**
     * Only settings is created; counts and intervals stay 0, the banner flag false, and
     * providerConfig, defaultPlacement, userId and appKey null.
     */
    public PlacementConfig()
    {
        settings = new NetworkSettings();
    }

    /**
     * Leaves userId and appKey null; callers set them through the setters.
     */
    public PlacementConfig(int maxAttempts,boolean bannerAvailable,int minInterval,int maxInterval,NetworkSettings settings,ads.mediation.sdk.constants.ProviderConfig providerConfig) {
        this.maxAttempts = maxAttempts;
        this.bannerAvailable = bannerAvailable;
        this.minInterval = minInterval;
        this.maxInterval = maxInterval;
        this.settings = settings;
        this.providerConfig = providerConfig;
    }

    /**
     * Linear scan returning the first placement whose name equals the argument, or null when none
     * matches or the list is empty.
     */
    public Placement getPlacementByName(String name) {
        Placement placement = null;

        for (Placement pl : placements) {
            if (pl.getPlacementName().equals(name)) {
                placement = pl;
                break;
            }

        }

        return placement;
    }

    /**
     * The first placement flagged isDefault wins, even over a later id-0 placement. Only when none
     * is flagged does the fallback from addPlacement apply, and with no placements the result is
     * null.
     */
    public Placement getDefaultPlacement() {
        Placement placement = null;

        for (Placement pl : placements) {
            if ( pl.isDefault()) {
                placement = pl;
                break;
            }
        }

        if ( placement == null )
        {
            placement = defaultPlacement;
        }

        return placement;
    }

    public int getMaxInterval() {
        return maxInterval;
    }

    public int getMaxAttempts() {
        return maxAttempts;
    }

    public int getMinInterval() {
        return minInterval;
    }

    public boolean isBannerAvailable() {
        return bannerAvailable;
    }


    public void addPlacement(Placement placement) {
        // A null placement is ignored and duplicates are kept. Example: adding ids 5, 0, 0 in that
        // order makes the fallback the first, then the second, then the third. If none is flagged
        // isDefault, getDefaultPlacement returns that third one.
        if ( placement != null ) {
            placements.add(placement);

            // the first placement added, or a later one with id 0, becomes the fallback default
            if (defaultPlacement == null)
                defaultPlacement = placement;
            else if (placement.getPlacementId() == DEFAULT_PLACEMENT_ID)
                defaultPlacement = placement;
        }
    }

    public ads.mediation.sdk.constants.ProviderConfig getProviderConfig()
    {
        return providerConfig;
    }

    public NetworkSettings getSettings()
    {
        return settings;
    }

    public String getUserId() {
        return userId;
    }

    public String getAppKey() {
        return appKey;
    }

    public void setUserId(String usedId) {
        this.userId = usedId;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }
}
