package com.luck.picture.lib.engine;

import android.content.Context;

/**
 * Stand-in for the picture picker's CacheResourcesEngine (an AAR): the local file of an already
 * downloaded image, or "" when there is none.
 */
public interface CacheResourcesEngine {
    String onCachePath(Context context, String url);
}
