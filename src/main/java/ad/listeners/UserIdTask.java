/*
 * Runnable that hands a user id to the adapter's userIdReceiver, reading that receiver when it
 * runs.
 */
package ad.listeners;

import android.text.TextUtils;

class UserIdTask implements Runnable {
    final InterstitialAdapterImpl adapter;
    final String userId;

    UserIdTask(InterstitialAdapterImpl adapter, String userId) {
        this.adapter = adapter;
        this.userId = userId;
    }

    @Override
    public void run() {
        // TextUtils.isEmpty is true for null and for a zero-length string, so such ids never reach
        // the receiver.
        if (!TextUtils.isEmpty(this.userId)) {
            this.adapter.userIdReceiver.onUserIdReceived(this.userId);
        }
    }
}
