// Stand-in for an SDK-internal type that app.ui.MultiCallbackDispatcher names (not served here): the wake-lock holder; b(intent) completes a wakeful intent.
package r6;

import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

public final class g0_2 {
    public static final List<Intent> completed = new ArrayList<>();

    private g0_2() {}

    public static synchronized void b(Intent intent) { completed.add(intent); }
}
