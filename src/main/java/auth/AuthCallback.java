package auth;

/**
 * Receives the outcome of an authorization request.
 */
public interface AuthCallback {
    /**
     * Receives the failure as one AuthError carrying code, message and details.
     */
    void onError(AuthError error);
}
