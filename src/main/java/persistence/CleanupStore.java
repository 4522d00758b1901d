package persistence;

/** A store whose old events expire. */
public interface CleanupStore {}
