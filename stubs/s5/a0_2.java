// Stand-in for an SDK-internal type that app.ui.MultiCallbackDispatcher names (not served here): an enqueued crash report: c() its session id, b() its file.
package s5;

import java.io.File;

public final class a0_2 {
    private final String sessionId;
    private final File file;

    public a0_2(String sessionId, File file) {
        this.sessionId = sessionId;
        this.file = file;
    }

    public String c() { return sessionId; }

    public File b() { return file; }
}
