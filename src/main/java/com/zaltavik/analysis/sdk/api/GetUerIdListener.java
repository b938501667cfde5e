package com.zaltavik.analysis.sdk.api;

/**
 * Told the user id once the register server has issued it (at once when it is already known).
 */
public interface GetUerIdListener {
    /**
     * May run inside the registering call itself when the id is already known.
     */
    void onSuccess(String userId);
}
