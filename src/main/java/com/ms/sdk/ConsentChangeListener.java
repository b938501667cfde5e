/*
 * Consent-status listener that ConsentDialogCallback subscribes after showing the dialog.
 */
package com.ms.sdk;

import androidx.annotation.NonNull;

import com.mopub.common.privacy.ConsentStatus;
import com.mopub.common.privacy.ConsentStatusChangeListener;

class ConsentChangeListener implements ConsentStatusChangeListener {
	final ConsentDialogCallback owner;

	ConsentChangeListener(ConsentDialogCallback dialogCallback) {
		this.owner = dialogCallback;
	}

	@Override
	public void onConsentStateChange(@NonNull ConsentStatus oldConsentStatus,
			@NonNull ConsentStatus newConsentStatus, boolean canCollectPersonalInformation) {
		// Clearing the flag lets a later loaded dialog be shown again; the owner's callback then
		// learns whether personal data may be collected.
		SdkContext.logOpened = false;
		owner.statusCallback.onVisibilityChanged(canCollectPersonalInformation);
	}
}
