package dynamic;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/** An object wrapped in a binder so it can be written to a parcel for Play services. */
public final class WrappedObject extends Binder implements IInterface {

    private final Object object;

    public WrappedObject(Object object) {
        this.object = object;
    }

    @Override
    public IBinder asBinder() {
        // Returns itself, being its own binder, so parcels can carry it.
        return this;
    }
}
