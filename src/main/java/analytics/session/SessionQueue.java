/*
 * Entry points DatabaseSession exposes: set host callback, request a query, signal user readiness.
 */
package analytics.session;

public interface SessionQueue {
    void setCallback(SessionCallback callback);

    void scheduleQuery();

    void onUserReady();
}
