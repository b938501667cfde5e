package app.logging;

/**
 * Logs a message under one LogType at level 0 (the level of the core's other INTERNAL entries).
 */
public enum SdkLogger {
    INTERNAL;

    public void log(String message) {
        // Level 0 reaches Logcat as INFO under the tag INTERNAL.
        Logger.getLogger().log(LogConstants.LogType.INTERNAL, message, 0);
    }
}
