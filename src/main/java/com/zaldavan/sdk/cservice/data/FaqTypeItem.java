package com.zaldavan.sdk.cservice.data;

/** A question category; its names use FaqItem's language fields and its id is numeric. */
public class FaqTypeItem extends FaqItem {
    /**
     * The inherited id as text; "" when parsed without one.
     */
    public String getId() {
        return id;
    }
}
