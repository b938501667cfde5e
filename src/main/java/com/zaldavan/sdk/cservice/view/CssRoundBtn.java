/*
 * Inflates its own layout into itself, fills the text, colour and icon from the view's XML
 * attributes, then lets callers change them through setters that write straight to the three child
 * views.
 */
package com.zaldavan.sdk.cservice.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zaldavan.sdk.R;

/**
 * The SDK's rounded button: an icon, a text and a small alert dot (the history button's new-reply
 * mark). Text, icon and text colour come from the layout (css_text, css_icon, css_textColor).
 */
public class CssRoundBtn extends LinearLayout {
    private final ImageView img;
    private final TextView text;
    private final View alert;

    public CssRoundBtn(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        // Attaching to this view is what lets the findViewById calls below resolve the child ids.
        LayoutInflater.from(context).inflate(R.layout.css_layout_round_btn, this, true);
        img = findViewById(R.id.css_round_btn_img);
        text = findViewById(R.id.css_round_btn_text);
        alert = findViewById(R.id.css_round_btn_alert);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CssRoundBtn);
        text.setText(a.getString(R.styleable.CssRoundBtn_css_text));
        // Without css_textColor the text falls back to the SDK's white colour resource.
        text.setTextColor(a.getColor(R.styleable.CssRoundBtn_css_textColor, getResources().getColor(R.color.css_color_white)));
        Drawable icon = a.getDrawable(R.styleable.CssRoundBtn_css_icon);
        // The attributes are read into locals before recycle, since the TypedArray must not be
        // used after it.
        a.recycle();
        if (icon != null) {
            img.setImageDrawable(icon);
        } else {
            // With no css_icon the image is hidden so only the text takes space; changeImg alone
            // does not show it again, setImgVisible(VISIBLE) is also needed.
            img.setVisibility(GONE);
        }
    }

    public void changeTextColor(int color) {
        text.setTextColor(color);
    }

    public void setText(String value) {
        text.setText(value);
    }

    public void setImgVisible(int visibility) {
        img.setVisibility(visibility);
    }

    public void changeImg(Drawable drawable) {
        img.setImageDrawable(drawable);
    }

    public void setAlertIconVisible(int visibility) {
        alert.setVisibility(visibility);
    }
}
