/*
 * Adds to OfferwallListener a callback that reports an availability flag together with an AdError.
 */
package ad.listeners;

import app.logging.AdError;

public interface InternalOfferwallListener extends OfferwallListener {
    void onOfferwallAvailable(boolean available, AdError error);
}
