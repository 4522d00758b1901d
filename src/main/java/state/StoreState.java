package state;

/**
 * A store's state; a newer read carries a higher version.
 */
public abstract class StoreState {

    /**
     * Compare versions to tell an older state from a newer one.
     */
    public final int version;

    protected StoreState(int version) {
        this.version = version;
    }
}
