// Stand-in for OneSignal's device state (see OneSignal.java).
package com.onesignal;

public final class OSDeviceState {
    private final String userId;

    OSDeviceState(String userId) { this.userId = userId; }

    public String getUserId() { return userId; }
}
