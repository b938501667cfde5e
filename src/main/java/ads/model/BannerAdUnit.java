/*
 * Describes a banner ad unit: its network settings, refresh rate, load time, maximum size and a
 * list of named placements. Placements are added one at a time, and the unit tracks a fallback
 * default as they arrive. Lookups scan the list in insertion order, and a placement explicitly
 * flagged as default takes priority over that fallback.
 */
package ads.model;

import java.util.ArrayList;

public class BannerAdUnit {
    /**
     * Placement id that lets a later-added placement replace the first one as the fallback
     * default.
     */
    private static final int DEFAULT_ID = 0;
    private BannerPlacement defaultPlacement;
    private NetworkSettings settings;
    private ArrayList<BannerPlacement> placements;
    private int refreshRate;
    private long loadTimeMillis;
    private int maxWidth;
    private int maxHeight;

    public BannerAdUnit() {
        settings = new NetworkSettings();
        placements = new ArrayList<>();
    }

    public void addPlacement(BannerPlacement placement) {
        if (placement == null)
            return;

        placements.add(placement);

        // The first placement added becomes the fallback, and a later one replaces it only if its
        // id is 0; with ids 3, 0, 0 added in that order, the last id-0 placement ends up as the
        // fallback.
        if (defaultPlacement == null) {
            defaultPlacement = placement;
        } else {
            if (placement.getPlacementId() == DEFAULT_ID)
                defaultPlacement = placement;
        }
    }

    public int getRefreshRate() {
        return refreshRate;
    }

    public long getLoadTimeMillis() {
        return loadTimeMillis;
    }

    public int getMaxHeight() {
        return maxHeight;
    }

    public NetworkSettings getSettings() {
        return settings;
    }

    /**
     * Returns the first placement in insertion order whose flag is set, else the id-based
     * fallback, and null when no placement was ever added.
     */
    public BannerPlacement getDefaultBannerPlacement() {
        for(BannerPlacement bannerPlacement : placements) {
            if(bannerPlacement.isDefault()) {
                return bannerPlacement;
            }
        }
        return defaultPlacement;
    }

    public int getMaxWidth() {
        return maxWidth;
    }

    public BannerPlacement getPlacementByName(String mPlacementName) {
        for(BannerPlacement bannerPlacement : placements) {
            // Exact, case-sensitive match that returns null when nothing matches; a placement with
            // a null name throws NullPointerException here.
            if(bannerPlacement.getPlacementName().equals(mPlacementName)) {
                return bannerPlacement;
            }
        }
        return null;
    }

    /**
     * Unlike the no-argument constructor, this one stores the given settings as passed, possibly
     * null, instead of creating a new NetworkSettings.
     */
    public BannerAdUnit(int refreshRate, long loadTimeMillis, NetworkSettings settings, int maxWidth, int maxHeight) {
        placements = new ArrayList<>();
        this.refreshRate = refreshRate;
        this.loadTimeMillis = loadTimeMillis;
        this.settings = settings;
        this.maxWidth = maxWidth;
        this.maxHeight = maxHeight;
    }
}
