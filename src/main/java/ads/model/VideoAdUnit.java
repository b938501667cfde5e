/*
 * Describes a video ad unit made of network settings and a list of simple placements, using the
 * same default-selection rules as the banner and interstitial units. The constructor stores the
 * settings as given and starts the list empty.
 */
package ads.model;

import java.util.ArrayList;

public class VideoAdUnit {
    private static final int DEFAULT_ID = 0;
    private SimplePlacement defaultPlacement;
    private NetworkSettings settings;
    private ArrayList<SimplePlacement> placements;

    public VideoAdUnit(NetworkSettings settings) {
        this.settings = settings;
        placements = new ArrayList<>();
    }

    /**
     * The first placement added is the fallback, and a later placement with id 0 replaces it.
     */
    public void addPlacement(SimplePlacement placement) {
        if (placement == null)
            return;

        placements.add(placement);

        if (defaultPlacement == null) {
            defaultPlacement = placement;
        } else {
            if (placement.getPlacementId() == DEFAULT_ID)
                defaultPlacement = placement;
        }
    }

    /**
     * A placement flagged as default wins over the fallback, and null is returned when no
     * placement was ever added.
     */
    public SimplePlacement getDefaultPlacement() {
        for(SimplePlacement bannerPlacement : placements) {
            if(bannerPlacement.isDefault()) {
                return bannerPlacement;
            }
        }
        return defaultPlacement;
    }

    public NetworkSettings getSettings() {
        return settings;
    }

    public SimplePlacement getPlacementByName(String mPlacementName) {
        for(SimplePlacement placement : placements) {
            // Exact, case-sensitive match that returns null when nothing matches; a placement with
            // a null name throws NullPointerException.
            if(placement.getPlacementName().equals(mPlacementName)) {
                return placement;
            }
        }
        return null;
    }
}
