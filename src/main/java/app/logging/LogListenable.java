/*
 * Lets a log source accept a LogListener.
 */
package app.logging;

public interface LogListenable {
    void setLogListener(LogListener l);
}
