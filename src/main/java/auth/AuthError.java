package auth;

/**
 * An authorization failure: its code, a message and optional details.
 */
public class AuthError {

    public final AuthErrorCode code;
    public final String message;
    /**
     * details is optional and may be null; no field changes after construction.
     */
    public final Object details;

    public AuthError(AuthErrorCode code, String message, Object details) {
        this.code = code;
        this.message = message;
        this.details = details;
    }
}
