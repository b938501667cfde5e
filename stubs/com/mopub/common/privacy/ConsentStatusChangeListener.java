package com.mopub.common.privacy;

/** Stand-in for MoPub's consent change callback (ad network, not rebuilt). */
public interface ConsentStatusChangeListener {
    void onConsentStateChange(ConsentStatus oldConsentStatus, ConsentStatus newConsentStatus,
            boolean canCollectPersonalInformation);
}
