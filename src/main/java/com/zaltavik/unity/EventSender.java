package com.zaltavik.unity;

/**
 * Sends one result to the game object and method initTrace named.
 */
public interface EventSender {
    /**
     * extraMap is passed as one plain string, not as a map.
     */
    void sendEvent(String eventName, String eventValue, String extraMap);
}
