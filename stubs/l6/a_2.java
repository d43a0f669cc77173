// Stand-in for an SDK-internal type that app.ui.MultiCallbackDispatcher names (not served here): a deferred value; a_3 hears when it is available.
package l6;

public interface a_2 {
    interface a_3 {
        void c(b_2 deferred);
    }
}
