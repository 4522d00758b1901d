package geolocation;

import android.location.Location;

/**
 * Receives positions, or the code of the error that kept one from coming.
 */
public interface PositionListener {

    void onPosition(Location location);

    /**
     * Gets only an error code, no exception or message.
     */
    void onError(int code);
}
