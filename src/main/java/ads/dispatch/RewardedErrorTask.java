package ads.dispatch;

import ad.listeners.RewardedVideoListener;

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
            RewardedVideoListener listener = manager.mListener;
            if (listener != null)
              listener.onRewardedVideoFailed(error);
            manager.log("onRewardedVideoFailed() error=" + error.getErrorMessage());
        }
    }
}
