// Stand-in for an SDK-internal type that app.ui.MultiCallbackDispatcher names (not served here): a dropped-event record; a_2 is the reason it was dropped.
package o2;

public final class c_2 {
    public enum a_2 { MAX_RETRIES_REACHED }
}
