package com.google.android.datatransport;

/**
 * Stand-in for the transport API's event priority (transport-api is served only as an AAR): the
 * three levels that Event's factories use.
 */
public enum Priority {
    DEFAULT,
    VERY_LOW,
    HIGHEST
}
