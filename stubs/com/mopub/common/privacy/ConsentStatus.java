package com.mopub.common.privacy;

/** Stand-in for MoPub's consent status (ad network, not rebuilt). */
public enum ConsentStatus {
    UNKNOWN, EXPLICIT_YES, EXPLICIT_NO
}
