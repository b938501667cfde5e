/*
 * Reads the WebView default user agent into DeviceUtils.userAgent; WebView must be created on the
 * main thread, and on failure the field keeps its previous value.
 */
package device.info;

import android.content.Context;
import android.webkit.WebView;

final class UserAgentLoader implements Runnable {
    final Context context;
    UserAgentLoader(Context context) {
        this.context = context;
    }
    @Override
    public void run() {
        try {
            DeviceUtils.userAgent = new WebView(context).getSettings().getUserAgentString();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
