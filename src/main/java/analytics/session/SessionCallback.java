/*
 * Host hooks for connection state, user readiness and submitting database work records.
 */
package analytics.session;

import app.sqlite.order.RecordType;

public interface SessionCallback {
    boolean isConnected();

    boolean isUserReady();

    void submit(RecordType callback, Object payload);
}
