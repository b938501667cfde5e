/*
 * Networks an adapter can come from, each with the label that factories match against.
 */
package com.ms.sdk.adtype;

public enum AdNetwork {
    MOPUB("mopub");

    private String label;

    private AdNetwork(String label) {
        this.label = label;
    }

    public String getLabel() {
        return this.label;
    }
}
