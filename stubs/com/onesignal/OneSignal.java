// Stand-in for OneSignal's push SDK (not served here, and it needs OneSignal's servers): setting the
// app id registers this device under a fresh random user id, kept for the process.
package com.onesignal;

import android.content.Context;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

public final class OneSignal {
    private static final List<OSSubscriptionObserver> observers = new CopyOnWriteArrayList<>();
    private static Context context;
    private static String userId;

    private OneSignal() {}

    public static void initWithContext(Context appContext) {
        context = appContext.getApplicationContext();
    }

    public static void setAppId(String appId) {
        if (userId != null) return;
        userId = UUID.randomUUID().toString();
        OSSubscriptionStateChanges changes = new OSSubscriptionStateChanges(new OSSubscriptionState(userId));
        for (OSSubscriptionObserver observer : observers) observer.onOSSubscriptionChanged(changes);
    }

    public static void addSubscriptionObserver(OSSubscriptionObserver observer) {
        observers.add(observer);
    }

    public static void removeSubscriptionObserver(OSSubscriptionObserver observer) {
        observers.remove(observer);
    }

    /** Null until initWithContext; the user id is null until the app id is set. */
    public static OSDeviceState getDeviceState() {
        return context == null ? null : new OSDeviceState(userId);
    }
}
