package com.luck.picture.lib.config;

/** Stand-in for the picture picker's PictureMimeType (an AAR): media kinds from MIME types. */
public final class PictureMimeType {
    public static int ofImage() {
        return PictureConfig.TYPE_IMAGE;
    }

    /** TYPE_VIDEO, TYPE_AUDIO, else TYPE_IMAGE. */
    public static int getMimeType(String mimeType) {
        if (eqVideo(mimeType)) {
            return PictureConfig.TYPE_VIDEO;
        }
        return mimeType != null && mimeType.startsWith("audio") ? PictureConfig.TYPE_AUDIO : PictureConfig.TYPE_IMAGE;
    }

    public static boolean eqVideo(String mimeType) {
        return mimeType != null && mimeType.startsWith("video");
    }

    public static boolean eqImage(String mimeType) {
        return mimeType != null && mimeType.startsWith("image");
    }

    public static boolean isContent(String path) {
        return path != null && path.startsWith("content://");
    }

    /** The MIME type of a file by its extension; image/jpeg for an unknown one. */
    public static String fromPath(String path) {
        String lower = path.toLowerCase();
        if (lower.endsWith(".mp4")) {
            return "video/mp4";
        }
        return lower.endsWith(".png") ? "image/png" : lower.endsWith(".gif") ? "image/gif" : "image/jpeg";
    }
}
