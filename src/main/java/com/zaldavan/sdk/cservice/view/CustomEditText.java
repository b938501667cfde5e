/*
 * Adds nothing to EditText; with only the two-argument constructor it is built from layouts, not
 * in code from a context alone.
 */
package com.zaldavan.sdk.cservice.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/** The ticket form's text box. */
public class CustomEditText extends EditText {
    public CustomEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
