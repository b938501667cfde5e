package com.mopub.mobileads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.mopub.network.ImpressionData;
import com.mopub.network.ImpressionsEmitter;

/**
 * Stand-in for MoPub's interstitial (ad network, not rebuilt; no real ad). A load reports loaded on
 * the main looper, or failed without an ad unit; show reports shown and an impression, then
 * dismissed, as when the player closes it. Each ad shows once. With the setting standin.mopub.tap
 * true, the player taps each shown interstitial or rewarded video before closing it.
 */
public class MoPubInterstitial {
    public static final String PLAYER_TAPS_PROPERTY = "standin.mopub.tap";
    private final Handler main = new Handler(Looper.getMainLooper());
    private final String adUnitId;
    private InterstitialAdListener listener;
    private boolean ready;
    private boolean destroyed;

    public interface InterstitialAdListener {
        void onInterstitialLoaded(MoPubInterstitial interstitial);

        void onInterstitialFailed(MoPubInterstitial interstitial, MoPubErrorCode errorCode);

        void onInterstitialShown(MoPubInterstitial interstitial);

        void onInterstitialClicked(MoPubInterstitial interstitial);

        void onInterstitialDismissed(MoPubInterstitial interstitial);
    }

    public MoPubInterstitial(Activity activity, String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setKeywords(String keywords) {
    }

    public void setInterstitialAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void load() {
        main.post(() -> {
            if (destroyed || listener == null) {
                return;
            }
            ready = !TextUtils.isEmpty(adUnitId);
            if (ready) {
                listener.onInterstitialLoaded(this);
            } else {
                listener.onInterstitialFailed(this, MoPubErrorCode.NO_FILL);
            }
        });
    }

    public boolean isReady() {
        return ready && !destroyed;
    }

    public boolean show() {
        if (!isReady()) {
            return false;
        }
        ready = false;
        main.post(() -> {
            if (listener != null) {
                listener.onInterstitialShown(this);
                ImpressionsEmitter.send(adUnitId, new ImpressionData(adUnitId, "interstitial"));
            }
            if (listener != null && Boolean.getBoolean(PLAYER_TAPS_PROPERTY)) {
                listener.onInterstitialClicked(this);
            }
            if (listener != null) {
                listener.onInterstitialDismissed(this);
            }
        });
        return true;
    }

    public void destroy() {
        destroyed = true;
        ready = false;
        listener = null;
    }
}
