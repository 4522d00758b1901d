// Stand-in for androidx.credentials' Play services provider: its success lambda resumes the caller.
package androidx.credentials.playservices;

import credentials.CredentialContinuation;

public class CredentialProviderPlayServicesImpl {

    public static void $r8$lambda$wBiSTxUbOhG0ep8ucfM6ivfiSz8(CredentialContinuation continuation, Object result) {
        continuation.resume(result);
    }
}
