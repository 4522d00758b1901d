package persistence;

/** How long (ms) an event may stay in the store. */
public final class StoreConfig {
    /**
     * In milliseconds, the same unit as Clock.getTime.
     */
    public final long maxEventAge;

    public StoreConfig(long maxEventAge) {
        this.maxEventAge = maxEventAge;
    }
}
