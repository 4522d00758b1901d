package flow;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/**
 * Holds a state that changes only by compare-and-set; a marker object stands in for null.
 */
public final class StateHolder {

    public static final AtomicReferenceFieldUpdater<StateHolder, Object> STATE_UPDATER =
            AtomicReferenceFieldUpdater.newUpdater(StateHolder.class, Object.class, "state");

    /**
     * Changed only through STATE_UPDATER, which finds it by the name "state", so the name must not
     * change.
     */
    private volatile Object state;

    public StateHolder(Object initial) {
        state = initial;
    }

    public boolean compareAndSet(Object expected, Object update) {
        // Compares by reference, not equals.
        return STATE_UPDATER.compareAndSet(this, expected, update);
    }
}
