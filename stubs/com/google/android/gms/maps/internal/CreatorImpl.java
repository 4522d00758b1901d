// Stand-in for Play services' maps creator: a Binder answering the descriptor factory, the loaded renderer and the setup log.
package com.google.android.gms.maps.internal;

import android.os.Binder;
import android.os.Parcel;

public final class CreatorImpl extends Binder {

    public static final String DESCRIPTOR = "com.google.android.gms.maps.internal.ICreator";

    private final int renderer;

    public CreatorImpl(int renderer) {
        this.renderer = renderer;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
        data.enforceInterface(DESCRIPTOR);
        reply.writeNoException();
        if (code == 5) {
            reply.writeStrongBinder(new Binder());
        } else if (code == 9) {
            // The latest renderer loads unless the legacy one is asked for.
            reply.writeInt(renderer == 1 ? 1 : 2);
        }
        return true;
    }
}
