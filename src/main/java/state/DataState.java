package state;

/**
 * Data read from the store.
 */
public final class DataState extends StoreState {

    /**
     * Give a higher version than the state this one replaces.
     */
    public DataState(int version) {
        super(version);
    }
}
