package sdk.listener;

/**
 * Store controls: queue a flush, attach the callback, resume waiting work.
 */
public interface Scheduler {
    void flush();

    void setCallback(Callback callback);

    void resume();
}
