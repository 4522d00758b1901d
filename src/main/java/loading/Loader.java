package loading;

import android.os.SystemClock;
import java.io.IOException;
import policy.RetryDecision;

/** Runs each load on its own thread, which reports it and retries it as its callback decides. */
public class Loader {
    public static final RetryDecision DONT_RETRY = new RetryDecision(2, 0, false);
    public static final RetryDecision DONT_RETRY_FATAL = new RetryDecision(3, 0, false);

    // count is the number a failure of this attempt reports, 1 for a new load.
    public void startLoading(Loadable loadable, LoaderCallback callback, int count) {
        new Thread(() -> {
            long startMs = SystemClock.elapsedRealtime();
            IOException error = null;
            try {
                loadable.load();
            } catch (IOException e) {
                error = e;
            } catch (RuntimeException e) {
                // Runtime failures are wrapped as IOExceptions so the callback sees one error
                // type.
                error = new UnexpectedLoaderException(e);
            }
            long nowMs = SystemClock.elapsedRealtime();
            if (error == null) {
                callback.onLoadCompleted(loadable, nowMs, nowMs - startMs);
                return;
            }
            RetryDecision decision = callback.onLoadError(loadable, nowMs, nowMs - startMs, error, count);
            if (decision.isRetry()) {
                // Sleeps on the load's own thread, never the caller's.
                SystemClock.sleep(decision.delayMs);
                // A retry with reset starts count again at 1; otherwise a count of 2 becomes 3.
                startLoading(loadable, callback, decision.resetErrorCount ? 1 : count + 1);
            }
        }).start();
    }
}
