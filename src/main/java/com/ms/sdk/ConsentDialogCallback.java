/*
 * Handles consent dialog loading: a failure is reported as a message to the StatusCallback, and a
 * successful load shows the dialog and subscribes a ConsentChangeListener that forwards the
 * resulting status.
 */
package com.ms.sdk;

import androidx.annotation.NonNull;

import com.mopub.common.privacy.ConsentDialogListener;
import com.mopub.common.privacy.PersonalInfoManager;
import com.mopub.mobileads.MoPubErrorCode;
import com.ms.sdk.callback.StatusCallback;

final class ConsentDialogCallback implements ConsentDialogListener {
	final PersonalInfoManager personalInfoManager;
	final StatusCallback statusCallback;

	ConsentDialogCallback(PersonalInfoManager psm, StatusCallback statusCallback) {
		this.personalInfoManager = psm;
		this.statusCallback = statusCallback;
	}

	@Override
	public void onConsentDialogLoadFailed(@NonNull final MoPubErrorCode moPubErrorCode) {
		statusCallback.onMessage("onConsentDialogLoadFailed: " + moPubErrorCode.toString());
	}

	@Override
	public void onConsentDialogLoaded() {
		// SdkContext.logOpened stops the dialog from being shown twice; it is set here before
		// showing and cleared by ConsentChangeListener on a status change.
		if (this.personalInfoManager != null && !SdkContext.logOpened) {
			SdkContext.logOpened = true;
			personalInfoManager.showConsentDialog();
			personalInfoManager.subscribeConsentStatusChangeListener(new ConsentChangeListener(this));
		}
	}
}
