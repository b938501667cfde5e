package com.android.vending;

import android.content.ComponentName;
import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

import referrer.service.ReferrerService;

/**
 * Stand-in for the app store's install-referrer service (a service of another app on a device, not
 * rebuilt). It keeps the referrer of each install it made, the link the user came from, and
 * answers the tree's own referrer client (referrer.service.ReferrerService) with it. UnityHost and
 * the tests register it with Robolectric under the store's component, so the SDK's bind succeeds.
 */
public class InstallReferrerStandIn extends ReferrerService.Stub {
    /** The store's service component the SDK binds to. */
    public static final ComponentName COMPONENT = new ComponentName("com.android.vending",
            "com.google.android.finsky.externalreferrer.GetInstallReferrerService");
    private static final Map<String, String> referrers = new HashMap<>();

    /** The store installed this package from a link carrying this referrer. */
    public static synchronized void installed(String packageName, String referrer) {
        referrers.put(packageName, referrer);
    }

    @Override
    public Bundle requestReferrer(Bundle request) {
        // Only install_referrer is filled. The store's reply also carries the click and
        // install-begin timestamps.
        Bundle reply = new Bundle();
        synchronized (InstallReferrerStandIn.class) {
            // An install that came from no link is an organic one.
            reply.putString("install_referrer", referrers.getOrDefault(request.getString("package_name"), "utm_medium=organic"));
        }
        return reply;
    }
}
