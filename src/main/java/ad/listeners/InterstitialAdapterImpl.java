package ad.listeners;

/**
 * Holds the listeners that this package's posted callbacks (ClickedCallback, RewardedVideoClickTask,
 * OfferwallOpenedTask, UserIdTask, ...) read when they run. The adapter that sets them and posts the
 * callbacks is not in the tree.
 */
class InterstitialAdapterImpl {
    /**
     * Tasks read these fields when they run, not when they are posted, so a listener replaced in
     * between gets the call.
     */
    InterstitialListener listener;
    RewardedVideoListener rewardedVideoListener;
    OfferwallListener mOfferwallListener;
    UserIdReceiver userIdReceiver;
}
