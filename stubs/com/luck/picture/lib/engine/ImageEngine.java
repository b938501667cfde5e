package com.luck.picture.lib.engine;

import android.content.Context;
import android.widget.ImageView;

/** Stand-in for the picture picker's ImageEngine (an AAR): how the picker shows an image. */
public interface ImageEngine {
    void loadImage(Context context, String url, ImageView imageView);
}
