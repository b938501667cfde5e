/*
 * Deferred failure report for one key, posted by InterstitialManager when a failure arrives inside
 * the delay interval.
 */
package ads.dispatch;

import app.logging.AdError;

class DelayedLoadTask implements Runnable {

    final InterstitialManager manager;
    final String key;
    final AdError error;

    DelayedLoadTask(InterstitialManager manager, String key, AdError error) {
        this.manager = manager;
        this.key = key;
        this.error = error;
    }

    @Override
    public void run() {
        // Locks the manager so the dispatch and the flag reset cannot interleave with loadOrDelay.
        synchronized (manager) {
            manager.dispatchLoadFailed(key, error);
            manager.pendingLoads.put(key, false);
        }
    }

}
