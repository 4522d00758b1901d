package plugin;

/**
 * The answer to one method call: a value, an error, or no such method.
 */
public interface MethodResult {

    void success(Object result);

    void error(String code, String message, Object details);

    /**
     * The handler has no method for the call's name.
     */
    void notImplemented();
}
