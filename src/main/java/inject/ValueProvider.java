package inject;

/**
 * Provides one injected value.
 */
public interface ValueProvider {

    /**
     * Returns the value as Object; its type depends on the provider.
     */
    Object get();
}
