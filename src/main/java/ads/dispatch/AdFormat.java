package ads.dispatch;

/**
 * The ad formats EnumSwitchMaps switches on.
 */
class AdFormat {
    /**
     * Reordering these constants changes their ordinals, and switch maps keyed by ordinal must
     * follow.
     */
    enum Format { REWARDED_VIDEO, INTERSTITIAL, OFFERWALL, BANNER }
}
