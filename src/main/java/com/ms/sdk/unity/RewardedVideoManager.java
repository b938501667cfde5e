/*
 * Drives rewarded video ads for a single shared manager that holds one wrapper for all place ids.
 * The wrapper is built lazily once an activity is set, registers itself as its own reward listener
 * and passes events to RewardedVideoEventForwarder. The manager's queue then delivers events to
 * the reporter through TaskScheduler tasks. setActivity must be called before the other methods,
 * which otherwise return early or report not ready.
 */
package com.ms.sdk.unity;

import android.app.Activity;

import com.ms.sdk.rewardvideo.RewardVideoListener;
import com.ms.sdk.rewardvideo.LoadCallback;
import com.ms.sdk.rewardvideo.RewardVideoWrapper;
import com.ms.sdk.settings.AdSettings;

import java.util.Vector;

import app.sdk.base.TaskScheduler;
import device.info.ThreadUtils;

public class RewardedVideoManager {
    private static volatile RewardedVideoManager instance;
    LoadCallback wrapperCallback;
    /**
     * Shared by every place id. Its placeId is overwritten on each show, so events name the most
     * recent show request.
     */
    RewardedVideoWrapper wrapper;
    boolean dispatchEnabled = true;
    /**
     * Events waiting for delivery, in the order they were queued.
     */
    Vector<PendingCall> pendingCalls = new Vector<PendingCall>(12);
    EventReporter eventListener;
    Runnable dispatchTask = new RewardedVideoDispatchTask(this);
    private Activity activity;
    RewardedVideoWrapper.RewardedVideoListener wrapperListener = new RewardedVideoEventForwarder(this);

    private void scheduleDispatch(int delay) {
        TaskScheduler.postDelayed(new RewardedVideoScheduleTask(this), delay);
    }

    public static RewardedVideoManager getInstance() {
        if (instance == null) {
            synchronized (RewardedVideoManager.class) {
                if (instance == null) {
                    instance = new RewardedVideoManager();
                }
            }
        }
        return instance;
    }

    // Queues an event; it is delivered while dispatching is enabled.
    final void enqueueCall(String eventName, String content, String placeId) {
        PendingCall msg = new PendingCall();
        msg.code = eventName;
        msg.extra = content;
        msg.placeId = placeId;
        pendingCalls.add(msg);
        // Scheduling here does not check for a reporter; the dispatch task does. Events queued
        // while no reporter is set therefore wait for a later enqueue or setDispatchEnabled call.
        if (dispatchEnabled) {
            scheduleDispatch(50);
        }
    }

    /**
     * Does nothing without an activity, so the wrapper can still be null after this returns.
     */
    private void ensureWrapper() {
        if (activity != null && wrapper == null) {
            wrapper = new RewardedVideoWrapper(activity);
            wrapper.setRewardListener(wrapper);
            wrapper.listener = wrapperListener;
        }
    }

    protected void showRewardedVideo(String placeId) {
        if (activity == null) {
            return;
        }
        if (wrapper == null) {
            ensureWrapper();
        }

        if (this.eventListener != null) {
            this.eventListener.send(AdSettings.REWARDED_VIDEO_SHOW_REQUEST_EVENT, "", placeId);
        }

        // Set after the show request event is sent and before the show task runs 50 ms later on
        // the main thread, so the show events carry this place id.
        wrapper.placeId = placeId;
        ThreadUtils.postToMainDelayed(new RewardedVideoShowTask(this), 50L);
    }

    protected boolean isRewardedVideoReady() {
        if (activity == null) {
            return false;
        }
        if (wrapper == null) {
            // A ready check also builds the wrapper when an activity is set.
            ensureWrapper();
        }
        if (wrapper != null) {
            return wrapper.isReady();
        }
        return false;
    }

    protected void setActivity(Activity activity) {
        this.activity = activity;
    }

    protected void setDispatchEnabled(boolean enabled) {
        this.dispatchEnabled = enabled;
        // Re-enabling schedules delivery after 100 ms, but only when a reporter is set and events
        // are queued.
        if (this.dispatchEnabled && this.eventListener != null && this.pendingCalls.size() > 0) {
            scheduleDispatch(100);
        }
    }

    protected void registerWrapperCallback() {
        if (activity == null) {
            return;
        }
        // The callback adapter is made once and reused, while each call starts a new load on the
        // shared wrapper.
        if (this.wrapperCallback == null) {
            if (wrapper == null) {
                ensureWrapper();
            }
            this.wrapperCallback = new RewardedVideoCallbackAdapter(this);
        }
        wrapper.loadAd(wrapperCallback);
    }

    protected void setEventListener(EventReporter reporter) {
        this.eventListener = reporter;
    }

    /**
     * Connects the SDK reward video to the manager: each callback, when a listener is set, becomes
     * a listener call carrying this wrapper.
     */
    static class RewardedVideoWrapper extends RewardVideoWrapper implements RewardVideoListener {
        RewardedVideoListener listener;
        String placeId;

        public RewardedVideoWrapper(Activity activity) {
            super(activity);
        }

        @Override
        public void onClicked() {
            RewardedVideoListener listener = this.listener;
            if (listener != null) {
                listener.onAdClicked(this);
            }
        }

        @Override
        public void onClosed() {
            RewardedVideoListener listener = this.listener;
            if (listener != null) {
                listener.onAdClosed(this);
            }
        }

        @Override
        public void onLoaded() {
            RewardedVideoListener listener = this.listener;
            if (listener != null) {
                listener.onAdRewarded(this);
            }
        }

        @Override
        public void onOpened() {
            RewardedVideoListener listener = this.listener;
            if (listener != null) {
                listener.onAdShown(this);
            }
        }

        @Override
        public void onError(String str) {
            // An error is reported as a show failure, carrying the SDK's message.
            RewardedVideoListener listener = this.listener;
            if (listener != null) {
                listener.onAdShowFailed(this, str);
            }
        }

        protected interface RewardedVideoListener {
            void onAdClicked(RewardedVideoWrapper wrapper);

            void onAdError(RewardedVideoWrapper wrapper, String str);

            void onAdShown(RewardedVideoWrapper wrapper);

            void onAdShowFailed(RewardedVideoWrapper wrapper, String str);

            void onAdLoaded(RewardedVideoWrapper wrapper);

            void onAdRewarded(RewardedVideoWrapper wrapper);

            void onAdClosed(RewardedVideoWrapper wrapper);

            void onAdLoadFailed(RewardedVideoWrapper wrapper);
        }
    }

    /**
     * One queued event: the name, the message and the place id, passed in that order to
     * EventReporter.send.
     */
    class PendingCall {
        String code;
        String extra;
        String placeId;

        private PendingCall() {
        }
    }
}
