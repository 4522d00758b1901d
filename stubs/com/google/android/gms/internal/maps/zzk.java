// Stand-in for Play services' zzk: the bitmap descriptor factory's interface.
package com.google.android.gms.internal.maps;

import android.os.IInterface;

public interface zzk extends IInterface {
}
