package app.dispatch;

import java.util.List;

/** Collects the parts of a HealthMetrics (kind 5). */
public final class StateBuilder {
    public Object primary;
    /**
     * Must be set before QueryHandler.apply adds entries to it.
     */
    public List<Object> entries;
    public Object secondary;
    public String label;

    public StateBuilder(int kind, boolean sealed) {}
}
