package policy;

/** After a failed load: types 0 and 1 retry after delayMs, 2 and 3 (fatal) stop. */
public class RetryDecision {
    public final int type;
    public final long delayMs;
    public final boolean resetErrorCount;

    public RetryDecision(int type, long delayMs, boolean resetErrorCount) {
        this.type = type;
        this.delayMs = delayMs;
        this.resetErrorCount = resetErrorCount;
    }

    public boolean isRetry() {
        // Types 0 and 1 retry; type 2, type 3 and any higher type stop.
        return type < 2;
    }
}
