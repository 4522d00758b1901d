package result;

/**
 * Receives the outcome of a started intent sender.
 */
public interface ResultCallback {
    /**
     * result is passed untyped, so receivers must know its type.
     */
    void onIntentSenderResult(Object result);
}
