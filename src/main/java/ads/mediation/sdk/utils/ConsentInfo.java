package ads.mediation.sdk.utils;

/**
 * Stands for the consent info an AdManagerConfig holds. Only the type is used; the class behind it
 * is not in the tree.
 */
public class ConsentInfo {
}
