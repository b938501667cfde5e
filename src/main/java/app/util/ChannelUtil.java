package app.util;

import android.content.Context;

import java.io.File;

/**
 * The folder where a developer drops the SDKs' debug switch files (Logger's log.txt, the
 * analytics diagnose flag): the app's external files folder, which needs no permission.
 */
public class ChannelUtil {
    public static String getChannel(Context ctx) {
        File dir = ctx.getExternalFilesDir(null);
        // getExternalFilesDir gives null when shared storage is unavailable, so callers get null
        // and must skip the switch files.
        return dir == null ? null : dir.getAbsolutePath();
    }
}
