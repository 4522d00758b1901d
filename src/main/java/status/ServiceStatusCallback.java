package status;

import plugin.MethodResult;

/**
 * Waits for a settings check and answers whether location services are usable.
 */
public final class ServiceStatusCallback {

    /**
     * Answered once the settings check completes.
     */
    public final MethodResult result;

    public ServiceStatusCallback(MethodResult result) {
        this.result = result;
    }
}
