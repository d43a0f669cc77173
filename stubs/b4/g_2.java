// Stand-in for an SDK-internal type that app.ui.MultiCallbackDispatcher names (not served here): a finished task: m() succeeded, i() its result, h() its exception.
package b4;

public final class g_2 {
    private final Object result;
    private final Exception exception;

    public g_2(Object result, Exception exception) {
        this.result = result;
        this.exception = exception;
    }

    public boolean m() { return exception == null; }

    public Object i() { return result; }

    public Exception h() { return exception; }
}
