package sdk.analytics.core.impl.log.config;

/**
 * The inner SDK's log switches; AnalyticsCore.setDebugMode sets both.
 */
public class LogConfig {
    /**
     * Both flags are false until set.
     */
    public static boolean enabled;
    public static boolean verbose;
}
