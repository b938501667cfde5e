package com.zaldavan.sdk.cservice.data;

import java.io.File;
import java.util.ArrayList;

/** An album folder of the picture picker: its path, its images, the first one as cover. */
public class ImageFloder {
    /**
     * The folder list shows images.size() as the count.
     */
    public ArrayList<String> images = new ArrayList<>();
    private String dir;
    private String firstImagePath;
    private boolean checked;

    public void setDir(String dir) {
        this.dir = dir;
    }

    /** The folder's last path segment, as shown in the folder list. */
    public String getName() {
        // setDir must come first: "/sdcard/DCIM/Camera" gives "Camera".
        return new File(dir).getName();
    }

    public String getFirstImagePath() {
        return firstImagePath;
    }

    public void setFirstImagePath(String firstImagePath) {
        this.firstImagePath = firstImagePath;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
