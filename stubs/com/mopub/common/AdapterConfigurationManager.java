package com.mopub.common;

/**
 * Stand-in for MoPub's adapter configuration manager (ad network, not rebuilt). The SDK only checks
 * by name that the class exists (MopubAdapterCheck).
 */
public class AdapterConfigurationManager {
}
