package app.logging;

/**
 * Interface for listening on any logs.
 */

public interface LogListener {

    /**
     * This method is triggered when the logs are written to a logger.
     *
     * @param publisherLogType Log tag.
     * @param message          Log message.
     * @param level            Log level.
     */
    void onLog(LogConstants.LogType publisherLogType, String message, int level);
}
