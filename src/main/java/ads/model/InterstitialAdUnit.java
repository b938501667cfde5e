/*
 * Describes an interstitial ad unit: its name, unit id, network settings, load, retry and timeout
 * limits, auto-show flag, frequency cap and list of placements. addPlacement appends placements
 * and also keeps an id-based fallback default. Lookups scan the list in insertion order, and name
 * and unit id are the only fields that can be set after construction.
 */
package ads.model;

import java.util.ArrayList;

public class InterstitialAdUnit {
    /**
     * Placement id that lets a later-added placement replace the first one as the fallback
     * default.
     */
    private static final int DEFAULT_ID = 0;
    private String name;
    private String adUnitId;
    private BasePlacement defaultPlacement;
    /**
     * Initialised at its declaration so both constructors start with an empty list.
     */
    private ArrayList<BasePlacement> placements = new ArrayList<>();
    private NetworkSettings settings;
    private int maxLoadCount;
    private boolean autoShow;
    private int retryCount;
    private FrequencyCap frequencyCap;
    private int timeoutMillis;

    public InterstitialAdUnit() {
        // Only settings is created here; the numeric limits stay 0, autoShow stays false and
        // frequencyCap stays null.
        settings = new NetworkSettings();
    }

    public void addPlacement(BasePlacement placement) {
        if (placement == null)
            return;

        placements.add(placement);

        // The first placement becomes the fallback, and later ones replace it only when their id
        // is 0; adding ids 5 then 0 leaves the id-0 placement as the fallback.
        if (defaultPlacement == null) {
            defaultPlacement = placement;
        } else {
            if (placement.getPlacementId() == DEFAULT_ID)
                defaultPlacement = placement;
        }
    }

    public String getName() {
        return name;
    }

    /**
     * A placement flagged as default wins over the fallback, and null is returned when no
     * placement was ever added.
     */
    public BasePlacement getDefaultPlacement() {
        for(BasePlacement bannerPlacement : placements) {
            if(bannerPlacement.isDefault()) {
                return bannerPlacement;
            }
        }
        return defaultPlacement;
    }

    public int getTimeoutMillis() {
        return timeoutMillis;
    }

    public int getMaxLoadCount() {
        return maxLoadCount;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public boolean isAutoShow() {
        return autoShow;
    }

    public FrequencyCap getFrequencyCap() {
        return frequencyCap;
    }

    public NetworkSettings getSettings() {
        return settings;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public BasePlacement getPlacementByName(String mPlacementName) {
        for(BasePlacement placement : placements) {
            // Exact, case-sensitive name match that returns null when nothing matches; a placement
            // with a null name throws NullPointerException.
            if(placement.getPlacementName().equals(mPlacementName)) {
                return placement;
            }
        }
        return null;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /**
     * Stores settings and frequencyCap as passed, possibly null; name and adUnitId stay null until
     * their setters run.
     */
    public InterstitialAdUnit(int maxLoadCount, boolean autoShow, int retryCount, NetworkSettings settings, FrequencyCap frequencyCap, int timeoutMillis) {
        this.maxLoadCount = maxLoadCount;
        this.autoShow = autoShow;
        this.retryCount = retryCount;
        this.settings = settings;
        this.frequencyCap = frequencyCap;
        this.timeoutMillis = timeoutMillis;
    }
}
