/*
 * Per-instance rewarded video unit reporting through a SmashCallback.
 */
package ad.listeners;

public interface RewardedVideoSmash {
    boolean isReady();

    void setListener(SmashCallback listener);

    void init(String placement, String userId);

    void release();

    void resume();
}
