package plugin;

/**
 * Answers the calls that arrive on a method channel.
 */
public interface MethodCallHandler {

    /**
     * Answer each call through result: success, error or notImplemented.
     */
    void onMethodCall(MethodCall call, MethodResult result);
}
