/*
 * Answers image queries by walking the Pictures folder and its subfolders for PNG and JPEG files,
 * sorting them by last-modified time and building one cursor row per file. Each row fills only the
 * columns the caller asked for. Every query reads the disk afresh, and all write calls throw.
 */
package com.zaldavan.sdk.example;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the device's media store (the Robolectric host has none): answers the image
 * queries of the picture picker with the image files under the device's Pictures folder, oldest
 * first. Registered by the example and the tests under MediaStore.AUTHORITY.
 */
public class DeviceMediaStore extends ContentProvider {

    /**
     * Creates the folder if it is missing, so both the album setup that writes pictures here and
     * query() get a usable directory.
     */
    public static File picturesDir() {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        return dir;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        List<File> images = new ArrayList<>();
        collect(picturesDir(), images);
        // List.sort is stable, so files with equal times keep their listing order.
        images.sort((a, b) -> Long.compare(a.lastModified(), b.lastModified()));
        MatrixCursor cursor = new MatrixCursor(projection);
        for (int id = 0; id < images.size(); id++) {
            File file = images.get(id);
            Object[] row = new Object[projection.length];
            for (int c = 0; c < projection.length; c++) {
                switch (projection[c]) {
                    case MediaStore.Images.Media.DATA:
                        row[c] = file.getAbsolutePath();
                        break;
                    case MediaStore.Images.Media.DISPLAY_NAME:
                        row[c] = file.getName();
                        break;
                    case MediaStore.Images.Media.DATE_ADDED:
                        // Converts milliseconds to seconds: a file modified at 1700000060000 ms
                        // gives 1700000060.
                        row[c] = file.lastModified() / 1000;
                        break;
                    case MediaStore.Images.Media.MIME_TYPE:
                        // Any name not ending in ".png", such as ".jpg" or ".jpeg", is reported as
                        // JPEG.
                        row[c] = file.getName().endsWith(".png") ? "image/png" : "image/jpeg";
                        break;
                    default:
                        // Any other column, such as the row id, gets a 1-based position in the
                        // sort order, so the oldest image has id 1.
                        row[c] = id + 1;
                }
            }
            cursor.addRow(row);
        }
        return cursor;
    }

    private static void collect(File dir, List<File> images) {
        File[] files = dir.listFiles();
        // listFiles() returns null for an unreadable path or a non-directory; the null check then
        // ends the loop.
        for (int i = 0; files != null && i < files.length; i++) {
            // Lowercasing makes the extension test case-insensitive, so "IMG.JPG" is collected.
            String name = files[i].getName().toLowerCase();
            if (files[i].isDirectory()) {
                collect(files[i], images);
            } else if (name.endsWith(".png") || name.endsWith(".jpg") || name.endsWith(".jpeg")) {
                images.add(files[i]);
            }
        }
    }

    @Override
    public boolean onCreate() {
        // No setup is needed because query() rescans the folder on each call.
        return true;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // Only reads are supported, so each write call throws.
        throw new UnsupportedOperationException("read only");
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("read only");
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("read only");
    }
}
