package com.mopub.mobileads;

/** Stand-in for MoPub's error codes (ad network, not rebuilt). */
public enum MoPubErrorCode {
    NO_FILL,
    VIDEO_PLAYBACK_ERROR
}
