/*
 * Drives MoPub rewarded videos for the ad unit named by adInfo.affKey. load(callback) checks the
 * config, blocks overlapping loads with the loading flag, records loadStartTime and runs a
 * RewardVideoInitTask on a background thread. That task initializes the SDK if needed and calls
 * initAndLoad, which requests the video and registers the event and impression listeners.
 * RewardVideoListener clears loading on success or failure, reports the result to loadCallback and
 * forwards playback events to the Ad listener. Readiness and showing are asked of MoPub's static
 * rewarded-video API by ad unit.
 */
package com.ms.sdk.rewardvideo.mopub;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mopub.common.MoPubReward;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubRewardedVideoListener;
import com.mopub.mobileads.MoPubRewardedVideos;
import com.mopub.network.ImpressionData;
import com.mopub.network.ImpressionListener;
import com.mopub.network.ImpressionsEmitter;
import com.ms.sdk.adtype.AdNetwork;
import com.ms.sdk.ad.loader.AdLoadCallback;

import app.sdk.base.Logger;
import device.info.ThreadUtils;

import java.util.Set;

/**
 * 激励视频：mopub，适配器
 */
public class RewardVideoAdapter extends RewardVideoAd {
    /**
     * Set by load before any task is started, so it is non-null by the time RewardVideoListener
     * reports the result of a load started here.
     */
    private AdLoadCallback<String> loadCallback;
    private ImpressionListener impressionListener;
    /**
     * True from the start of a load until MoPub reports success or failure; while it is set,
     * further loads return without starting a task.
     */
    private boolean loading = false;
    /**
     * Set on load success and cleared on failure, on playback start and on close; isReady does not
     * read it.
     */
    private boolean loaded;
    private static RewardVideoAdapter instance;

    final void initAndLoad() {
        MoPubRewardedVideos.loadRewardedVideo(adInfo.affKey);
        // MoPub keeps one static rewarded-video listener, so each load's new listener replaces the
        // previous one and then receives events for every ad unit.
        MoPubRewardedVideos.setRewardedVideoListener(new RewardVideoAdapter.RewardVideoListener());
        impressionListener = new RewardVideoAdapter.RewardVideoImpressionListener();
        ImpressionsEmitter.addListener(impressionListener);
    }

    @Override
    public void destroy() {
        this.markUnused();
        // Only the impression listener is removed here; the rewarded-video listener stays
        // registered with MoPub.
        if (impressionListener != null) {
            ImpressionsEmitter.removeListener(impressionListener);
            impressionListener = null;
        }
    }

    @Override
    public String getType() {
        return AdNetwork.MOPUB.getLabel();
    }

    @Override
    public boolean isReady() {
        // MoPub tracks availability per ad unit, so adapters that share an affKey also share
        // readiness.
        return MoPubRewardedVideos.hasRewardedVideo(adInfo.affKey);
    }

    @Override
    public void show() {
        if (isReady()) {
            this.markUsed();
            MoPubRewardedVideos.showRewardedVideo(adInfo.affKey);
        }

    }

    private RewardVideoAdapter(Activity activity) {
    }

    // The shared instance is created once, but every call returns a fresh adapter
    public static RewardVideoAdapter getInstance(Context context) {
        if (instance == null) {
            synchronized(RewardVideoAdapter.class) {
                if (instance == null) {
                    instance = new RewardVideoAdapter((Activity)context);
                }
            }
        }

        return new RewardVideoAdapter((Activity)context);
    }

    @Override
    public void load() {
    }

    @Override
    public void preload() {
    }

    @Override
    public void load(AdLoadCallback<String> callback) {
        // A given callback is stored before the checks below, so even a call that returns early
        // replaces the previous one; a null one leaves a pending load its callback.
        if (callback != null) {
            this.loadCallback = callback;
        }
        if (adInfo == null) {
            return;
        }

        // A null callback returns here, so every load that actually starts has loadCallback set.
        if (callback == null) {
            return;
        }

        // Both fields are required: affKey is the MoPub ad unit, and affName is part of the key
        // that getUniqueKey builds.
        if (!TextUtils.isEmpty(adInfo.affKey) && !TextUtils.isEmpty(adInfo.affName)) {
            // A second load while one is pending returns without a callback of its own, but its
            // callback has already replaced loadCallback, so the pending result goes to the newer
            // callback.
            if (this.loading) {
                return;
            }

            this.loading = true;
            // Read by getLoadedDuration; e.g. a start of 1000 ms and a load time of 1350 ms give
            // 350 ms.
            this.loadStartTime = System.currentTimeMillis();
            RewardVideoInitTask task = new RewardVideoInitTask(this, callback);
            ThreadUtils.executeAsync(task);
        } else {
            Logger.warn("MopubRewardVideoAdapter has error,no affname or affkey");
        }
    }

    private class RewardVideoImpressionListener implements ImpressionListener {
        private RewardVideoImpressionListener() {
        }

        @Override
        public void onImpression(@NonNull String adUnitId, @Nullable ImpressionData impressionData) {
            // Overwrites saffInfo with the latest impression's JSON for this ad unit.
            if (impressionData != null && TextUtils.equals(adUnitId, adInfo.affKey)) {
                adInfo.setSaffInfo(impressionData.getJsonRepresentation().toString());
            }

        }
    }

    private class RewardVideoListener implements MoPubRewardedVideoListener {
        private RewardVideoListener() {
        }

        @Override
        public void onRewardedVideoLoadSuccess(@NonNull String adUnitId) {
            // Clearing loading here and on failure lets the next load start.
            loading = false;
            loaded = true;
            loadCallback.onLoaded(adInfo.getUniqueKey());
        }

        @Override
        public void onRewardedVideoLoadFailure(@NonNull String adUnitId, @NonNull MoPubErrorCode errorCode) {
            loading = false;
            loaded = false;
            loadCallback.onError(adInfo.getUniqueKey(), "MopubRewardVideoAdapter failed with code: " + errorCode);
        }

        @Override
        public void onRewardedVideoStarted(@NonNull String adUnitId) {
            loaded = false;
            if (listener != null) {
                listener.onAdOpened();
            }

        }

        @Override
        public void onRewardedVideoPlaybackError(@NonNull String adUnitId, @NonNull MoPubErrorCode errorCode) {
            if (listener != null) {
                listener.onAdFailed(errorCode.toString());
            }

            // After the listener is told of the error, the ad is released with markUnused.
            markUnused();
        }

        @Override
        public void onRewardedVideoClicked(@NonNull String adUnitId) {
            markUnused();
            if (listener != null) {
                listener.onAdClicked();
            }
        }

        @Override
        public void onRewardedVideoClosed(@NonNull String adUnitId) {
            loaded = false;
            if (listener != null) {
                listener.onAdClosed();
            }

        }

        @Override
        public void onRewardedVideoCompleted(@NonNull Set<String> adUnitIds, @NonNull MoPubReward reward) {
            if (listener != null) {
                // Completion, the point at which MoPub grants the reward, is passed on through the
                // listener's onAdLoaded.
                listener.onAdLoaded();
            }

        }
    }
}
