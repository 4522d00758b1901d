package credentials;

/**
 * Receives a credential operation's successful result.
 */
public interface SuccessCallback {
    /**
     * Gets the result untyped, as Object, after a successful operation.
     */
    void invoke(Object result);
}
