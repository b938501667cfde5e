package com.zaltavik.analysis.sdk.api;

/**
 * The host's hooks into init: AnalysisController calls them on its handler thread.
 */
public interface AnalysisCallback {
    /**
     * Called once init has read the prefs, with the stored promotion data and the user id.
     */
    void doBackgroundOnInting(String promotionData, String userId);

    /**
     * Decides whether doSomethingAfterInit is scheduled once a user id arrives.
     */
    boolean isApkPromotion();

    /**
     * Called a second after a user id arrives while an APK promotion is on.
     */
    void doSomethingAfterInit();
}
