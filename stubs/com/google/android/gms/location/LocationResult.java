// Stand-in for Play services' LocationResult: the location one update delivers.
package com.google.android.gms.location;

import android.location.Location;

public final class LocationResult {

    private final Location location;

    public LocationResult(Location location) {
        this.location = location;
    }

    public Location getLastLocation() {
        return location;
    }
}
