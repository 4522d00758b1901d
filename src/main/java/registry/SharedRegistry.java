package registry;

import base.Monitor;

/**
 * The registry shared by every handler, made once under LOCK.
 */
public final class SharedRegistry {

    public static final Monitor LOCK = new Monitor();

    /**
     * Volatile so a thread reading it outside LOCK sees it fully made.
     */
    public static volatile SharedRegistry instance;
}
