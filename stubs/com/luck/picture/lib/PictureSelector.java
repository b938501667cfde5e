package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import java.io.File;

/**
 * Stand-in for the picture picker's PictureSelector (an AAR; no served jar has it): the entry of a
 * pick or a preview from an activity. Picking runs through the bundle's own album screens (see
 * PictureSelectorActivity); previews go to the bundle's PreviewActivity or to the system player.
 */
public final class PictureSelector {
    private final Activity activity;

    private PictureSelector(Activity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    /**
     * The mimeType is ignored; the library limits the pick to that kind of media.
     */
    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(activity);
    }

    public PictureSelectionModel themeDefStyle() {
        return new PictureSelectionModel(activity);
    }

    public void externalPictureAudio(String path) {
        PictureSelectionModel.view(activity, path, "audio/*");
    }

    static Uri uriOf(String path) {
        return path.startsWith("content://") ? Uri.parse(path) : Uri.fromFile(new File(path));
    }

    static Intent viewIntent(String path, String type) {
        return new Intent(Intent.ACTION_VIEW).setDataAndType(uriOf(path), type);
    }
}
