// Stand-in for an SDK-internal type that app.ui.MultiCallbackDispatcher names (not served here): the topics subscriber: h its store, g whether a sync is scheduled, g(delay) schedules one.
package r6;

public class d0_2 {
    public final Store h;
    public boolean g;
    /** Seconds before the scheduled sync, or -1 when none is. */
    public long syncDelay = -1;

    public d0_2(Store h) { this.h = h; }

    public synchronized void g(long delaySeconds) {
        syncDelay = delaySeconds;
        g = true;
    }

    /** The store; a() is its next pending topic operation, or null. */
    public interface Store {
        Object a();
    }
}
