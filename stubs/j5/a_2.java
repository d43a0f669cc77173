// Stand-in for an SDK-internal type that app.ui.MultiCallbackDispatcher names (not served here): the crash reporter logger, writing to android.util.Log.
package j5;

import android.util.Log;

public final class a_2 {
    public static final a_2 d = new a_2("FirebaseCrashlytics");
    private final String tag;

    a_2(String tag) { this.tag = tag; }

    public void n(String message) { Log.d(tag, message); }

    public void y(String message, Throwable throwable) { Log.w(tag, message, throwable); }
}
