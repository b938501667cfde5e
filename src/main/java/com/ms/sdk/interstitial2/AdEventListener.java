/*
 * Relays show-lifecycle events from the ad back to its InterstitialAdWrapper. Each callback
 * updates the wrapper's showing or openFailed flags, sends a tracking event with the placement,
 * the request id and the adapter's URL-encoded unit key, and posts a main-thread task that
 * notifies the app's InterstitialCallback. A failed open reports once through reportFailure, marks
 * openFailed, then goes through CloseNotifyTask back into onAdClosed, so the app receives onClosed
 * but no close event is sent. onAdClosed also clears the showing token and destroys the ad, and
 * when a loader and a live context exist it preloads the next ad on the worker thread.
 */
package com.ms.sdk.interstitial2;

import static com.ms.sdk.settings.AdSettings.EVENT_CLICK;
import static com.ms.sdk.settings.AdSettings.EVENT_CLOSE;
import static com.ms.sdk.settings.AdSettings.EVENT_OPEN;

import com.ms.sdk.SdkContext;
import com.ms.sdk.ad.AdListener;
import com.ms.sdk.ad.loader.LoadManager;
import com.ms.sdk.settings.AdSettings;

import java.net.URLEncoder;
import java.util.HashMap;

import app.sdk.RunnableTask;
import app.strings2.Constants2;
import device.info.EventTracker;
import device.info.ThreadUtils;
import app.sdk.base.Logger;

class AdEventListener implements AdListener {
    final InterstitialAdWrapper wrapper;

    AdEventListener(InterstitialAdWrapper wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public void onAdFailed(final String message) {
        // Cleared first, so show() stops treating the ad as on screen even if the reporting below
        // throws.
        wrapper.showing = false;

        Logger.infoIfDebug("MsInterstitialWrapper onAdOpenFail: " + wrapper.placement + ", message: " + message);

        try {
            // reportFailure consumes the reportPending flag that reportAndShow sets, so only the
            // first failure of a show sends an event.
            wrapper.reportFailure(message);
        } catch (Throwable e) {
            Logger.logError(e.getMessage());
        }

        // Set before posting, so the onAdClosed that CloseNotifyTask triggers skips the close
        // event while still notifying the app.
        wrapper.openFailed = true;
        ThreadUtils.runOnMain(new RunnableTask(new CloseNotifyTask(this)));
    }

    @Override
    public void onAdClicked() {
        Logger.infoIfDebug("MsInterstitialWrapper onAdClicked: " + wrapper.placement);

        // The app callback is posted before the tracking work, so a failure while building params
        // cannot block it.
        ThreadUtils.runOnMain(new RunnableTask(new ClickTask(this)));
        try {
            HashMap<String, String> params = new HashMap<String, String>();
            // The unit id is added only when the whole chain is non-null; otherwise the click is
            // sent without it.
            if (wrapper.ad != null && wrapper.ad.getAdAdapter() != null && wrapper.ad.getAdAdapter().affKey != null) {
                params.put(AdSettings.KEY_UNIT_ID, URLEncoder.encode(wrapper.ad.getAdAdapter().affKey, Constants2.CHARSET));
            }
            params.put(AdSettings.KEY_PLACEMENT, wrapper.placement);
            params.put(AdSettings.KEY_REQUEST_ID, wrapper.requestId);
            EventTracker.create().setEndpoint(EVENT_CLICK).addHashParams(params).sendNow();
        } catch (Throwable e) {
        }
    }

    @Override
    public void onAdClosed() {
        wrapper.showing = false;

        Logger.infoIfDebug("MsInterstitialWrapper onAdClosed: " + wrapper.placement + ", isOpenFailed: " + wrapper.openFailed);
        // Releases the token that reportAndShow registered with LoadManager.
        LoadManager.getInstance().setShowingToken(null);

        // The outer catch swallows any throwable, so a failure here skips the tracking, destroy
        // and preload that follow.
        try {
            SdkContext.getContext().getApplicationContext();
            ThreadUtils.runOnMain(new RunnableTask(new ClosedTask(this)));

            // A close that comes from onAdFailed has openFailed set and is not tracked as a close.
            if (!wrapper.openFailed) {
                try {
                    HashMap<String, String> params = new HashMap<String, String>();
                    if (wrapper.ad != null && wrapper.ad.getAdAdapter() != null) {
                        String unitId = wrapper.ad.getAdAdapter().affKey;
                        if (unitId != null) {
                            params.put(AdSettings.KEY_UNIT_ID, URLEncoder.encode(unitId, Constants2.CHARSET));
                        }
                    }
                    params.put(AdSettings.KEY_PLACEMENT, wrapper.placement);
                    params.put(AdSettings.KEY_REQUEST_ID, wrapper.requestId);
                    EventTracker.create().setEndpoint(EVENT_CLOSE).addHashParams(params).sendNow();
                } catch (Throwable e) {
                }
            }

            // Runs after tracking because tracking reads the ad's adapter, and destroy nulls
            // wrapper.ad.
            wrapper.destroy();

            // contextRef is weak, so the preload runs only if the context has not been collected.
            if (wrapper.adLoader != null && wrapper.contextRef != null && wrapper.contextRef.get() != null) {
                // A zero delay only moves the preload onto the worker thread.
                ThreadUtils.postToWorkDelayed(new CloseCleanupTask(this), 0);
            }
        } catch (Throwable e) {
        }
    }

    @Override
    public void onAdOpened() {
        Logger.infoIfDebug("MsInterstitialWrapper onAdOpened: " + wrapper.placement);

        ThreadUtils.runOnMain(new RunnableTask(new OpenedTask(this)));

        try {
            HashMap<String, String> params = new HashMap<String, String>();
            if (wrapper.ad != null && wrapper.ad.getAdAdapter() != null) {
                String unitId = wrapper.ad.getAdAdapter().affKey;
                if (unitId != null) {
                    params.put(AdSettings.KEY_UNIT_ID, URLEncoder.encode(unitId, Constants2.CHARSET));
                }

                // Only the open event also carries the adapter's saffInfo, URL-encoded.
                String affInfo = wrapper.ad.getAdAdapter().saffInfo;
                if (affInfo != null) {
                    params.put("__s_aff_info", URLEncoder.encode(affInfo, Constants2.CHARSET));
                }
            }
            params.put(AdSettings.KEY_PLACEMENT, wrapper.placement);
            params.put(AdSettings.KEY_REQUEST_ID, wrapper.requestId);
            EventTracker.create().setEndpoint(EVENT_OPEN).addHashParams(params).sendNow();
        } catch (Throwable e) {
            Logger.logError(e.getMessage());
        }
    }

    /**
     * Readiness is polled by tryLoad through ad.isReady(), so nothing is done here.
     */
    @Override
    public void onAdLoaded() {
    }
}
