/*
 * Bundles a fused provider client, its options and a new UpdateSession with a LocationCallback
 * that forwards each result's last location to the listener. buildRequest turns the same options
 * into a LocationRequest from their priority, interval and distance filter.
 */
package runtime;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;

import geolocation.LocationOptions;
import geolocation.PositionListener;
import geolocation.UpdateSession;

/**
 * One stream of location updates: its options, session and client, and the callback that passes
 * each location to the listener.
 */
public final class LocationUpdates {

    public final FusedLocationProviderClient client;
    public final LocationOptions options;
    public final UpdateSession session = new UpdateSession();
    public final LocationCallback callback;

    public LocationUpdates(FusedLocationProviderClient client, LocationOptions options, PositionListener listener) {
        this.client = client;
        this.options = options;
        this.callback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult result) {
                // Only the most recent location of a batched result reaches the listener; earlier
                // locations in the same result are not passed on.
                listener.onPosition(result.getLastLocation());
            }
        };
    }

    public static LocationRequest buildRequest(LocationOptions options) {
        return new LocationRequest(options.priority, options.intervalMs, options.distanceFilter);
    }
}
