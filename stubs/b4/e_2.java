// Stand-in for an SDK-internal type that app.ui.MultiCallbackDispatcher names (not served here): a task success listener.
package b4;

public interface e_2 {
    void n(Object result);
}
