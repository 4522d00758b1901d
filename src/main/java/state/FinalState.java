package state;

/**
 * The store is closed; its state no longer changes.
 */
public final class FinalState extends StoreState {

    /**
     * Keeps a version so it can be ordered against earlier states.
     */
    public FinalState(int version) {
        super(version);
    }
}
