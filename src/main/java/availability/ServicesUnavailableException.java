package availability;

/** Play services are missing or too old; carries the availability status. */
public final class ServicesUnavailableException extends Exception {

    public ServicesUnavailableException(int status) {
        // Status is the checkAvailability result: 1 missing, 2 too old.
        super("Play services status " + status);
    }
}
