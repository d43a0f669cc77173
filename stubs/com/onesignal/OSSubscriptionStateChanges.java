// Stand-in for OneSignal's subscription change (see OneSignal.java).
package com.onesignal;

public final class OSSubscriptionStateChanges {
    private final OSSubscriptionState to;

    public OSSubscriptionStateChanges(OSSubscriptionState to) { this.to = to; }

    public OSSubscriptionState getTo() { return to; }
}
