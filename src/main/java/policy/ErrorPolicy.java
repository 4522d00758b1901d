package policy;

/** Loads of every type are retried at least three times. */
public class ErrorPolicy {
    /**
     * dataType is ignored; every type gets the same minimum of 3.
     */
    public int getMinimumRetryCount(int dataType) {
        return 3;
    }
}
