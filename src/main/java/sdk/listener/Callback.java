package sdk.listener;

import app.sdk.core.base.db.order.DbCallback;

/**
 * State queries, plus a hook that receives DbCallback work to run.
 */
public interface Callback {
    boolean isPaused();

    boolean isRunning();

    void onResult(DbCallback callback, Object payload);
}
