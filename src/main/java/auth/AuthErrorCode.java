/*
 * Holds AUTHORIZE_FAILURE, the only code an AuthError here can carry.
 */
package auth;

public enum AuthErrorCode {
    AUTHORIZE_FAILURE
}
