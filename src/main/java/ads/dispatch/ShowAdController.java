package ads.dispatch;

import ad.listeners.SmashCallback;
import app.logging.LogConstants;
import app.logging.Logger;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * One rewarded-video instance, as SmashCallback reports on it and AdTimeoutTask times its load.
 * The code that creates and drives it is not in the tree, so its events are logged.
 */
public class ShowAdController extends BaseAdInstance {
    SmashCallback loadListener;
    final Logger mLoggerManager = Logger.getLogger();
    /**
     * Lets a timeout be reported once: compareAndSet from false to true succeeds for only one
     * caller.
     */
    final AtomicBoolean timeoutReported = new AtomicBoolean();
    private final String description;

    public ShowAdController(String description) {
        this.description = description;
    }

    String getDescription() {
        return description;
    }

    void reportEvent(int code, Object[][] params) {
        // Logged as INTERNAL at level 0. deepToString prints the nested parameter pairs, for
        // example [[reason, timeout]].
        mLoggerManager.log(LogConstants.LogType.INTERNAL, "event " + code + " " + Arrays.deepToString(params), 0);
    }
}
