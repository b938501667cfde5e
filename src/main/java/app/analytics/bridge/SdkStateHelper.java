/*
 * Holds the availability checks that AnalysisFacade uses to pick an analytics SDK. It also has
 * small helpers that report whether the active network is connected.
 */
package app.analytics.bridge;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class SdkStateHelper {

    public static boolean isNetworkConnected(NetworkInfo networkInfo) {
        if (networkInfo != null) {
            return networkInfo.isConnected();
        }

        return false;
    }

    /**
     * Returns null when the service lookup or query throws, and isNetworkConnected treats null as
     * disconnected.
     */
    public static NetworkInfo getActiveNetworkInfo(Context pContext) {
        NetworkInfo networkInfo = null;
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) pContext.getSystemService(Context.CONNECTIVITY_SERVICE);
            networkInfo = connectivityManager.getActiveNetworkInfo();
        } catch (Throwable t) {
        }

        return networkInfo;
    }

    public static boolean isNetworkAvailable(Context pContext) {
        return isNetworkConnected(getActiveNetworkInfo(pContext));
    }

    /**
     * Only a true result is cached; a false answer is checked again on the next call.
     */
    private static boolean outerSdkCached = false;
    public static boolean isOuterSdkAvailable() {
        if (outerSdkCached) {
            return true;
        }

        outerSdkCached = SdkStateHelper.checkOuterSdkReady();
        return outerSdkCached;
    }

    private static int sdkState = -1; // -1: unchecked, 0: failed, 1: ok

    /**
     * The first call moves sdkState from -1 to 1. Every call reports whether it equals 1.
     */
    public static boolean checkOuterSdkReady() {

        try {
            if (sdkState == -1) {
                sdkState = 1;
            }
            return sdkState == 1;
        } catch (Throwable t) {
            sdkState = 0;
        }

        return sdkState == 1;
    }

    /**
     * Always true, so AnalysisFacade takes the inner branch whenever the outer availability check
     * fails.
     */
    public static boolean isInnerSdkEnabled() {
        return true;
    }
}
