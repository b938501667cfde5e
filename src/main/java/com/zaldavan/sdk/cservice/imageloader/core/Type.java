package com.zaldavan.sdk.cservice.imageloader.core;

/** Order in which waiting image loads are served: first in first out, or newest first. */
public enum Type {
    /**
     * LIFO serves the newest request first, so rows just scrolled into view load before those left
     * behind.
     */
    FIFO, LIFO
}
