package credentials;

/**
 * A request for a credential, sent to the sign-in service.
 */
public class CredentialRequest {
}
