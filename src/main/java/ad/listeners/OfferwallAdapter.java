/*
 * Declares an offerwall adapter's init, availability check, show and credit query, and how its
 * internal listener is attached.
 */
package ad.listeners;

import org.json.JSONObject;

public interface OfferwallAdapter {
    void getOfferwallCredits();

    void initOfferwall(String appKey,String userId,JSONObject config);

    boolean isOfferwallAvailable();

    void setInternalOfferwallListener(InternalOfferwallListener listener);

    void showOfferwall(String placement, JSONObject adconfig);
}
