// Stand-in for an SDK-internal type that app.ui.MultiCallbackDispatcher names (not served here): the crash report queue.
package s5;

public final class l0_2 {
}
