package markers;

/**
 * Marker objects stored where a null cannot be.
 */
public final class Symbols {

    /**
     * Compared by identity; a fresh Object equals no other value.
     */
    public static final Object NULL_MARKER = new Object();
}
