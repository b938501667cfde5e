/*
 * Process-wide singleton that stores the most recently resumed Activity and forwards activity
 * pause and resume to registered lifecycle listeners. The host calls onResume, onPause and
 * optionally updateActivity to keep the stored activity current. getApplicationContext,
 * getCurrentActivity and runOnUIThread all depend on that stored activity, so they work only after
 * an activity has been supplied. A main-looper Handler built in the constructor lets
 * postOnUIThread reach the UI thread without any activity. Listeners are kept in a
 * ConcurrentHashMap, so they can be registered on one thread while another thread iterates over
 * them.
 */
package ads.mediation.constants;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ConcurrentHashMap;

public class ActivityTracker {

    /**
     * Set only by onResume and updateActivity, and never cleared. It stays null until one of them
     * receives a non-null activity.
     */
    private Activity activity;

    /**
     * Declared volatile so the double-checked locking in getInstance never publishes a partly
     * built instance to another thread.
     */
    private static volatile ActivityTracker mInstance;

    private ConcurrentHashMap<String, ActivityLifecycleListener> placements;

    private Handler handler;

    private ActivityTracker() {
        handler = new Handler(Looper.getMainLooper());
        placements = new ConcurrentHashMap<>();
    }

    public static ActivityTracker getInstance() {
        // The first check avoids taking the lock once the instance exists. The second check,
        // inside the lock, stops two threads that both saw null from each creating an instance.
        if (mInstance == null) {
            synchronized (ActivityTracker.class) {
                if (mInstance == null) {
                    mInstance = new ActivityTracker();
                }
            }
        }
        return mInstance;
    }

    // Keyed by class name, so a later listener of the same class replaces the earlier one.
    public void addPlacement(ActivityLifecycleListener placement) {
        placements.put(placement.getClass().getSimpleName(), placement);
    }

    public interface ActivityLifecycleListener {
        void onPause(Activity activity);

        void onResume(Activity activity);
    }

    public Context getApplicationContext() {
        // Precondition: an activity must already have been stored. Until then activity is null and
        // this call throws NullPointerException.
        return activity.getApplicationContext();
    }


    /**
     * Pause only notifies the listeners. It does not change the stored activity, so
     * getCurrentActivity still returns the paused one until another resume or update.
     */
    public void onPause(Activity activity) {
        if (activity != null) {
            for (ActivityLifecycleListener placement : placements.values()) {
                placement.onPause(activity);
            }
        }
    }

    public void onResume(Activity activity) {
        if (activity != null) {
            // The activity is stored before the listeners are notified, so a listener that calls
            // getCurrentActivity or runOnUIThread during onResume already sees the new activity.
            this.activity = activity;
            for (ActivityLifecycleListener placement : placements.values()) {
                placement.onResume(this.activity);
            }
        }
    }

    /**
     * Posts to the main looper even when no activity is known. The runnable is always queued and
     * never runs inline, even when called from the UI thread.
     */
    public void postOnUIThread(Runnable runnable) {
        if (handler != null) {
            handler.post(runnable);
        }
    }

    /**
     * When no activity has been stored, the runnable is dropped without any signal.
     * Activity.runOnUiThread runs the runnable at once if the caller is already on the UI thread,
     * and otherwise posts it.
     */
    public void runOnUIThread(Runnable runnable) {
        if (activity != null) {
            activity.runOnUiThread(runnable);
        }
    }

    /**
     * Replaces the stored activity without notifying any listener, unlike onResume. A null
     * argument is ignored.
     */
    public void updateActivity(Activity activity) {
        if (activity != null) {
            this.activity = activity;
        }
    }

    public Activity getCurrentActivity() {
        return activity;
    }
}
