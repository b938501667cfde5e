/*
 * Single callback a banner adapter fires when its ad is clicked.
 */
package com.ms.sdk.ad.adapter;

public interface AdClickListener {
    void onClicked();
}
