package state;

/**
 * Reading the store failed; the next state replaces this one.
 */
public final class ReadFailure extends StoreState {

    /**
     * Keeps a version so that a newer state can replace it.
     */
    public ReadFailure(int version) {
        super(version);
    }
}
