// Stand-in for an SDK-internal type that app.ui.MultiCallbackDispatcher names (not served here): Firebase messaging; g.b() tells whether auto-init is enabled.
package com.google.firebase.messaging;

public final class FirebaseMessaging {
    public final AutoInit g;

    public FirebaseMessaging(boolean autoInitEnabled) { g = new AutoInit(autoInitEnabled); }

    public static final class AutoInit {
        private final boolean enabled;

        AutoInit(boolean enabled) { this.enabled = enabled; }

        public boolean b() { return enabled; }
    }
}
