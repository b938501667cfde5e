package com.zaldavan.sdk.cservice.glide;

import android.content.Context;

import com.luck.picture.lib.engine.CacheResourcesEngine;
import com.zaldavan.sdk.cservice.imageloader.disk.LruDiskCache;

import java.io.File;

/** The picture picker's cache engine: the ImageLoader disk cache's file of an address, or "". */
public class GlideCacheEngine implements CacheResourcesEngine {
    private static final GlideCacheEngine INSTANCE = new GlideCacheEngine();

    public static GlideCacheEngine createCacheEngine() {
        return INSTANCE;
    }

    @Override
    public String onCachePath(Context context, String url) {
        // A new LruDiskCache per call; its lookup also marks the file as just used.
        File file = new LruDiskCache(context).get(url);
        // "" rather than null when the address is not cached.
        return file.exists() ? file.getAbsolutePath() : "";
    }
}
