/*
 * Wraps the binder to Play services' maps creator. A caller gets a parcel with the interface token
 * written, fills it, then transacts it with a call code. The request parcel is recycled after the
 * transaction, even on failure. The reply is returned for the caller to read and recycle.
 */
package remote;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.internal.CreatorImpl;

/** Calls Play services' maps creator through its binder; each call recycles the request parcel. */
public final class MapsCreator {

    private final IBinder binder;

    public MapsCreator(IBinder binder) {
        this.binder = binder;
    }

    public IBinder getDelegate() {
        return binder;
    }

    public Parcel obtainAndWriteInterfaceToken() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(CreatorImpl.DESCRIPTOR);
        return data;
    }

    public Parcel transactAndReadException(int code, Parcel data) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            binder.transact(code, data, reply, 0);
            // Throws if the remote side wrote an exception into the reply.
            reply.readException();
        } finally {
            data.recycle();
        }
        return reply;
    }

    public void transactAndReadExceptionReturnVoid(int code, Parcel data) throws RemoteException {
        // For calls with no return value, the reply is recycled right away.
        transactAndReadException(code, data).recycle();
    }
}
