/*
 * Unlike the picker's own album screen, it reads no picker config, and the caller gets its results
 * through the static listener rather than an activity result.
 */
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.zaldavan.sdk.cservice.adapter.AlbumPicAdapter;
import com.zaldavan.sdk.cservice.base.Constants;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * The picture picker stand-in's screen. It picks through the bundle's own album screens: a grid of
 * the selection (AlbumPicAdapter) whose "add" cell opens SelectPictureActivity (album folders,
 * at most three pictures in all); "OK" hands the selection to the caller as LocalMedia, each with
 * a copy in the picker's cache as its compressed file, as the picker does.
 */
public class PictureSelectorActivity extends Activity {
    static final String EXTRA_SELECTED = "picture_selector_selected";
    static OnResultCallbackListener<LocalMedia> listener;

    private AlbumPicAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adapter = new AlbumPicAdapter(this);
        ArrayList<String> selected = getIntent().getStringArrayListExtra(EXTRA_SELECTED);
        if (selected != null) {
            adapter.addData(selected);
        }
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        GridView grid = new GridView(this);
        grid.setNumColumns(4);
        grid.setAdapter(adapter);
        root.addView(grid, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        Button done = new Button(this);
        done.setText(android.R.string.ok);
        done.setOnClickListener(v -> done());
        root.addView(done);
        setContentView(root);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && data != null && data.getStringArrayListExtra(Constants.KEY_SELECTED_PICS) != null) {
            adapter.addData(data.getStringArrayListExtra(Constants.KEY_SELECTED_PICS));
            adapter.notifyDataSetChanged();
        }
    }

    private void done() {
        List<LocalMedia> result = new ArrayList<>();
        for (String path : adapter.getSelectPictures()) {
            LocalMedia media = new LocalMedia();
            media.setPath(path);
            media.setMimeType(PictureMimeType.fromPath(path));
            // The compressed file is a plain byte copy named with nanoTime, not a recompressed
            // image. If copying fails, compressPath falls back to the original path and
            // isCompressed stays false.
            File copy = new File(PictureFileUtils.getCacheDir(this), System.nanoTime() + "_" + new File(path).getName());
            try {
                Files.copy(new File(path).toPath(), copy.toPath());
                media.setCompressPath(copy.getAbsolutePath());
                media.setCompressed(true);
            } catch (Exception e) {
                media.setCompressPath(path);
            }
            media.setSize(new File(media.getCompressPath()).length());
            result.add(media);
        }
        OnResultCallbackListener<LocalMedia> callback = listener;
        listener = null;
        finish();
        if (callback != null) {
            callback.onResult(result);
        }
    }

    @Override
    public void onBackPressed() {
        OnResultCallbackListener<LocalMedia> callback = listener;
        listener = null;
        finish();
        if (callback != null) {
            callback.onCancel();
        }
    }
}
