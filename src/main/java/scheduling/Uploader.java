package scheduling;

import persistence.MetricsStore;

/** Uploads what a store holds. */
public final class Uploader {
    /**
     * Held as passed, typed only as a metrics store.
     */
    public final MetricsStore store;

    public Uploader(MetricsStore store) {
        this.store = store;
    }
}
