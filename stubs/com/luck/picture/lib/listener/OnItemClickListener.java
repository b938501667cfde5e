package com.luck.picture.lib.listener;

import android.view.View;

/** Stand-in for the picture picker's item click listener (an AAR). */
public interface OnItemClickListener {
    void onItemClick(View view, int position);
}
