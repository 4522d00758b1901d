// Stand-in for Play services' zzs, the sign-in service: it answers that no credential is available.
package com.google.android.gms.internal.fido;

import callbacks.TaskResultCallback;
import credentials.CredentialRequest;

public class zzs {

    public void zzc(TaskResultCallback callback, CredentialRequest request) {
        callback.onResult(new Exception("No credential available"), null);
    }
}
