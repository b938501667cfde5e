/*
 * Offerwall wrapper that also accepts an InternalOfferwallListener, whose extra callback reports
 * availability together with an AdError.
 */
package ad.listeners;

public interface OfferwallManager extends OfferwallWrapper {
    void setInternalOfferwallListener(InternalOfferwallListener listener);
}
