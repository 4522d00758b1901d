/*
 * Receives timing loads on the Loader's thread: a parsed result goes to NtpClient with the
 * completion time, then completions and errors both pass to a MultiHandler of kind 1. onResolved
 * copies NtpClient's offset into the DashSource and schedules its manifest refresh.
 */
package dash;

import app.runtime.MultiHandler;
import java.io.IOException;
import loading.Loadable;
import loading.LoaderCallback;
import loading.ParsingLoadable;
import ntp.NtpClient;
import policy.RetryDecision;

/** Answers a timing load through a handler that takes the offset from the shared clock. */
public class UtcCallback implements LoaderCallback {
    public final DashSource source;
    private final MultiHandler handler = new MultiHandler(this, 1);

    public UtcCallback(DashSource source) {
        this.source = source;
    }

    public void onResolved() {
        // Reading under NtpClient.LOCK orders this read with any update to the offset made under
        // the same lock.
        synchronized (NtpClient.LOCK) {
            source.elapsedRealtimeOffsetMs = NtpClient.elapsedRealtimeOffsetMs;
        }
        source.processManifest(true);
    }

    public void onLoadCompleted(Loadable loadable, long nowMs, long durationMs) {
        if (loadable instanceof ParsingLoadable) {
            NtpClient.resolve((Long) ((ParsingLoadable) loadable).result, nowMs);
        }
        handler.onLoadCompleted(loadable, nowMs, durationMs);
    }

    public RetryDecision onLoadError(Loadable loadable, long nowMs, long durationMs, IOException error, int count) {
        return handler.onLoadError(loadable, nowMs, durationMs, error, count);
    }
}
