/*
 * Keeps one interstitial wrapper per place id for a single shared manager and turns the host's
 * load, ready and show requests into calls on those wrappers. Each wrapper registers itself as its
 * own ad callback and passes events to InterstitialEventForwarder, which either reports them
 * straight away or queues them. Queued events sit in pendingCalls until a delayed
 * PendingCallScheduleTask starts dispatchTask on the main thread, which then sends them in order.
 * setActivity must be called first: without an activity, show and ready checks do nothing and
 * loads report failure.
 */
package com.ms.sdk.unity;

import android.app.Activity;
import android.text.TextUtils;

import com.ms.sdk.interstitial2.InterstitialAdWrapper;
import com.ms.sdk.interstitial2.InterstitialCallback;
import com.ms.sdk.interstitial2.InterstitialLoadCallback;
import com.ms.sdk.settings.AdSettings;

import java.util.Map;
import java.util.Vector;
import java.util.concurrent.ConcurrentHashMap;

import device.info.ThreadUtils;

public class InterstitialManager {
    private static volatile InterstitialManager instance;
    /**
     * Keyed by place id. Entries are added on first use and removed when the ad closes.
     */
    final Map<String, InterstitialWrapper> wrappers = new ConcurrentHashMap<String, InterstitialWrapper>(2);
    boolean autoDispatch = true;
    Vector<PendingCall> pendingCalls = new Vector<PendingCall>(12);
    EventReporter eventListener;
    Runnable dispatchTask = new PendingCallDispatchTask(this);
    private Activity activity;
    private InterstitialWrapper.InterstitialListener wrapperListener = new InterstitialEventForwarder(this);

    private void scheduleDispatch(int delay) {
        // A fresh schedule task is posted each time. It starts the shared dispatchTask only if
        // dispatching is still on and events remain.
        ThreadUtils.postToMainDelayed(new PendingCallScheduleTask(this), delay);
    }

    /**
     * Returns the cached wrapper or builds a new one, so it never returns null. A new wrapper is
     * its own InterstitialCallback and reports to the shared forwarder.
     */
    private InterstitialWrapper getOrCreateWrapper(String placeId) {
        InterstitialWrapper wrapper = null;
        synchronized (wrappers) {
            if (wrappers.containsKey(placeId)) {
                wrapper = wrappers.get(placeId);
            }
        }
        if (wrapper == null) {
            wrapper = new InterstitialWrapper(activity, placeId);
            wrapper.setInterstitialListener(wrapper);
            wrapper.placeId = placeId;
            wrapper.listener = wrapperListener;
            synchronized (wrappers) {
                wrappers.put(placeId, wrapper);
            }
        }
        return wrapper;
    }

    /**
     * Uses double-checked locking on a volatile field, so only one instance is built even when
     * this is called from several threads.
     */
    public static InterstitialManager getInstance() {
        if (instance == null) {
            synchronized (InterstitialManager.class) {
                if (instance == null) {
                    instance = new InterstitialManager();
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
        // Scheduling here does not check for a reporter; dispatchTask does. Events queued while no
        // reporter is set therefore wait for a later enqueue or setDispatchEnabled call.
        if (autoDispatch) {
            scheduleDispatch(50);
        }
    }

    protected void showInterstitial(String placeId) {
        if (activity == null) {
            return;
        }
        // Creates the wrapper on first use. The show request event goes out at once, and the
        // actual show runs on the main thread 50 ms later.
        InterstitialWrapper wrapper = getOrCreateWrapper(placeId);
        if (this.eventListener != null) {
            this.eventListener.send(AdSettings.INTERSTITIAL_SHOW_REQUEST_EVENT, "", placeId);
        }
        ThreadUtils.postToMainDelayed(new ShowInterstitialTask(this, wrapper), 50L);
    }

    protected boolean isInterstitialReady(String placeId) {
        if (activity == null) {
            return false;
        }
        // A ready check also creates and caches a wrapper for a place id it has not seen before.
        InterstitialWrapper wrapper = (InterstitialWrapper) getOrCreateWrapper(placeId);
        if (wrapper != null) {
            return wrapper.isReady();
        }
        return false;
    }

    protected void loadInterstitial(String placeId) {
        if (activity == null) {
            if (this.eventListener != null) {
                this.eventListener.send(AdSettings.INTERSTITIAL_LOAD_FAIL_EVENT, "activity is null", placeId);
            }
            return;
        }

        if (TextUtils.isEmpty(placeId)) {
            if (this.eventListener != null) {
                this.eventListener.send(AdSettings.INTERSTITIAL_LOAD_FAIL_EVENT, "the cpPlaceId is empty", placeId);
            }
            return;
        }

        InterstitialWrapper wrapper = (InterstitialWrapper) getOrCreateWrapper(placeId);
        if (wrapper != null) {
            wrapper.loadAd();
        } else if (this.eventListener != null) {
            this.eventListener.send(AdSettings.INTERSTITIAL_LOAD_FAIL_EVENT, "Interstitial Wrapper is not created", placeId);
        }
    }

    protected void setActivity(Activity activity) {
        this.activity = activity;
    }

    /**
     * Like setExtraInfo and setUserId, this only reaches a wrapper already made for the place id
     * and never creates one. The value goes to the wrapper's onStartEvent.
     */
    protected void setCustomData(String placeId, String data) {
        InterstitialWrapper wrapper = null;
        if (wrappers.containsKey(placeId)) {
            wrapper = wrappers.get(placeId);
        }
        if (wrapper != null) {
            wrapper.onStartEvent(data);
        }
    }

    protected void setDispatchEnabled(boolean enabled) {
        this.autoDispatch = enabled;
        // Re-enabling starts a dispatch after 100 ms, but only when a reporter is set and events
        // are queued.
        if (this.autoDispatch && this.eventListener != null && this.pendingCalls.size() > 0) {
            scheduleDispatch(100);
        }
    }

    protected void setEventListener(EventReporter reporter) {
        this.eventListener = reporter;
    }

    protected void setExtraInfo(String placeId, String info) {
        InterstitialWrapper wrapper = null;
        if (wrappers.containsKey(placeId)) {
            wrapper = wrappers.get(placeId);
        }
        if (wrapper != null) {
            wrapper.onEndEvent(info);
        }
    }

    protected void setUserId(String placeId, String id) {
        InterstitialWrapper wrapper = null;
        if (wrappers.containsKey(placeId)) {
            wrapper = wrappers.get(placeId);
        }
        if (wrapper != null) {
            wrapper.onErrorEvent(id);
        }
    }

    /**
     * Sits between the SDK interstitial and the manager: opened, clicked and closed callbacks
     * become listener calls carrying this wrapper, whose placeId names the source of the event.
     */
    static class InterstitialWrapper extends InterstitialAdWrapper implements InterstitialCallback {
        InterstitialListener listener;
        String placeId;
        InterstitialLoadCallback callback;

        public InterstitialWrapper(Activity activity, String str) {
            super(activity, str);
        }

        @Override
        public void onOpened() {
            if (this.listener != null) {
                this.listener.onAdShown(this);
            }
        }

        public void loadAd() {
            // One load callback adapter is made per wrapper and reused for every load.
            if (this.callback == null) {
                this.callback = new InterstitialCallbackAdapter(this);
            }
            loadAd(this.callback);
        }

        @Override
        public void onClicked() {
            if (this.listener != null) {
                this.listener.onAdClicked(this);
            }
        }

        @Override
        public void onClosed() {
            if (this.listener != null) {
                this.listener.onAdClosed(this);
            }
        }

        protected interface InterstitialListener {
            void onAdClicked(InterstitialWrapper wrapper);

            void onAdShown(InterstitialWrapper wrapper);

            void onAdLoaded(InterstitialWrapper wrapper);

            void onAdLoadFailed(InterstitialWrapper wrapper);

            void onAdClosed(InterstitialWrapper wrapper);
        }
    }

    /**
     * One queued event: the event name, its message and the place id, passed in that order to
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
