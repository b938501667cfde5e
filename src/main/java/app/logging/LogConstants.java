package app.logging;

/**
 * Base of the mediation loggers (PublisherLogger): each has a name and a level, and LogType tags
 * an entry with where it comes from.
 */
public abstract class LogConstants {
    final String name;
    final int level;

    /**
     * Logger uses the constant's name as the Logcat tag.
     */
    public enum LogType { CALLBACK, INTERNAL, NATIVE }

    LogConstants(String name) {
        this(name, 0);
    }

    LogConstants(String name, int level) {
        this.name = name;
        this.level = level;
    }

    /**
     * level belongs to each entry and may differ from the logger's own level field.
     */
    public abstract void logMessage(LogType type, String message, int level);

    public abstract void logThrowable(LogType type, String message, Throwable throwable);
}
