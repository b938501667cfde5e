/*
 * isDisabled returns false unconditionally; no state or setting affects it.
 */
package com.ms.sdk.log;

public class DebugConfig {
    public static boolean isDisabled() {
        return false;
    }
}
