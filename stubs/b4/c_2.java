// Stand-in for an SDK-internal type that app.ui.MultiCallbackDispatcher names (not served here): a continuation run on a finished task.
package b4;

public interface c_2 {
    Object e(g_2 task);
}
