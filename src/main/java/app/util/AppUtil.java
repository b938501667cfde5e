package app.util;

import android.content.Context;

import com.zaltavik.analysis.utils.DeviceUtils;

public class AppUtil {
    /**
     * Per-process suffix of the preferences file, so each process keeps its own values.
     */
    public static String getPrefsSuffix(Context ctx) {
        // Changing this suffix leaves values saved under the old file name unread.
        return DeviceUtils.getProcessMd5(ctx);
    }
}
