/*
 * Reports whether MoPub's AdapterConfigurationManager class is available, via
 * ThreadUtils.isClassAvailable.
 */
package com.ms.sdk.adapter;

import device.info.ThreadUtils;

public class MopubAdapterCheck {
    public static boolean isMopubAdapterAvailable() {
        boolean available = ThreadUtils.isClassAvailable("com.mopub.common.AdapterConfigurationManager");
        return available;
    }
}
