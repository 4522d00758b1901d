package credentials;

/**
 * Resumes a waiting credential call with the result the service returned.
 */
public interface CredentialContinuation {
    /**
     * Takes the service's result untyped; the waiting call resumes with it.
     */
    void resume(Object result);
}
