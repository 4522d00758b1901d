package callbacks;

/**
 * The client whose calls send credential requests to the sign-in service.
 */
public class CredentialClient {
}
