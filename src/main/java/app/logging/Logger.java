package app.logging;

import android.util.Log;

/**
 * The mediation core's one logger (ThreadExceptionLogger called it LoggerManager). Entries go to
 * Logcat under their LogType; level 3 and throwables as errors, lower levels as info.
 */
public class Logger {
    private static final Logger sInstance = new Logger();

    private Logger() {
    }

    public static Logger getLogger() {
        return sInstance;
    }

    public void log(LogConstants.LogType type, String message, int level) {
        // Levels 3 and above go out as ERROR. Levels 0 to 2, and negative levels, go out as INFO.
        Log.println(level >= 3 ? Log.ERROR : Log.INFO, type.name(), message);
    }

    public void logThrowable(LogConstants.LogType type, String message, Throwable throwable) {
        // Always logged as ERROR, whatever level the caller meant.
        Log.e(type.name(), message, throwable);
    }
}
