/*
 * Hands a ConfigFetchTask to ThreadUtils.executeIo and returns at once; the result arrives later
 * through the callback.
 */
package com.ms.sdk.config;

import com.ms.sdk.net.callback.RequestCallback;

import device.info.ThreadUtils;

public class ConfigLoader {
    public static void requestConfig(RequestCallback<String> callback) {
        ThreadUtils.executeIo(new ConfigFetchTask(callback));
    }
}
