/*
 * Answers restoration channel calls against the owner's target field. "put" replaces it with the
 * call's arguments, "get" returns it, and any other method is answered as not implemented.
 */
package restoration;

import app.runtime.MultiHandler;
import plugin.MethodCall;
import plugin.MethodCallHandler;
import plugin.MethodResult;

/**
 * Kind 4 answers the restoration channel: "put" stores the data on the owner, "get" returns it.
 */
public final class RestorationHandler implements MethodCallHandler {

    private final MultiHandler owner;

    public RestorationHandler(MultiHandler owner, int kind) {
        this.owner = owner;
    }

    @Override
    public void onMethodCall(MethodCall call, MethodResult result) {
        switch (call.method) {
            case "put":
                owner.target = call.arguments;
                // Answers null after storing, so the sender only learns that the put finished.
                result.success(null);
                return;
            case "get":
                result.success(owner.target);
                return;
            default:
                result.notImplemented();
        }
    }
}
