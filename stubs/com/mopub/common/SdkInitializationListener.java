package com.mopub.common;

/** Stand-in for MoPub's init callback (ad network, not rebuilt). */
public interface SdkInitializationListener {
    void onInitializationFinished();
}
