/*
 * Logger named "publisher" that forwards messages to one LogListener. Throwables are reduced to
 * their own message at level 3.
 */
package app.logging;

public class PublisherLogger extends LogConstants {
    private static final String NAME = "publisher";
    private LogListener listener;

    /**
     * Leaves the level to the single-argument superclass constructor and starts with no listener.
     */
    private PublisherLogger() {
        super(NAME);
    }

    @Override
    public void logThrowable(LogType publisherLogType, String message, Throwable throwable) {
        // Only throwable.getMessage() is forwarded, so a throwable with a null message produces no
        // callback.
        if (throwable != null) {
            logMessage(publisherLogType, throwable.getMessage(), 3);
        }
    }

    @Override
    public synchronized void logMessage(LogType publisherLogType, final String message, final int logLevel) {
        // Nothing is delivered while no listener is set. Because the method is synchronized,
        // callbacks from different threads reach the listener one at a time.
        if (listener != null && message != null) {
            listener.onLog(publisherLogType, message, logLevel);
        }
    }

    public void setLogListener(LogListener listener) {
        this.listener = listener;
    }

    public PublisherLogger(LogListener listener, int level) {
        super(NAME, level);
        this.listener = listener;
    }
}
