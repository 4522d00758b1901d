package plugin;

import java.util.Map;

/**
 * A call on a method channel: the method's name and its arguments.
 */
public final class MethodCall {

    public final String method;
    public final Object arguments;

    public MethodCall(String method, Object arguments) {
        this.method = method;
        this.arguments = arguments;
    }

    /** The named value of a call whose arguments are a map. */
    @SuppressWarnings("unchecked")
    public <T> T argument(String key) {
        // arguments must be a map with String keys, and a missing key gives null. T is unchecked,
        // so a wrong type fails at the caller.
        return (T) ((Map<String, Object>) arguments).get(key);
    }
}
