package geolocation;

/**
 * Marks a run of location updates as started.
 */
public final class UpdateSession {

    public boolean active;

    /**
     * Sets active only; nothing here clears it again.
     */
    public void start() {
        active = true;
    }
}
