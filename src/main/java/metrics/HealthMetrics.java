package metrics;

import java.util.List;

/** Drop counts by DropReason, one entry per log source. */
public final class HealthMetrics {
    /**
     * The list is held as passed, so later changes by the caller show through here.
     */
    public final List<Object> entries;

    public HealthMetrics(List<Object> entries) {
        this.entries = entries;
    }
}
