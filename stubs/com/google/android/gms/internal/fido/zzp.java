// Stand-in for Play services' zzp: the credential client, bound to the stand-in service zzs.
package com.google.android.gms.internal.fido;

import com.google.android.gms.common.internal.f_2;

public class zzp extends f_2 {

    public zzp() {
        super(new zzs());
    }
}
