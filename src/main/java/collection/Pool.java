package collection;

/**
 * A pool of reusable objects with a fixed number of slots.
 */
public final class Pool {

    public final Object[] slots;

    public Pool(int size) {
        // All slots start null; the slot count is fixed at construction.
        slots = new Object[size];
    }
}
