/*
 * Callback that receives a user id string.
 */
package ad.listeners;

public interface UserIdReceiver {
    void onUserIdReceived(String userId);
}
