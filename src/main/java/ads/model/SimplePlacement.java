/*
 * Holds a placement with only an id, a name and a default flag, none of which change after
 * construction, for use by the video ad unit. Its text form shows the name and id, for example
 * "placement name: intro, placement id: 2".
 */
package ads.model;

public class SimplePlacement {
    private int mPlacementId;
    private String placementName;
    private boolean defaultPlacement;

    public SimplePlacement(int mPlacementId, String placementName, boolean defaultPlacement) {
        this.mPlacementId = mPlacementId;
        this.placementName = placementName;
        this.defaultPlacement = defaultPlacement;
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
        return "placement name: " + placementName + ", placement id: " + mPlacementId;
    }
}
