// Stand-in for an SDK-internal type that app.ui.MultiCallbackDispatcher names (not served here): the event store: a_2 maps a cursor, b_2 is a (key, value) row, a(..) records dropped events.
package s2;

import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public class q_2 {
    /** Dropped event counts by source and reason. */
    public final Map<String, Integer> dropped = new HashMap<>();

    public void a(int count, LogEventDropped.Reason reason, String source) {
        dropped.merge(source + "/" + reason, count, Integer::sum);
    }

    public interface a_2 {
        Object b(Object value);
    }

    public static final class b_2 {
        public final String key;
        public final String value;

        public b_2(String key, String value) {
            this.key = key;
            this.value = value;
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof b_2 && Objects.equals(key, ((b_2) other).key) && Objects.equals(value, ((b_2) other).value);
        }

        @Override
        public int hashCode() { return Objects.hash(key, value); }
    }
}
