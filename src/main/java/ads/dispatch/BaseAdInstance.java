package ads.dispatch;

/**
 * Load state of one ad instance (ShowAdController, TimedAdInstance), which their load timers read
 * and set.
 */
public class BaseAdInstance {
    public enum LoadState { LOAD_PENDING, NOT_AVAILABLE }

    /**
     * Null until setState is first called; loadStartTime starts at 0.
     */
    LoadState state;
    long loadStartTime;

    void setState(LoadState state) {
        this.state = state;
    }
}
