// Stand-in for an SDK-internal type that app.ui.MultiCallbackDispatcher names (not served here): the provider of a deferred value.
package l6;

public interface b_2 {
    Object get();
}
