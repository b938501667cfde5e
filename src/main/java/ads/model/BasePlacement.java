/*
 * Holds a placement's id, name, default flag and frequency cap, with no setters, for the banner
 * and interstitial ad units. Those units compare the id with 0 and read the flag to pick a
 * default, and they match on the name for lookups.
 */
package ads.model;

public class BasePlacement {
    private int mPlacementId;
    private String placementName;
    private boolean defaultPlacement;
    private FrequencyCap cap;

    public BasePlacement(int mPlacementId, String placementName, boolean defaultPlacement, FrequencyCap cap) {
        this.mPlacementId = mPlacementId;
        this.placementName = placementName;
        this.defaultPlacement = defaultPlacement;
        this.cap = cap;
    }

    public int getPlacementId() {
        return mPlacementId;
    }

    public String getPlacementName() {
        return placementName;
    }

    public boolean isDefault() {
        return defaultPlacement;
    }

    @Override
    public String toString() {
        // Only the name appears in the text form, so two placements with the same name print the
        // same way.
        return "placement name: " + placementName;
    }

    public FrequencyCap getCap() {
        return cap;
    }
}
