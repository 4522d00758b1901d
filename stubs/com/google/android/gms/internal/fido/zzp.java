// Stand-in for Play services' zzp: the credential client, bound to the stand-in service zzs.
package com.google.android.gms.internal.fido;

import com.google.android.gms.common.internal.GmsClient;

public class zzp extends GmsClient {

    public zzp() {
        super(new zzs());
    }
}
