/*
 * Carries only some of the picker's fields. cutPath, originalPath, androidQToPath, cut, original,
 * width and height have no setters here, so apart from the parcel they keep null, false or 0,
 * whereas the picker's LocalMedia can set them.
 */
package com.luck.picture.lib.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for the picture picker's LocalMedia (an AAR): a picked file with its MIME type and the
 * paths the picker made of it (compressed copy, crop, original); kept across a screen's
 * recreation as a Parcelable.
 */
public class LocalMedia implements Parcelable {
    private String path;
    private String mimeType;
    private String compressPath;
    private String androidQToPath;
    private String cutPath;
    private String originalPath;
    private boolean compressed;
    private boolean cut;
    private boolean original;
    private int width;
    private int height;
    private long size;

    public LocalMedia() {
    }

    protected LocalMedia(Parcel in) {
        path = in.readString();
        mimeType = in.readString();
        compressPath = in.readString();
        androidQToPath = in.readString();
        cutPath = in.readString();
        originalPath = in.readString();
        compressed = in.readByte() != 0;
        cut = in.readByte() != 0;
        original = in.readByte() != 0;
        width = in.readInt();
        height = in.readInt();
        size = in.readLong();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
        dest.writeString(mimeType);
        dest.writeString(compressPath);
        dest.writeString(androidQToPath);
        dest.writeString(cutPath);
        dest.writeString(originalPath);
        dest.writeByte((byte) (compressed ? 1 : 0));
        dest.writeByte((byte) (cut ? 1 : 0));
        dest.writeByte((byte) (original ? 1 : 0));
        dest.writeInt(width);
        dest.writeInt(height);
        dest.writeLong(size);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<LocalMedia> CREATOR = new Creator<LocalMedia>() {
        @Override
        public LocalMedia createFromParcel(Parcel in) {
            return new LocalMedia(in);
        }

        @Override
        public LocalMedia[] newArray(int size) {
            return new LocalMedia[size];
        }
    };

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getMimeType() {
        return mimeType;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public String getCompressPath() {
        return compressPath;
    }

    public void setCompressPath(String compressPath) {
        this.compressPath = compressPath;
    }

    public String getAndroidQToPath() {
        return androidQToPath;
    }

    public boolean isCompressed() {
        return compressed;
    }

    public void setCompressed(boolean compressed) {
        this.compressed = compressed;
    }

    public boolean isCut() {
        return cut;
    }

    public String getCutPath() {
        return cutPath;
    }

    public boolean isOriginal() {
        return original;
    }

    public String getOriginalPath() {
        return originalPath;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }
}
