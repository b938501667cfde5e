/*
 * Plays a remote video whose address comes in the VIDEO_PATH extra, in a VideoView with standard
 * playback controls. The file is downloaded into the app cache on a worker thread. Playback starts
 * on the UI thread from the path the download listener reports. Any failure, reported or thrown,
 * shows the generic HTTP error and finishes the activity.
 */
package com.zaldavan.sdk.cservice.activity;

import android.os.Bundle;
import android.widget.MediaController;
import android.widget.VideoView;

import com.luck.picture.lib.entity.LocalMedia;
import com.zaldavan.sdk.R;
import com.zaldavan.sdk.cservice.base.CSSErrors;
import com.zaldavan.sdk.cservice.base.http.HttpClientHelper;
import com.zaldavan.sdk.cservice.base.utils.ThreadHelper;

import java.io.File;

/**
 * Plays a ticket's video: downloads VIDEO_PATH into the cache on the worker thread, then plays the
 * file. A failed download shows the request error and closes the screen.
 */
public class CssVideoPlayActivity extends BaseActivity {
    public static final String VIDEO_PATH = "video_path";

    private VideoView videoView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.css_activity_video_play);
        videoView = findViewById(R.id.css_video_view);
        videoView.setMediaController(new MediaController(this));
        final String url = getIntent().getStringExtra(VIDEO_PATH);
        // The cache file name comes from the address's hash: a hash of 255 gives css_video_ff.mp4,
        // so the same address always maps to the same file. The VIDEO_PATH extra must be present,
        // since url.hashCode() needs a non-null string.
        final File file = new File(getCacheDir(), "css_video_" + Integer.toHexString(url.hashCode()) + ".mp4");
        ThreadHelper.runOnWorkThread(new Runnable() {
            @Override
            public void run() {
                try {
                    HttpClientHelper.httpDownLoad(url, file.getAbsolutePath(), new HttpClientHelper.DownLoadListener() {
                        @Override
                        public void onSuccess(final LocalMedia media) {
                            // The view calls are posted to the UI thread because this callback is
                            // reached from the worker thread's download call.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    videoView.setVideoPath(media.getPath());
                                    videoView.start();
                                }
                            });
                        }

                        @Override
                        public void onFail(String error) {
                            failed();
                        }
                    });
                } catch (Exception e) {
                    // Exceptions thrown by httpDownLoad itself take the same path as a failure the
                    // listener reports.
                    failed();
                }
            }
        });
    }

    private void failed() {
        // showError posts its own toast to the UI thread and finish is posted here too, so failed
        // can be called from the worker thread.
        showError(CSSErrors.CSS_ERROR_RESPONSE_HTTP_EXCEPTION);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        });
    }
}
