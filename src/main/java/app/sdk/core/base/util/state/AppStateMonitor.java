/*
 * Counts the started activities of the registered Application through its lifecycle callbacks. It
 * tells every listener only when the count goes from 0 to 1 or from 1 to 0, and always passes true
 * as isNotify. Nothing is seen before start is called, and a listener added later hears only the
 * changes that come after it.
 */
package app.sdk.core.base.util.state;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Tells its listeners when the app's first activity starts and when its last one stops.
 */
public class AppStateMonitor implements Application.ActivityLifecycleCallbacks {
    private static final AppStateMonitor instance = new AppStateMonitor();
    /**
     * Copy-on-write, so a listener can be added while a notification loop is running without
     * disturbing that loop.
     */
    private final List<VisibilityListener> listeners = new CopyOnWriteArrayList<VisibilityListener>();
    private Application application;
    private int started;

    public static AppStateMonitor getInstance() {
        return instance;
    }

    public void addListener(VisibilityListener listener) {
        listeners.add(listener);
    }

    /**
     * Starts watching the app's activities; later calls for the same app do nothing.
     */
    public synchronized void start(Application app) {
        if (application != app) {
            application = app;
            // A different Application object is registered in its turn, and the single started
            // count is shared across all of them.
            app.registerActivityLifecycleCallbacks(this);
        }
    }

    private void notifyListeners(boolean foreground) {
        for (VisibilityListener listener : listeners) {
            listener.onVisibilityChanged(foreground, true);
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Post-increment reads the count before raising it, so only the start that takes the count
        // from 0 to 1 reports the foreground.
        if (started++ == 0) {
            notifyListeners(true);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // The started > 0 test keeps a stop with no matching start from pushing the count below 0;
        // only the step from 1 to 0 reports the background.
        if (started > 0 && --started == 0) {
            notifyListeners(false);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
