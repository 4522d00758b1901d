// Stand-in for Play services' FusedLocationProviderClient: takes updates from Android's LocationManager,
// GPS for high accuracy, the network otherwise.
package com.google.android.gms.location;

import android.content.Context;
import android.location.LocationManager;
import android.os.Looper;

/**
 * Unlike Play services' fused provider, this reads LocationManager directly, using GPS for high
 * accuracy and the network for every other priority, and it returns no Task.
 */
public class FusedLocationProviderClient {

    private final LocationManager manager;

    public FusedLocationProviderClient(Context context) {
        manager = context.getSystemService(LocationManager.class);
    }

    public void requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
        String provider = request.priority == LocationRequest.PRIORITY_HIGH_ACCURACY
                ? LocationManager.GPS_PROVIDER : LocationManager.NETWORK_PROVIDER;
        manager.requestLocationUpdates(provider, request.intervalMillis, request.minUpdateDistanceMeters,
                location -> callback.onLocationResult(new LocationResult(location)), looper);
    }
}
