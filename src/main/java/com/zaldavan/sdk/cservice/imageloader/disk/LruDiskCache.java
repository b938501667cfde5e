package com.zaldavan.sdk.cservice.imageloader.disk;

import android.content.Context;
import android.graphics.Bitmap;

import app.sdk.device.FileHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.Comparator;

/**
 * Downloaded images on disk, one PNG a address (named by its MD5) in the cache folder; past 20 MB
 * the files used least recently are deleted.
 */
public class LruDiskCache {
    /**
     * 20 MB is 20,971,520 bytes.
     */
    private static final long MAX_SIZE = 20L * 1024 * 1024;

    private final File dir;

    public LruDiskCache(Context context) {
        dir = new File(context.getCacheDir(), "css_images");
        dir.mkdirs();
    }

    /** The file of an address; it exists only once the image was saved. */
    public File get(String url) {
        // The name is the MD5 of the address, so one address always maps to one file.
        File file = new File(dir, FileHelper.md5(url));
        if (file.exists()) {
            // A read counts as a use: trim deletes the files with the oldest modification time
            // first.
            file.setLastModified(System.currentTimeMillis());
        }
        return file;
    }

    /**
     * Synchronized so a save and its trim never interleave with another save; get is not
     * synchronized.
     */
    public synchronized void save(String url, Bitmap bitmap) throws Exception {
        if (bitmap == null) {
            throw new IllegalArgumentException("no image at " + url);
        }
        File file = new File(dir, FileHelper.md5(url));
        try (OutputStream out = new FileOutputStream(file)) {
            // PNG is lossless; the quality of 100 is ignored for it.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        trim();
    }

    private void trim() {
        File[] files = dir.listFiles();
        long total = 0;
        for (File file : files) {
            total += file.length();
        }
        Arrays.sort(files, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                return Long.compare(a.lastModified(), b.lastModified());
            }
        });
        // Deletes the oldest files until the total is at most 20 MB: at 22 MB, removing a 3 MB
        // oldest file leaves 19 MB. The file just saved is the newest, so it goes last.
        for (int i = 0; total > MAX_SIZE && i < files.length; i++) {
            total -= files[i].length();
            files[i].delete();
        }
    }
}
