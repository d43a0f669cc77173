// Stand-in for an SDK-internal type that app.ui.MultiCallbackDispatcher names (not served here): a task completion listener.
package b4;

public interface a_2 {
    void a(g_2 task);
}
