package state;

/**
 * The state before the store is first read.
 */
public final class UninitializedState extends StoreState {

    public static final UninitializedState INSTANCE = new UninitializedState();

    /**
     * Private, so INSTANCE is the only uninitialized state, at version 0.
     */
    private UninitializedState() {
        super(0);
    }
}
