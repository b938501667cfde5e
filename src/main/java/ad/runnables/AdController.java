package ad.runnables;

import app.logging.LogConstants;
import app.logging.Logger;

/**
 * Takes the events that DelayedEventRunnable delivers later. The controller that acts on them is not
 * in the tree, so each one is logged.
 */
class AdController {
    static void handleEvent(String eventName, boolean fetchInProgress, int placementId) {
        // Logged as INTERNAL at level 0. The event changes nothing beyond this log line.
        Logger.getLogger().log(LogConstants.LogType.INTERNAL, "event " + eventName + " placementId="
                + placementId + " fetchInProgress=" + fetchInProgress, 0);
    }
}
