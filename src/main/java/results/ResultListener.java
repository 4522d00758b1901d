package results;

/**
 * Passes a result event on.
 */
public interface ResultListener {

    /**
     * Hands the event on to the next receiver.
     */
    void forward(Object event);
}
