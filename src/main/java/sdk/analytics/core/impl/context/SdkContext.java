package sdk.analytics.core.impl.context;

/**
 * The inner SDK's state: the app it runs in and its user; AnalyticsCore.init fills it.
 */
public class SdkContext {
    /**
     * The instance is created eagerly, so getInstance never returns null.
     */
    private static final SdkContext instance = new SdkContext();
    private AppInfo appInfo;
    private String userId;

    public static class AppInfo {
        public String key;
        public int version;
        public String name;
    }

    public static SdkContext getInstance() {
        return instance;
    }

    /**
     * A null info turns the SDK off again, since isEnabled reads only appInfo.
     */
    public void init(AppInfo info, String userId) {
        this.appInfo = info;
        this.userId = userId;
    }

    public AppInfo getAppInfo() {
        return appInfo;
    }

    public String getUserId() {
        return userId;
    }

    /**
     * True once init has run.
     */
    public boolean isEnabled() {
        // userId can still be null while this returns true.
        return appInfo != null;
    }
}
