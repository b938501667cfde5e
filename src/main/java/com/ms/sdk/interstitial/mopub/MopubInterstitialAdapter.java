/*
 * Wraps one MoPub interstitial ad unit behind the Ad interface. load(callback) checks adInfo and
 * hands an InterstitialInitTask to a background thread. That task initializes the SDK if needed
 * and then calls startLoad, which creates the MoPubInterstitial, attaches InterstitialListener and
 * registers an impression listener. show plays the ad only once isReady is true. destroy, which
 * InterstitialListener calls on dismissal, undoes what startLoad set up. loadCallback is
 * package-visible so that InterstitialListener can report load results.
 */
package com.ms.sdk.interstitial.mopub;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mopub.common.SdkConfiguration;
import com.mopub.common.logging.MoPubLog;
import com.mopub.mobileads.MoPubInterstitial;
import com.mopub.network.ImpressionData;
import com.mopub.network.ImpressionListener;
import com.mopub.network.ImpressionsEmitter;
import com.ms.sdk.adtype.AdNetwork;
import com.ms.sdk.ad.loader.AdLoadCallback;

import app.sdk.AppContext;
import app.sdk.base.Logger;
import device.info.ThreadUtils;

/**
 * mopub 广告适配器
 */
public class MopubInterstitialAdapter extends BaseInterstitialAdapter {
    private MoPubInterstitial interstitial;
    private ImpressionListener impressionListener;
    /**
     * Created together with the adapter and reused across loads; destroy only detaches it from the
     * interstitial.
     */
    private MoPubInterstitial.InterstitialAdListener adListener = new InterstitialListener(this);
    /**
     * Cast to Activity in startLoad, so a non-Activity context makes the load fail with a
     * ClassCastException, which the init task reports through its callback.
     */
    private Context context;
    AdLoadCallback<String> loadCallback;

    final void startLoad() {

        this.impressionListener = new MopubInterstitialAdapter.InterstitialImpressionListener();
        this.interstitial = new MoPubInterstitial((Activity)this.context, adInfo.affKey);
        this.interstitial.setKeywords(adInfo.affKey);
        this.interstitial.setInterstitialAdListener(this.adListener);
        this.prepareLoad();
        this.interstitial.load();
        // Registered after the request is made; the listener itself ignores impressions from other
        // ad units.
        ImpressionsEmitter.addListener(this.impressionListener);
    }


    private MopubInterstitialAdapter(Context context) {
        this.context = context;
    }

    /**
     * Each call returns a new adapter, so each one owns its own interstitial and callbacks.
     */
    public static MopubInterstitialAdapter getInstance(Context context) {
        return new MopubInterstitialAdapter(context);
    }

    @Override
    public void destroy() {
        this.markUnused();
        if (this.interstitial != null) {
            // The listener is cleared before destroy so that no further MoPub events reach this
            // adapter as it is torn down.
            this.interstitial.setInterstitialAdListener((MoPubInterstitial.InterstitialAdListener)null);
            this.interstitial.destroy();
            this.interstitial = null;
        }

        if (this.impressionListener != null) {
            ImpressionsEmitter.removeListener(this.impressionListener);
            this.impressionListener = null;
        }

    }

    @Override
    public String getType() {
        return AdNetwork.MOPUB.getLabel();
    }

    @Override
    public boolean isReady() {
        // False before startLoad has run and after destroy, because interstitial is null in both
        // cases.
        return this.interstitial != null && this.interstitial.isReady();
    }

    @Override
    public void show() {
        // A call on an ad that is not ready does nothing and fires no listener event.
        if (this.isReady()) {
            this.markUsed();
            this.interstitial.show();
        }

    }

    @Override
    public void load() {
    }

    @Override
    public void preload() {
    }

    @Override
    public void load(AdLoadCallback<String> callback) {
        // A given callback is stored before the checks below, so an early return still replaces it;
        // a null one leaves a pending load its callback.
        if (callback != null) {
            this.loadCallback = callback;
        }
        if (adInfo == null) {
            return;
        }

        if (TextUtils.isEmpty(adInfo.affKey)) {
            Logger.warn("config of inter has error,no affkey");
            return;
        }

        SdkConfiguration.Builder builder = new SdkConfiguration.Builder(adInfo.affKey);
        if (AppContext.isDebug()) {
            builder.withLogLevel(MoPubLog.LogLevel.DEBUG);
        }

        // The task gets this call's callback, which may be null; in that case init and startLoad
        // failures go unreported, while MoPub load results still reach loadCallback.
        InterstitialInitTask task = new InterstitialInitTask(this, builder, callback);
        ThreadUtils.executeAsync(task);
    }

    /**
     * Records the latest impression's JSON of this ad unit into saffInfo.
     */
    private class InterstitialImpressionListener implements ImpressionListener {
        private InterstitialImpressionListener() {
        }

        @Override
        public void onImpression(@NonNull String adUnitId, @Nullable ImpressionData impressionData) {
            if (impressionData != null && TextUtils.equals(adUnitId, adInfo.affKey)) {
                adInfo.setSaffInfo(impressionData.getJsonRepresentation().toString());
            }

        }
    }
}
