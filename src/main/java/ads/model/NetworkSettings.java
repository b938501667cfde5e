/*
 * Holds per-network options with no setters: cache and auto-refresh switches, an app key and
 * secret, a timeout, a retry count and delay, and size arrays for banner, video, interstitial and
 * native ads. The no-argument constructor leaves the booleans false, the numbers 0 and the strings
 * and arrays null. The full constructor stores every argument exactly as given.
 */
package ads.model;

public class NetworkSettings {
    private boolean cacheEnabled;
    private boolean autoRefresh;
    private String appKey;
    private String appSecret;
    private int timeoutSeconds;
    private int maxRetries;
    private int retryDelay;
    /**
     * The size arrays are stored and returned as references, not copies, so writing into an array
     * from a getter changes what this object reports afterwards.
     */
    private int[] bannerSizes;
    private int[] videoSizes;
    private int[] interstitialSizes;
    private int[] nativeSizes;

    public NetworkSettings() {
    }

    public int getTimeoutSeconds() {
        return timeoutSeconds;
    }

    public String getAppSecret() {
        return appSecret;
    }

    public String getAppKey() {
        return appKey;
    }

    public int getRetryDelay() {
        return retryDelay;
    }

    public int getMaxRetries() {
        return maxRetries;
    }

    public int[] getNativeSizes() {
        return nativeSizes;
    }

    public int[] getVideoSizes() {
        return videoSizes;
    }

    public int[] getBannerSizes() {
        return bannerSizes;
    }

    public int[] getInterstitialSizes() {
        return interstitialSizes;
    }

    public boolean isAutoRefresh() {
        return autoRefresh;
    }

    public boolean isCacheEnabled() {
        return cacheEnabled;
    }

    public NetworkSettings(boolean cacheEnabled, boolean autoRefresh, String appKey, String appSecret, int timeoutSeconds, int maxRetries, int retryDelay, int[] bannerSizes, int[] videoSizes, int[] interstitialSizes, int[] nativeSizes) {
        this.cacheEnabled = cacheEnabled;
        this.autoRefresh = autoRefresh;
        this.appKey = appKey;
        this.appSecret = appSecret;
        this.timeoutSeconds = timeoutSeconds;
        this.maxRetries = maxRetries;
        this.retryDelay = retryDelay;
        this.bannerSizes = bannerSizes;
        this.videoSizes = videoSizes;
        this.interstitialSizes = interstitialSizes;
        this.nativeSizes = nativeSizes;
    }
}
