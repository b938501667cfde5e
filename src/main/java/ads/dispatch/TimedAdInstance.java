package ads.dispatch;

import app.logging.AdError;

/**
 * An ad instance whose pending load PendingLoadTimeoutTask ends, telling its listener how long the
 * load ran.
 */
class TimedAdInstance extends BaseAdInstance {
    LoadListener listener;

    interface LoadListener {
        /**
         * duration is how long the load had run when the timeout ended it.
         */
        void notifyLoadFailed(AdError error, TimedAdInstance instance, long duration);
    }
}
