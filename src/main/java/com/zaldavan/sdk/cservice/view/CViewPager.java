/*
 * Adds no behaviour of its own; the constructor only passes the layout's context and attributes
 * on, so the pager is inflated from XML.
 */
package com.zaldavan.sdk.cservice.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/** The picture preview's pager. */
public class CViewPager extends ViewPager {
    public CViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
