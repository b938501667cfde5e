package com.zaldavan.sdk.cservice.business;

/**
 * Result of a BusinessRequest call. Called on the request thread, not the UI thread; errorCode is
 * one of CSSErrors' codes or the server's.
 */
public interface RequestCallback<T> {
    /**
     * Switch to the UI thread before touching views.
     */
    void onSuccess(T result);

    void onFail(String reason, int errorCode);
}
