// Stand-in for an SDK-internal type that app.ui.MultiCallbackDispatcher names (not served here): the native component of the crash reporter.
package p5;

public interface a_2 {
}
