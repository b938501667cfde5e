/*
 * Offerwall facade: init with app key and user id, set a listener, show by placement, query
 * credits and destroy.
 */
package ad.listeners;

public interface OfferwallWrapper {
    void destroy();

    void getOfferwallCredits();

    void init(String appKey, String userId);

    boolean isOfferwallAvailable();

    void setListener(OfferwallListener listener);

    void show(String placement);
}
