/*
 * Passes any uncaught exception on a thread to the shared logger under the NATIVE tag, along with
 * that thread's name.
 */
package app.logging;

public class ThreadExceptionLogger implements Thread.UncaughtExceptionHandler {
    @Override
    public void uncaughtException(Thread t, Throwable e) {
        Logger.getLogger().logThrowable(LogConstants.LogType.NATIVE, "Thread name ="
                + t.getName(), e);
    }
}
