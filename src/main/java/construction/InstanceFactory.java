package construction;

/**
 * Creates a new instance of one type.
 */
public interface InstanceFactory {

    /**
     * Each call should yield a fresh instance of the one type.
     */
    Object createInstance();
}
