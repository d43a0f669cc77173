// Stand-in for an SDK-internal type that app.ui.MultiCallbackDispatcher names (not served here): a task completion source: d(result) or c(exception) finishes its task a.
package b4;

public class h_2 {
    public g_2 a;

    public void d(Object result) { a = new g_2(result, null); }

    public void c(Exception exception) { a = new g_2(null, exception); }
}
