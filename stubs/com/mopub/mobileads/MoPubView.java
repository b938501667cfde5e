package com.mopub.mobileads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import com.mopub.network.ImpressionData;
import com.mopub.network.ImpressionsEmitter;

/**
 * Stand-in for MoPub's banner view (ad network, not rebuilt; no real ad): a plain green strip of the
 * banner's height. loadAd reports loaded and an impression on the main looper, or failed without an
 * ad unit; a tap on it reports a click.
 */
public class MoPubView extends View {
    private final Handler main = new Handler(Looper.getMainLooper());
    private String adUnitId;
    private BannerAdListener listener;

    public enum MoPubAdSize {
        HEIGHT_50(50);

        final int dp;

        MoPubAdSize(int dp) {
            this.dp = dp;
        }
    }

    public interface BannerAdListener {
        void onBannerLoaded(MoPubView banner);

        void onBannerFailed(MoPubView banner, MoPubErrorCode errorCode);

        void onBannerClicked(MoPubView banner);

        void onBannerExpanded(MoPubView banner);

        void onBannerCollapsed(MoPubView banner);
    }

    public MoPubView(Context context) {
        super(context);
        setBackgroundColor(Color.rgb(46, 125, 50));
        setOnClickListener(view -> {
            if (listener != null) {
                listener.onBannerClicked(this);
            }
        });
    }

    public void setAdSize(MoPubAdSize size) {
        setMinimumHeight((int) (size.dp * getResources().getDisplayMetrics().density));
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAutorefreshEnabled(boolean enabled) {
    }

    public void setBannerAdListener(BannerAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        main.post(() -> {
            if (listener == null) {
                return;
            }
            if (TextUtils.isEmpty(adUnitId)) {
                listener.onBannerFailed(this, MoPubErrorCode.NO_FILL);
                return;
            }
            listener.onBannerLoaded(this);
            ImpressionsEmitter.send(adUnitId, new ImpressionData(adUnitId, "banner"));
        });
    }

    public void destroy() {
        listener = null;
    }
}
