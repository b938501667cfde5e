package com.luck.picture.lib.config;

/** Stand-in for the picture picker's PictureConfig (an AAR): the constants the callers use. */
public final class PictureConfig {
    public static final int TYPE_IMAGE = 1;
    public static final int TYPE_VIDEO = 2;
    public static final int TYPE_AUDIO = 3;
    public static final int SINGLE = 1;
    public static final int MULTIPLE = 2;
    public static final int APPLY_STORAGE_PERMISSIONS_CODE = 1;
}
