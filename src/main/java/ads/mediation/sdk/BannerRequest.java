package ads.mediation.sdk;

/**
 * Stands for the request of a banner load (BannerAdapter). Only the type is used; the class behind it is not in the tree.
 */
public class BannerRequest {
}
