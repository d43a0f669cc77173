// Stand-in for OneSignal's subscription change (see OneSignal.java).
package com.onesignal;

public final class OSSubscriptionStateChanges {
    private final OSSubscriptionState from;
    private final OSSubscriptionState to;

    public OSSubscriptionStateChanges(OSSubscriptionState from, OSSubscriptionState to) {
        this.from = from;
        this.to = to;
    }

    public OSSubscriptionState getFrom() { return from; }

    public OSSubscriptionState getTo() { return to; }
}
