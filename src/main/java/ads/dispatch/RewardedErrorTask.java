package ads.dispatch;

import app.logging.AdError;

/**
 * Tells the rewarded-video listener that a rewarded video failed, then logs the error message.
 */
class RewardedErrorTask implements Runnable {
    final RewardedVideoManager manager;
    final AdError error;

    RewardedErrorTask(RewardedVideoManager manager, AdError error) {
        this.manager = manager;
        this.error = error;
    }

    public void run() {
        synchronized (this) {
            // With no listener set, the call is skipped and the error is still logged.
            if (manager.mListener != null)
              manager.mListener.onRewardedVideoFailed(error);
            // error must not be null, because its message is read even when there is no listener.
            manager.log("onRewardedVideoFailed() error=" + error.getErrorMessage());
        }
    }
}
