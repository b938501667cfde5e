/*
 * loadAd builds a height-50 MoPubView for the entry's ad unit on first use, wires the shared
 * BannerListener and starts a load. If MoPub is not yet initialized, it first runs that
 * initialization on the main thread. It also registers an impression listener that copies matching
 * impression data into the entry. startLoad tears all of this down and marks the adapter
 * destroyed.
 */
package com.ms.sdk.ad.adapter.banner;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mopub.common.MoPub;
import com.mopub.mobileads.MoPubView;
import com.mopub.network.ImpressionData;
import com.mopub.network.ImpressionListener;
import com.mopub.network.ImpressionsEmitter;
import com.ms.sdk.SdkContext;
import com.ms.sdk.ad.adapter.AdLoadListener;
import app.sdk.base.Logger;
import device.info.ThreadUtils;

public class MopubBannerAdapter extends AdapterBase {
    /**
     * Created lazily in loadAd, reused by later loads and set to null by startLoad.
     */
    MoPubView mopubView;
    AdLoadListener adListener;

    @Override
    public void startLoad() {
        try {
            // destroyed is set before teardown, so it holds even if a MoPub call below throws and
            // is swallowed.
            destroyed = true;
            ready = false;
            if (mopubView != null) {
                // The listener is detached first so the destroyed view sends no more events to
                // this adapter.
                mopubView.setBannerAdListener(null);
                mopubView.destroy();
                mopubView = null;
            }
            if (impressionListener != null) {
                ImpressionsEmitter.removeListener(impressionListener);
                impressionListener = null;
            }
        } catch (Exception e) {

        }
    }

    @Override
    public View getView() {
        return mopubView;
    }

    /**
     * One listener instance per adapter, reused across loads.
     */
    private MoPubView.BannerAdListener bannerListener = new BannerListener(this);

    @Override
    public void loadAd(AdLoadListener adListener) {
        // A null listener ends the call before any view or listener is created.
        if (adListener == null) return;
        this.adListener = adListener;
        impressionListener = new ImpressionHandler();

        if (mopubView == null) {
            mopubView = new MoPubView(SdkContext.getContext());
            mopubView.setAdSize(MoPubView.MoPubAdSize.HEIGHT_50);
            mopubView.setAdUnitId(adType.affKey);

            mopubView.setAutorefreshEnabled(true);
        }

        mopubView.setBannerAdListener(bannerListener);

        // Without an initialized MoPub the load is deferred: SdkInitRunnable initializes it on the
        // main thread and SdkInitCallback then loads this view.
        if (!MoPub.isSdkInitialized()) {
            ThreadUtils.runOnMain(new SdkInitRunnable(this));
        } else {
            mopubView.loadAd();
        }

        // Ready is marked as soon as the request is issued, not when the banner arrives.
        markReady();

        mopubView.setAutorefreshEnabled(false);

        if (impressionListener != null) {
            ImpressionsEmitter.addListener(impressionListener);
        } else {
            Logger.warn("impressionListener is null in bannerAdapter");
        }
    }

    private ImpressionListener impressionListener;

    private class ImpressionHandler implements ImpressionListener {

        @Override
        public void onImpression(@NonNull String adUnitId, @Nullable ImpressionData impressionData) {
            // Null impression data, or another ad unit's, keeps the previous info on adType.
            if (impressionData != null && adUnitId.equals(adType.affKey)) {
                adType.setSaffInfo(impressionData.getJsonRepresentation().toString());
            }
        }
    }

}
