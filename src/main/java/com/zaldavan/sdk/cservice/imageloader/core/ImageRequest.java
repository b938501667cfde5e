package com.zaldavan.sdk.cservice.imageloader.core;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.zaldavan.sdk.cservice.imageloader.ImageLoader;
import com.zaldavan.sdk.cservice.imageloader.ImageLoaderConfig;

import java.util.concurrent.locks.ReentrantLock;

/**
 * One image load: the address, the view it is for and the size wanted (the view's larger side,
 * or 480 px before layout). The result is set on the view only while the view still waits for
 * this address (a recycled row may have asked for another one since).
 */
public class ImageRequest {
    private static final int DEFAULT_SIZE = 480;

    /**
     * Passed in by the loader and exposed; this class never takes it itself.
     */
    public final ReentrantLock loadFromUriLock;
    private final ImageLoader loader;
    private final String url;
    private final ImageView target;
    private final ImageLoaderConfig config;
    private final int expectSize;
    private Bitmap bitmap;

    public ImageRequest(ImageLoader loader, String url, ImageView target, ImageLoaderConfig config, ReentrantLock lock) {
        this.loader = loader;
        this.url = url;
        this.target = target;
        this.config = config;
        this.loadFromUriLock = lock;
        // Width and height are 0 before layout, hence the 480 px default.
        int side = Math.max(target.getWidth(), target.getHeight());
        this.expectSize = side > 0 ? side : DEFAULT_SIZE;
    }

    public String getCacheKey() {
        // The size is part of the key, so one address at two sizes is cached twice: "a.png@480".
        return url + "@" + expectSize;
    }

    public String getUrl() {
        return url;
    }

    public ImageView getTarget() {
        return target;
    }

    public int getExpectSize() {
        return expectSize;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    private boolean isCurrent() {
        // The delegate keeps, per view hashCode, the key that view last asked for; a different key
        // means the view has moved on.
        return getCacheKey().equals(loader.getCancelableRequestDelegate().getCacheKey(target.hashCode()));
    }

    /** Sets the loaded bitmap on the view if it still waits for it; main thread. */
    public boolean setResBitmap() {
        // False when nothing was loaded or the view now waits for another address.
        if (bitmap == null || !isCurrent()) {
            return false;
        }
        target.setImageBitmap(bitmap);
        return true;
    }

    /** Shows the error image, if one is set, on a view that still waits for this address. */
    public void setErrorImageRes() {
        // A mErrorResId of 0 means no error image.
        if (config.mErrorResId != 0 && isCurrent()) {
            target.setImageResource(config.mErrorResId);
        }
    }
}
