package ads.unity;

/**
 * Stand-in for the ad SDK class that the ads.unity fragment (AdsListener, EmptyAdsListener) was
 * built against; that SDK is outside code, not rebuilt. Only the types the fragment names are here.
 */
public final class Ads {
    public enum AdsError { }

    public enum FinishState { }

    public interface FinishListener {
        void onFinish(String placementId, FinishState state);
    }
}
