package ads.dispatch.constants;

import app.logging.AdError;

/**
 * Builds the error of a load that timed out (PendingLoadTimeoutTask), with the code AdTimeoutTask
 * reports for a load timeout.
 */
public class ErrorBuilder {
    /**
     * Every message gets the same code, ERROR_1025; only the text differs.
     */
    public static AdError createError(String message) {
        return new AdError(AdError.ERROR_1025, message);
    }
}
