package persistence;

/** The store's time in ms. */
public interface Clock {
    /**
     * In milliseconds; onCreate stores it as the last metrics upload time.
     */
    long getTime();
}
