/*
 * Opens image sources and decodes them into bitmaps scaled down toward a target size.
 * getImageStream picks the source from the address prefix. decodeByStream buffers the whole stream
 * in memory, reads the bounds first, then decodes again with a power-of-two sample size taken from
 * params.expectSize.
 */
package com.zaldavan.sdk.cservice.imageloader.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.widget.ImageView;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Opens an image (http(s) address, content: uri or file path) and decodes it, scaled down by
 * powers of two to about the size wanted.
 */
public class ImageDecorder {
    private final Context context;

    /**
     * Per-load input. decodeByStream reads only expectSize from it.
     */
    public static class ImageDecorderParams {
        public ImageView imageView;
        public int expectSize;
        public String url;
    }

    public ImageDecorder(Context context) {
        this.context = context;
    }

    public InputStream getImageStream(String uri) throws Exception {
        // Every address starting with "http" goes over HttpURLConnection, so "https" is covered
        // too. Connecting and reading are each limited to 10 s.
        if (uri.startsWith("http")) {
            HttpURLConnection connection = (HttpURLConnection) new URL(uri).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            return connection.getInputStream();
        }
        if (uri.startsWith("content://")) {
            return context.getContentResolver().openInputStream(Uri.parse(uri));
        }
        return new FileInputStream(uri.startsWith("file://") ? Uri.parse(uri).getPath() : uri);
    }

    /** Reads the stream to its end and closes it; null when it holds no image. */
    public Bitmap decodeByStream(InputStream is, ImageDecorderParams params) throws Exception {
        byte[] data;
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = is.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            // The bytes are held in memory so they can be decoded twice, once for the bounds and
            // once for the pixels.
            data = out.toByteArray();
        } finally {
            is.close();
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(data, 0, data.length, options);
        int sample = 1;
        // Doubles sample while a further halving still leaves the larger side at or above
        // expectSize. A 4000 px side with expectSize 480 goes 1, 2, 4, 8 and stops there because
        // 4000/16 = 250, giving about 500 px. An expectSize of 0 or less keeps sample at 1.
        while (params.expectSize > 0 && Math.max(options.outWidth, options.outHeight) / (sample * 2) >= params.expectSize) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeByteArray(data, 0, data.length, options);
    }
}
