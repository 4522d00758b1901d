// Stand-in for androidx.credentials' Play services provider: its success lambda resumes the caller.
package androidx.credentials.playservices;

import credentials.CredentialContinuation;

public class CredentialProviderPlayServicesImpl {

    public static void resumeOnSuccess(CredentialContinuation continuation, Object result) {
        continuation.resume(result);
    }
}
