package loading;

import java.io.IOException;
import policy.RetryDecision;

/** Hears how a load ended and whether a failed one is retried. */
public interface LoaderCallback {
    void onLoadCompleted(Loadable loadable, long nowMs, long durationMs);

    /**
     * count is 1 for a new load, one higher per unreset retry.
     */
    RetryDecision onLoadError(Loadable loadable, long nowMs, long durationMs, IOException error, int count);

    default void dispatchLoad(Loadable loadable, long nowMs, long durationMs, boolean released) {
    }
}
