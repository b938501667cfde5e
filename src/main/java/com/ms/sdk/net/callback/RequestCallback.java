package com.ms.sdk.net.callback;

/**
 * Result of one request (the online config fetch): exactly one of the two is called.
 */
public interface RequestCallback<T> {
    void onSuccess(T result);

    /**
     * Carries the failure cause of the config fetch; no result follows it.
     */
    void onError(Exception error);
}
