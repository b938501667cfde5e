package com.mopub.common.privacy;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for MoPub's consent manager (ad network, not rebuilt). It keeps the consent state that
 * grantConsent and revokeConsent set and tells the subscribed listeners of each change. GDPR is
 * taken to apply, so the dialog is due while the state is unknown; showing it changes nothing
 * until the user's choice comes through grantConsent or revokeConsent.
 */
public class PersonalInfoManager {
    private final List<ConsentStatusChangeListener> listeners = new ArrayList<>();
    private ConsentStatus status = ConsentStatus.UNKNOWN;

    public Boolean gdprApplies() {
        return Boolean.TRUE;
    }

    public synchronized ConsentStatus getPersonalInfoConsentStatus() {
        return status;
    }

    public synchronized boolean shouldShowConsentDialog() {
        return status == ConsentStatus.UNKNOWN;
    }

    public void loadConsentDialog(final ConsentDialogListener listener) {
        new Handler(Looper.getMainLooper()).post(listener::onConsentDialogLoaded);
    }

    public boolean showConsentDialog() {
        return true;
    }

    public synchronized void subscribeConsentStatusChangeListener(ConsentStatusChangeListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void grantConsent() {
        change(ConsentStatus.EXPLICIT_YES);
    }

    public void revokeConsent() {
        change(ConsentStatus.EXPLICIT_NO);
    }

    private void change(ConsentStatus newStatus) {
        ConsentStatus old;
        List<ConsentStatusChangeListener> copy;
        synchronized (this) {
            old = status;
            status = newStatus;
            copy = new ArrayList<>(listeners);
        }
        if (old != newStatus) {
            for (ConsentStatusChangeListener listener : copy) {
                listener.onConsentStateChange(old, newStatus, newStatus == ConsentStatus.EXPLICIT_YES);
            }
        }
    }
}
