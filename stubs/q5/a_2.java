// Stand-in for an SDK-internal type that app.ui.MultiCallbackDispatcher names (not served here): a bundle listener.
package q5;

import android.os.Bundle;

public interface a_2 {
    void f(Bundle bundle);
}
