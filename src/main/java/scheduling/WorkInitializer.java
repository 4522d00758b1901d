/*
 * Holds the store whose old events expire, together with the scheduler that work for events
 * already stored goes to.
 */
package scheduling;

import persistence.CleanupStore;

/** Schedules work for events already stored. */
public final class WorkInitializer {
    public final CleanupStore store;
    public final WorkScheduler scheduler;

    public WorkInitializer(CleanupStore store, WorkScheduler scheduler) {
        this.store = store;
        this.scheduler = scheduler;
    }
}
