package ads.dispatch;

import ad.listeners.InstanceRewardedVideoListener;
import app.logging.LogConstants;
import app.logging.Logger;

/**
 * Listener and log of the per-instance rewarded-video tasks (RewardedClickedTask, RewardGrantedTask,
 * ...), logged like RewardedVideoManager's. The code that sets the listener and posts the tasks is
 * not in the tree.
 */
public class InstanceRewardedVideoManager {
    InstanceRewardedVideoListener mListener;

    /**
     * Logged as CALLBACK at level 1, the same type and level RewardedVideoManager's log uses.
     */
    final void log(String message) {
        Logger.getLogger().log(LogConstants.LogType.CALLBACK, message, 1);
    }
}
