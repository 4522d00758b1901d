package app.runtime;

import android.content.Context;

/**
 * The location client built on Android's own location manager.
 */
public final class PlatformClient implements ServiceClient {

    /**
     * Same arguments as PlayServicesClient, so callers can build either one interchangeably.
     */
    public PlatformClient(Context context, ClientListener listener) {
    }
}
