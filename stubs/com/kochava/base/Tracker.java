// Stand-in for Kochava's attribution tracker (not served here, and it needs Kochava's servers):
// configuring it gives this device a fresh random id, kept for the process.
package com.kochava.base;

import android.content.Context;

import java.util.UUID;

public final class Tracker {
    private static String deviceId;

    private Tracker() {}

    public static void configure(Configuration configuration) {
        if (deviceId == null) deviceId = UUID.randomUUID().toString();
    }

    /** Empty until configure has run. */
    public static String getDeviceId() {
        return deviceId == null ? "" : deviceId;
    }

    public static final class Configuration {
        public Configuration(Context context) {}

        public Configuration setAppGuid(String appGuid) {
            return this;
        }
    }
}
