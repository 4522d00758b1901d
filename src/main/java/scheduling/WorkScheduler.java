/*
 * Records the latest attempt number scheduled for each transport name.
 */
package scheduling;

import delivery.DeliveryContext;
import java.util.HashMap;
import java.util.Map;

/** The attempt scheduled per transport. */
public final class WorkScheduler {
    public final Map<String, Integer> scheduled = new HashMap<>();

    public void schedule(DeliveryContext context, int attempt, boolean force) {
        // A later call for the same transport overwrites the attempt recorded earlier.
        scheduled.put(context.transportName, attempt);
    }
}
