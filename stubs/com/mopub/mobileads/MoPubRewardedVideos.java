package com.mopub.mobileads;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.mopub.common.MoPubReward;
import com.mopub.network.ImpressionData;
import com.mopub.network.ImpressionsEmitter;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for MoPub's rewarded videos (ad network, not rebuilt; no real video). Loads report on the
 * main looper to the one listener; a shown video starts, sends an impression, grants the reward
 * and closes, as when the player watches it to the end. Each loaded video plays once. With the
 * setting standin.mopub.failShow true, a shown video fails to play and closes; with
 * standin.mopub.tap true, the player taps it.
 */
public class MoPubRewardedVideos {
    public static final String SHOW_FAILS_PROPERTY = "standin.mopub.failShow";
    private static final Handler main = new Handler(Looper.getMainLooper());
    private static final Set<String> loaded = ConcurrentHashMap.newKeySet();
    private static volatile MoPubRewardedVideoListener listener;

    public static void setRewardedVideoListener(MoPubRewardedVideoListener rewardedVideoListener) {
        listener = rewardedVideoListener;
    }

    public static void loadRewardedVideo(final String adUnitId) {
        main.post(() -> {
            MoPubRewardedVideoListener current = listener;
            if (TextUtils.isEmpty(adUnitId)) {
                if (current != null) {
                    current.onRewardedVideoLoadFailure(adUnitId, MoPubErrorCode.NO_FILL);
                }
                return;
            }
            loaded.add(adUnitId);
            if (current != null) {
                current.onRewardedVideoLoadSuccess(adUnitId);
            }
        });
    }

    public static boolean hasRewardedVideo(String adUnitId) {
        return adUnitId != null && loaded.contains(adUnitId);
    }

    public static void showRewardedVideo(final String adUnitId) {
        if (!hasRewardedVideo(adUnitId)) {
            return;
        }
        loaded.remove(adUnitId);
        main.post(() -> {
            MoPubRewardedVideoListener current = listener;
            if (current == null) {
                return;
            }
            if (Boolean.getBoolean(SHOW_FAILS_PROPERTY)) {
                current.onRewardedVideoPlaybackError(adUnitId, MoPubErrorCode.VIDEO_PLAYBACK_ERROR);
                current.onRewardedVideoClosed(adUnitId);
                return;
            }
            current.onRewardedVideoStarted(adUnitId);
            ImpressionsEmitter.send(adUnitId, new ImpressionData(adUnitId, "rewarded_video"));
            if (Boolean.getBoolean(MoPubInterstitial.PLAYER_TAPS_PROPERTY)) {
                current.onRewardedVideoClicked(adUnitId);
            }
            current.onRewardedVideoCompleted(Collections.singleton(adUnitId), MoPubReward.success("coins", 1));
            current.onRewardedVideoClosed(adUnitId);
        });
    }
}
