/*
 * Background task that fills the shared cached advertising identifier. It uses the client library
 * when its class loads and falls back to the direct service bind when that result is empty, then
 * saves the value to preferences and to the tracker's global parameters.
 */
package device.info;

import android.content.Context;
import android.text.TextUtils;

import app.strings2.Constants2;

final class AdIdLoader implements Runnable {
    final Context context;
    
    AdIdLoader(Context context) {
        this.context = context;
    }
    
    @Override
    public void run() {
        Class clazz = null;
        try {
            // Probing by name keeps the library call out of the path when the class is not
            // packaged; clazz then stays null.
            clazz = Class.forName("com.google.android.gms.ads.identifier.AdvertisingIdClient");
        } catch (Throwable ignored) {
        }
        try {
            if (clazz != null) {
                DeviceUtils.cachedId = AdIdFetcher.getAdvertisingId(context);
            }
            if (TextUtils.isEmpty(DeviceUtils.cachedId)) {
                // If this fallback throws, the catch below skips both the preference write and the
                // global parameter update.
                DeviceUtils.cachedId = AdIdFetcher.queryPlayServiceInfo(context).getAdvertisingId();
            }
            Prefs.putString(context, Constants2.AD_ID_KEY, DeviceUtils.cachedId);
            EventTracker.putGlobalParam(Constants2.DEVICE_ID_KEY, DeviceUtils.cachedId);
        } catch (Throwable e) {
        }
    }
}
