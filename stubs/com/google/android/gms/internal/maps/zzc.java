// Stand-in for Play services' maps zzc: writes an interface's binder to a parcel.
package com.google.android.gms.internal.maps;

import android.os.IInterface;
import android.os.Parcel;

public final class zzc {

    public static void zzg(Parcel parcel, IInterface value) {
        parcel.writeStrongBinder(value.asBinder());
    }
}
