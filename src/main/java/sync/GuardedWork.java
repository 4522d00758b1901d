package sync;

/** Database work under the store's guard. */
public interface GuardedWork {
    /**
     * Runs only while the store's guard is held.
     */
    Object runDatabaseWork();
}
