package com.zaldavan.sdk.cservice.data;

import java.util.ArrayList;

/** Result of an album scan: every image, newest first, and the folders holding them. */
public class AlbumData {
    private final ArrayList<String> allImages;
    private final ArrayList<ImageFloder> dirPaths;

    /**
     * Both lists are kept as given, and the getters return them live, not copies.
     */
    public AlbumData(ArrayList<String> allImages, ArrayList<ImageFloder> dirPaths) {
        this.allImages = allImages;
        this.dirPaths = dirPaths;
    }

    public ArrayList<String> getAllImages() {
        return allImages;
    }

    public ArrayList<ImageFloder> getDirPaths() {
        return dirPaths;
    }
}
