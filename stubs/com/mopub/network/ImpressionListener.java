package com.mopub.network;

/** Stand-in for MoPub's impression callback (ad network, not rebuilt). */
public interface ImpressionListener {
    void onImpression(String adUnitId, ImpressionData impressionData);
}
