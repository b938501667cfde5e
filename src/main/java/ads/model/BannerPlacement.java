/*
 * Defines a banner placement type that adds nothing to BasePlacement and passes every argument
 * straight to its constructor.
 */
package ads.model;

public class BannerPlacement extends BasePlacement {

    public BannerPlacement(int mPlacementId, String mPlacementName, boolean defaultPlacement, FrequencyCap cap) {
        super(mPlacementId, mPlacementName, defaultPlacement, cap);
    }
}
