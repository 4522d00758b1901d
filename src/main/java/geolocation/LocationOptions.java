package geolocation;

/**
 * How precise and how often location updates are wanted.
 */
public final class LocationOptions {

    public final int priority;
    public final long intervalMs;
    public final float distanceFilter;

    /**
     * All values are fixed once built; intervalMs is in milliseconds.
     */
    public LocationOptions(int priority, long intervalMs, float distanceFilter) {
        this.priority = priority;
        this.intervalMs = intervalMs;
        this.distanceFilter = distanceFilter;
    }
}
