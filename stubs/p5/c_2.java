// Stand-in for an SDK-internal type that app.ui.MultiCallbackDispatcher names (not served here): the crash reporter, holding its native component in b.
package p5;

import java.util.concurrent.atomic.AtomicReference;

public final class c_2 {
    public final AtomicReference<a_2> b = new AtomicReference<>();
}
