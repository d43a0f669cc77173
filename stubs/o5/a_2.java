// Stand-in for an SDK-internal type that app.ui.MultiCallbackDispatcher names (not served here): a holder that forwards bundles to its listener a.
package o5;

public final class a_2 {
    public final q5.a_2 a;

    public a_2(q5.a_2 a) { this.a = a; }
}
