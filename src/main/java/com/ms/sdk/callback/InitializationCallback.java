/*
 * Callback contract with one no-argument method signalling that initialization has finished.
 */
package com.ms.sdk.callback;

public interface InitializationCallback {
    public void onInitializationFinished();
}
