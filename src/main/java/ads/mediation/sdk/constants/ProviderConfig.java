package ads.mediation.sdk.constants;

/**
 * Stands for the provider config a PlacementConfig holds. Only the type is used; the class behind it
 * is not in the tree.
 */
public class ProviderConfig {
}
