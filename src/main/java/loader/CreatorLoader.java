/*
 * Checks Play services against MIN_VERSION and, when usable, wraps a CreatorImpl for the renderer
 * in a MapsCreator.
 */
package loader;

import android.content.Context;

import availability.ServicesUnavailableException;

import com.google.android.gms.maps.internal.CreatorImpl;

import gms.PlayServicesAvailability;
import gms.PlayServicesInfo;

import remote.MapsCreator;

/** Gets the maps creator from Play services for the preferred renderer. */
public final class CreatorLoader {

    public static MapsCreator load(Context context, int renderer) throws ServicesUnavailableException {
        int status = PlayServicesAvailability.INSTANCE.checkAvailability(context, PlayServicesInfo.MIN_VERSION);
        // Any non-zero status, 1 for missing or 2 for too old, aborts with that status in the
        // exception message.
        if (status != 0) {
            throw new ServicesUnavailableException(status);
        }
        return new MapsCreator(new CreatorImpl(renderer));
    }
}
