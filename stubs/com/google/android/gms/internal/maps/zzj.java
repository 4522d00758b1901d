// Stand-in for Play services' zzj: wraps a bitmap descriptor factory binder as a zzk.
package com.google.android.gms.internal.maps;

import android.os.IBinder;

public final class zzj {

    public static zzk zzb(IBinder binder) {
        return binder == null ? null : () -> binder;
    }
}
