/*
 * Holds host names as mutable static fields and, once when the class loads, builds baseUrl from
 * one of them.
 */
package ads.net;

public class Hosts {
    public static boolean primaryHostsEnabled = true;
    public static String reportAdsHost = "metrics.example";
    public static String iaaConfHost = "settings.example";
    public static String iaaConfCnHost = "settings-east.example";
    public static String reportAdsSdkHost = "metrics-backup.example";
    public static String cnStaticHost = "static-east.example";
    public static String baseUrl;

    static {
        // This runs only once, so changing the flag or hosts afterwards leaves baseUrl as it was.
        if (primaryHostsEnabled) {
            baseUrl = "https://" + reportAdsHost + "/";
        } else {
            baseUrl = "https://" + reportAdsSdkHost + "/";
        }
    }
}
