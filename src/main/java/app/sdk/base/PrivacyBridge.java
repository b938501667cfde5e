/*
 * Reports privacy acceptance as whatever DeviceUtils.isNetworkAvailable returns for the context.
 */
package app.sdk.base;

import android.content.Context;

import device.info.DeviceUtils;

public class PrivacyBridge {
    public static boolean isAccepted(Context ctx) {
        return DeviceUtils.isNetworkAvailable(ctx);
    }
}
