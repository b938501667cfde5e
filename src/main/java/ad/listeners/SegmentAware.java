/*
 * Lets an implementer be given a mediation segment string.
 */
package ad.listeners;

public interface SegmentAware {
    void setMediationSegment(String mediationSegment);
}
