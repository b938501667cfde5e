/*
 * A process-wide singleton that throttles interstitial load-failure reports to one listener, per
 * key (an ad source or the fixed mediation key). The failure entry points take the instance lock
 * and call loadOrDelay, which either dispatches at once or posts a DelayedLoadTask to the main
 * looper. While that task is queued the key is pending, and further failures for it are dropped.
 * dispatchLoadFailed stamps the key's time, which the next call compares against delaySeconds.
 */
package ads.dispatch;

import ad.listeners.AdListener;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import app.logging.AdError;
import app.logging.LogConstants;
import app.logging.Logger;

import java.util.HashMap;
import java.util.Map;

public class InterstitialManager {
    private static final InterstitialManager instance = new InterstitialManager();
    private static final String MEDIATION_KEY = "mediation";
    private AdListener mListener = null;
    private Map<String, Long> lastLoadTimes = new HashMap<>();
    Map<String, Boolean> pendingLoads = new HashMap<>();
    private int delaySeconds;

    private InterstitialManager() {
    }

    // Reports a failure at most once per delay interval per key; a failure
    // arriving sooner is deferred until the interval has passed.
    private void loadOrDelay(String key, AdError error) {
        // Pending means a delayed report is already queued, so this error is discarded rather than
        // merged.
        if (isPending(key)) {
            return;
        }

        // The first failure for a key is reported at once.
        if (!lastLoadTimes.containsKey(key)) {
            dispatchLoadFailed(key, error);
        } else {
            long diff = System.currentTimeMillis() - lastLoadTimes.get(key);
            if (diff > (delaySeconds * 1000)) {
                dispatchLoadFailed(key, error);
            } else {
                pendingLoads.put(key, true);
                // Example: with delaySeconds 5 and diff 2000 ms, delay is 3000 ms, so the report
                // lands 5 s after the last one.
                long delay = (delaySeconds * 1000) - diff;
                Handler handler = new Handler(Looper.getMainLooper());
                Runnable task = new DelayedLoadTask(this, key, error);
                handler.postDelayed(task, delay);
            }
        }
    }

    public static synchronized InterstitialManager getInstance() {
        return instance;
    }

    private boolean isPending(String key) {
        // A null or empty key is never treated as pending.
        if (TextUtils.isEmpty(key))
            return false;

        if (!pendingLoads.containsKey(key))
            return false;

        return pendingLoads.get(key);
    }

    public void onInterstitialAdLoadFailed(String adSource, AdError errCode) {
        synchronized (this) {
            loadOrDelay(adSource, errCode);
        }
    }

    public void setDelaySeconds(int delaySeconds) {
        this.delaySeconds = delaySeconds;
    }

    public boolean isMediationPending() {
        synchronized (this) {
            return isPending(MEDIATION_KEY);
        }
    }

    public void setListener(AdListener listener) {
        mListener = listener;
    }

    public void loadMediation(AdError error) {
        synchronized (this) {
            loadOrDelay(MEDIATION_KEY, error);
        }
    }

    final void dispatchLoadFailed(String key, AdError error) {
        // The time is stamped even with no listener, so throttling still advances.
        lastLoadTimes.put(key, System.currentTimeMillis());
        if (mListener != null) {
            mListener.onInterstitialAdLoadFailed(error);
            Logger.getLogger().log(LogConstants.LogType.CALLBACK,
                    "onInterstitialAdLoadFailed(" + error.toString() + ")",
                    1);
        }
    }
}
