package com.zaldavan.sdk.cservice.listener;

/** Told the path of a picture the user removed from a picked list. */
public interface ItemDeleteCallback {
    /**
     * Given the path, not a position, so the receiver finds the picture by value.
     */
    void onDeleted(String path);
}
