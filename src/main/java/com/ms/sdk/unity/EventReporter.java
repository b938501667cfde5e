package com.ms.sdk.unity;

// Receives SDK callback events to forward to the game
public interface EventReporter {
    /**
     * Implementations receive the event name, the sender and the payload as plain strings.
     */
    void send(String funcName, String sender, String content);
}
