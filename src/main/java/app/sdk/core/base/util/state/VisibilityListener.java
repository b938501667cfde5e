package app.sdk.core.base.util.state;

/**
 * Told when the app comes to the foreground (isForeground) or leaves it.
 */
public interface VisibilityListener {
    /**
     * Called on the main thread; AppStateMonitor always passes isNotify true.
     */
    void onVisibilityChanged(boolean isForeground, boolean isNotify);
}
