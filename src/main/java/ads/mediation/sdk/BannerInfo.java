package ads.mediation.sdk;

/**
 * Stands for one banner that a BannerViewListener manages. Only the type is used; the class behind it is not in the tree.
 */
public class BannerInfo {
}
