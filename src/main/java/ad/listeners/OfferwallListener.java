/*
 * Offerwall events; onOfferwallCredited gets the new and total credits plus a flag and returns a
 * boolean to its caller.
 */
package ad.listeners;

import app.logging.AdError;

public interface OfferwallListener {
    void onOfferwallAvailabilityChanged(boolean available);

    void onOfferwallClosed();

    boolean onOfferwallCredited(int credits, int totalCredits, boolean totalCreditsFlag);

    void onOfferwallInitFailed(AdError error);

    void onOfferwallOpened();

    void onOfferwallShowFailed(AdError error);
}
