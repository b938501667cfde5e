package ads.mediation.sdk;

/**
 * Stands for one interstitial that InterstitialSmashCallbacks report on. Only the type is used; the class behind it is not in the tree.
 */
public class InterstitialAd {
}
