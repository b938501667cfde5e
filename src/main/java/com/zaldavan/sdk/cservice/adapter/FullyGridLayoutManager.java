package com.zaldavan.sdk.cservice.adapter;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/** The grid of the ticket form's pictures, laid out in full (it sits inside a scrolling form). */
public class FullyGridLayoutManager extends GridLayoutManager {
    public FullyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        // Adds no behaviour; span count, orientation and direction go to GridLayoutManager
        // unchanged.
        super(context, spanCount, orientation, reverseLayout);
    }
}
