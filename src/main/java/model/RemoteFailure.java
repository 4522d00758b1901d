package model;

import android.os.RemoteException;

/** A failed call to Play services, rethrown unchecked. */
public final class RemoteFailure extends RuntimeException {

    /**
     * Keeps the RemoteException as its cause so unchecked callers still see where it came from.
     */
    public RemoteFailure(RemoteException cause) {
        super(cause);
    }
}
