package com.google.android.gms.ads.identifier;

import android.content.Context;

import java.util.UUID;

/**
 * Stand-in for the Play services advertising id client (Google's AAR, not served here). The device
 * has one random advertising id; the base library reads it when this class is present and binds to
 * the Play services service otherwise.
 */
public class AdvertisingIdClient {
    private static final String DEVICE_AD_ID = UUID.randomUUID().toString();

    /**
     * Ignores the context and works on any thread; Play services throws when called on the main
     * thread.
     */
    public static Info getAdvertisingIdInfo(Context context) {
        return new Info(DEVICE_AD_ID);
    }

    public static final class Info {
        private final String id;

        Info(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }
    }
}
