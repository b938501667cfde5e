package ads.mediation.constants;

/**
 * How a placement is capped (EnumSwitchMaps switches on CappingMode).
 */
public class Capping {
    /**
     * EventSwitchMaps must handle any mode added to these four.
     */
    public enum CappingMode { CAPPED_PER_DELIVERY, CAPPED_PER_COUNT, CAPPED_PER_PACE, NOT_CAPPED }
}
