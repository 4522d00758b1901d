package app.runtime;

import android.content.Context;

/**
 * The location client built on Play services' fused location provider.
 */
public final class PlayServicesClient implements ServiceClient {

    /**
     * Same arguments as PlatformClient, so either can stand in for the other.
     */
    public PlayServicesClient(Context context, ClientListener listener) {
    }
}
