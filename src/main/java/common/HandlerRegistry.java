package common;

import handlers.TypeHandler;

import java.util.HashMap;
import java.util.Map;

/**
 * Handlers keyed by type ordinal.
 */
public final class HandlerRegistry {

    /**
     * One handler per ordinal; putting a second replaces the first.
     */
    public final Map<Integer, TypeHandler> entries = new HashMap<>();
}
