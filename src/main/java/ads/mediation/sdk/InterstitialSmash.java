package ads.mediation.sdk;

/**
 * Stands for one interstitial network instance that InterstitialSmashListener reports on. Only the type is used; the class behind it is not in the tree.
 */
public class InterstitialSmash {
}
