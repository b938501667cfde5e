/*
 * Holds only the current selection of a pick. Every option setter from loadImageEngine down
 * ignores its argument, whereas the picker's model stores each one in its selection config, so
 * limits such as maxSelectNum change nothing here.
 */
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.luck.picture.lib.engine.CacheResourcesEngine;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.zaldavan.sdk.cservice.activity.PreviewActivity;
import com.zaldavan.sdk.cservice.base.Constants;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the picture picker's PictureSelectionModel (an AAR): the chain of options of a pick
 * and its terminal calls. The stand-in keeps what its screens use (the current selection); the
 * look-and-feel options are accepted and have nothing to change here.
 */
public class PictureSelectionModel {
    private final Activity activity;
    private List<LocalMedia> selection = new ArrayList<>();

    PictureSelectionModel(Activity activity) {
        this.activity = activity;
    }

    /**
     * Opens the picker with the current selection; the listener gets the whole new selection, or
     * a cancel.
     */
    public void forResult(OnResultCallbackListener<LocalMedia> listener) {
        ArrayList<String> paths = new ArrayList<>();
        for (LocalMedia media : selection) {
            paths.add(media.getPath());
        }
        // The listener reaches the screen through a static field, not through the picker's config,
        // so a second forResult before the first pick ends replaces the first listener.
        PictureSelectorActivity.listener = listener;
        activity.startActivity(new Intent(activity, PictureSelectorActivity.class)
                .putStringArrayListExtra(PictureSelectorActivity.EXTRA_SELECTED, paths));
    }

    /** Shows the pictures in the bundle's PreviewActivity, in view mode. */
    public void openExternalPreview(int position, List<LocalMedia> medias) {
        ArrayList<String> paths = new ArrayList<>();
        for (LocalMedia media : medias) {
            // Prefers the compressed copy over the original path, and opens the bundle's
            // PreviewActivity rather than the picker's own external preview screen.
            paths.add(media.getCompressPath() != null ? media.getCompressPath() : media.getPath());
        }
        Bundle bundle = new Bundle();
        bundle.putStringArrayList(Constants.KEY_ALL_PICS, paths);
        bundle.putInt(Constants.KEY_POSITION, position);
        bundle.putInt(Constants.KEY_PREVIEW_TYPE, Constants.PREVIEW_TYPE_VIEW);
        activity.startActivity(new Intent(activity, PreviewActivity.class).putExtras(bundle));
    }

    public void externalPictureVideo(String path) {
        view(activity, path, "video/*");
    }

    static void view(Activity activity, String path, String type) {
        activity.startActivity(PictureSelector.viewIntent(path, type));
    }

    public PictureSelectionModel selectionMedia(List<LocalMedia> selection) {
        this.selection = selection == null ? new ArrayList<LocalMedia>() : selection;
        return this;
    }

    public PictureSelectionModel loadImageEngine(ImageEngine engine) {
        return this;
    }

    public PictureSelectionModel loadCacheResourcesCallback(CacheResourcesEngine engine) {
        return this;
    }

    public PictureSelectionModel defTheme() {
        return this;
    }

    public PictureSelectionModel setDefPictureStyle(Activity activity) {
        return this;
    }

    public PictureSelectionModel maxSelectNum(int num) {
        return this;
    }

    public PictureSelectionModel minSelectNum(int num) {
        return this;
    }

    public PictureSelectionModel maxVideoSelectNum(int num) {
        return this;
    }

    public PictureSelectionModel imageSpanCount(int count) {
        return this;
    }

    public PictureSelectionModel isReturnEmpty(boolean value) {
        return this;
    }

    public PictureSelectionModel setRequestedOrientation(int orientation) {
        return this;
    }

    public PictureSelectionModel isOriginalImageControl(boolean value) {
        return this;
    }

    public PictureSelectionModel selectionMode(int mode) {
        return this;
    }

    public PictureSelectionModel previewImage(boolean value) {
        return this;
    }

    public PictureSelectionModel previewVideo(boolean value) {
        return this;
    }

    public PictureSelectionModel enablePreviewAudio(boolean value) {
        return this;
    }

    public PictureSelectionModel isCamera(boolean value) {
        return this;
    }

    public PictureSelectionModel isZoomAnim(boolean value) {
        return this;
    }

    public PictureSelectionModel enableCrop(boolean value) {
        return this;
    }

    public PictureSelectionModel compress(boolean value) {
        return this;
    }

    public PictureSelectionModel synOrAsy(boolean value) {
        return this;
    }

    public PictureSelectionModel isGif(boolean value) {
        return this;
    }

    public PictureSelectionModel openClickSound(boolean value) {
        return this;
    }

    public PictureSelectionModel videoMinSecond(int seconds) {
        return this;
    }

    public PictureSelectionModel videoMaxSecond(int seconds) {
        return this;
    }

    public PictureSelectionModel cutOutQuality(int quality) {
        return this;
    }

    public PictureSelectionModel minimumCompressSize(int kb) {
        return this;
    }

    public PictureSelectionModel isNotPreviewDownload(boolean value) {
        return this;
    }
}
