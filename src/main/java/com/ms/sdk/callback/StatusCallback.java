/*
 * Callback contract for a platform message string and for background or foreground visibility
 * changes.
 */
package com.ms.sdk.callback;

public interface StatusCallback {
    void onMessage(String platform);

    void onVisibilityChanged(boolean isBackground);
}
