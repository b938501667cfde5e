/*
 * Adapts the picture picker's ImageEngine to the SDK's ImageLoader through one shared instance
 * with no state.
 */
package com.zaldavan.sdk.cservice.glide;

import android.content.Context;
import android.widget.ImageView;

import com.luck.picture.lib.engine.ImageEngine;
import com.zaldavan.sdk.cservice.imageloader.ImageLoader;

/** The picture picker's image engine, over the SDK's own ImageLoader. */
public class GlideEngine implements ImageEngine {
    private static final GlideEngine INSTANCE = new GlideEngine();

    public static GlideEngine createGlideEngine() {
        return INSTANCE;
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        // The context argument is unused. ImageLoader's singleton does the loading and caching.
        ImageLoader.getInstance().load(url, imageView);
    }
}
