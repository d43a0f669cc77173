// Stand-in for OneSignal's subscription state (see OneSignal.java).
package com.onesignal;

public final class OSSubscriptionState {
    private final String userId;

    public OSSubscriptionState(String userId) { this.userId = userId; }

    public String getUserId() { return userId; }
}
