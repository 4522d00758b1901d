package source;

import datasource.DataSpec;

/** A load: the data it opened, or how long it took. */
public class LoadEvent {
    public DataSpec dataSpec;
    public long loadDurationMs;

    /**
     * Each constructor sets one field; the other stays null or 0.
     */
    public LoadEvent(long loadDurationMs) {
        this.loadDurationMs = loadDurationMs;
    }

    public LoadEvent(DataSpec dataSpec) {
        this.dataSpec = dataSpec;
    }
}
