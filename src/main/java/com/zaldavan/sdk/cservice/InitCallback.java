package com.zaldavan.sdk.cservice;

/**
 * Result of CServiceSdk.initSdk: success once the question categories are loaded, failure with
 * the reason otherwise.
 */
public interface InitCallback {
    void onInitSuccess();

    /**
     * The reason ends with the error code appended by initSdk.
     */
    void onInitFailed(String reason);
}
