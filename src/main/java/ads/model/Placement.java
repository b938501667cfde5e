/*
 * Holds a placement that carries a reward: id, name, default flag, reward name and amount, and a
 * frequency cap, all fixed at construction.
 */
package ads.model;

public class Placement {
    private int mPlacementId;
    private String placementName;
    private boolean defaultPlacement;
    private String rewardName;
    private int amount;
    private FrequencyCap cap;

    public Placement(int mPlacementId, String placementName, boolean defaultPlacement, String rewardName, int amount, FrequencyCap cap) {
        this.mPlacementId = mPlacementId;
        this.placementName = placementName;
        this.defaultPlacement = defaultPlacement;
        this.rewardName = rewardName;
        this.amount = amount;
        this.cap = cap;
    }

    public String getRewardName() {
        return rewardName;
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
        // Prints name, reward name and amount but not the id or cap, for example "placement name:
        // home, reward name: coins , amount: 5", with a space before the second comma.
        return "placement name: " + placementName + ", reward name: " + rewardName + " , amount: " + amount;
    }

    public FrequencyCap getCap() {
        return cap;
    }

    public int getAmount() {
        return amount;
    }
}
