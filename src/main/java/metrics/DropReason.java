package metrics;

/** Why events were dropped. */
public enum DropReason {
    /**
     * Stored by ordinal in log_event_dropped, so new reasons must go after this one.
     */
    MESSAGE_TOO_OLD
}
